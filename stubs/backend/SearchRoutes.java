package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shop's product search endpoints: products filtered, sorted and paged from the
 * seed products.json, the filter options (categories, brands, price sections) of the products that
 * match, the hot tags of search.json and the history that each keyword search records there.
 */
final class SearchRoutes {
    private static final String BASE = "/api/products/categorys/v0/";

    private SearchRoutes() {
    }

    static void register(StandInServer server) {
        JSONObject shop = server.data("products");
        JSONObject search = server.data("search");
        JSONArray history = search.getJSONArray("history");
        server.on(BASE + "getHistoryKeywords/app", request -> Reply.ok("0", page(history, request)));
        server.on(BASE + "removeHistoryKeywords/app", request -> {
            history.clear();
            return Reply.ok("0", null);
        });
        server.on(BASE + "getHotTags/app", request -> Reply.ok("0", page(search.getJSONArray("hotTags"), request)));
        server.on(BASE + "getProducts/app", request -> {
            String keyword = request.param("keyword");
            if (!keyword.isEmpty()) {
                history.removeIf(tag -> keyword.equals(((JSONObject) tag).getString("keyword")));
                history.add(0, new JSONObject().fluentPut("keyword", keyword));
            }
            List<JSONObject> found = matching(shop, request);
            String[] sorts = {"sortByPrice", "price", "sortBySales", "salesVolume", "sortByComment", "commentCount"};
            for (int i = 0; i < sorts.length; i += 2) {
                String field = sorts[i + 1];
                if (!request.param(sorts[i]).isEmpty()) {
                    Comparator<JSONObject> by = Comparator.comparingDouble(product -> product.getDoubleValue(field));
                    found.sort("asc".equals(request.param(sorts[i])) ? by : by.reversed());
                }
            }
            return Reply.ok("0", page(found, request));
        });
        server.on(BASE + "getCategoryTags/app", request -> Reply.ok("0", tags(shop, "categories", "category", matching(shop, request))));
        server.on(BASE + "getCategoryBrands/app", request -> Reply.ok("0", tags(shop, "brands", "brand", matching(shop, request))));
        server.on(BASE + "priceSections/app", request -> {
            JSONArray sections = new JSONArray();
            double[] prices = matching(shop, request).stream().mapToDouble(product -> product.getDoubleValue("price")).sorted().toArray();
            if (prices.length > 0) {
                int low = (int) Math.floor(prices[0] / 10) * 10;
                int high = (int) Math.ceil(prices[prices.length - 1] / 10) * 10;
                int step = Math.max(10, (int) Math.ceil((high - low) / 30.0) * 10);
                for (int from = low; from < high || from == low; from += step) {
                    String section = from + "-" + (from + step);
                    sections.add(new JSONObject().fluentPut("id", section).fluentPut("keyword", section));
                }
            }
            return Reply.ok("0", sections);
        });
    }

    /** The products that the request's keyword, categories, brand and price bounds let through, in seed order. */
    private static List<JSONObject> matching(JSONObject shop, Request request) {
        String keyword = request.param("keyword");
        List<String> categories = Arrays.asList(request.param("categoryUuids").split(","));
        List<String> brands = Arrays.asList(request.param("brand").split(","));
        double min = request.params.containsKey("minPrice") ? Double.parseDouble(request.param("minPrice")) : 0;
        double max = request.params.containsKey("maxPrice") ? Double.parseDouble(request.param("maxPrice")) : Double.MAX_VALUE;
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : shop.getJSONArray("products").toJavaList(JSONObject.class)) {
            String text = product.getString("name") + name(shop, "categories", product.getString("category"))
                    + name(shop, "brands", product.getString("brand"));
            double price = product.getDoubleValue("price");
            if (text.contains(keyword) && price >= min && price <= max
                    && (request.param("categoryUuids").isEmpty() || categories.contains(product.getString("category")))
                    && (request.param("brand").isEmpty() || brands.contains(product.getString("brand")))) {
                found.add(product);
            }
        }
        return found;
    }

    private static String name(JSONObject shop, String list, String uuid) {
        for (Object item : shop.getJSONArray(list)) {
            if (uuid.equals(((JSONObject) item).getString("uuid"))) {
                return ((JSONObject) item).getString("name");
            }
        }
        return "";
    }

    /** The categories or brands of the products, once each, as tags {id, keyword}. */
    private static JSONArray tags(JSONObject shop, String list, String field, List<JSONObject> products) {
        Map<String, String> tags = new LinkedHashMap<>();
        for (JSONObject product : products) {
            tags.put(product.getString(field), name(shop, list, product.getString(field)));
        }
        JSONArray answer = new JSONArray();
        tags.forEach((id, name) -> answer.add(new JSONObject(true).fluentPut("id", id).fluentPut("keyword", name)));
        return answer;
    }

    /** One page (pageNum from 1, pageSize) of the list; the whole list when no page is asked. */
    private static JSONArray page(List<?> list, Request request) {
        int size = request.intParam("pageSize", list.size());
        int from = Math.min(list.size(), (request.intParam("pageNum", 1) - 1) * size);
        return new JSONArray(new ArrayList<>(list.subList(Math.max(0, from), Math.min(list.size(), from + size))));
    }
}
