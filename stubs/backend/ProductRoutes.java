package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

/**
 * The product detail endpoints (seed products.json, shared with the search): a product's info, pictures, introduction,
 * promotions, options, comments and their tags, news, rank and recommended products; collecting,
 * "useful", history, the cart and buying change the data.
 */
final class ProductRoutes {
    private static final String API = "/api/";
    private static final String DETAILS = API + "interface/front/productData/details/";
    private static final String H5 = API + "interface/front/productData/H5/details/";
    private static final String CATEGORYS = API + "products/categorys/v0/";

    private ProductRoutes() {
    }

    private static JSONObject product(JSONObject data, String uuid) {
        for (Object product : data.getJSONArray("products")) {
            if (((JSONObject) product).getString("uuid").equals(uuid)) {
                return (JSONObject) product;
            }
        }
        return null;
    }

    /** The list under the key; a product without its detail lists has them empty. */
    private static JSONArray list(JSONObject product, String key) {
        return product.containsKey(key) ? product.getJSONArray(key) : new JSONArray();
    }

    /** The product and option of an option's uuid; a product without options is sold as itself, with no stock bound. */
    private static JSONObject[] option(JSONObject data, String uuid) {
        for (Object product : data.getJSONArray("products")) {
            for (Object option : list((JSONObject) product, "options")) {
                if (((JSONObject) option).getString("productUuid").equals(uuid)) {
                    return new JSONObject[]{(JSONObject) product, (JSONObject) option};
                }
            }
        }
        JSONObject product = product(data, uuid);
        return product == null || product.containsKey("options") ? null : new JSONObject[]{product, new JSONObject()};
    }

    private static JSONObject item(JSONObject product) {
        JSONObject item = new JSONObject(true);
        item.put("productUuid", product.getString("uuid"));
        item.put("name", product.getString("name"));
        item.put("price", product.getString("price"));
        item.put("image", product.getString("image"));
        return item;
    }

    private static JSONObject promotion(JSONObject product, String promotionId) {
        for (Object promotion : list(product, "promotions")) {
            if (((JSONObject) promotion).getString("promotionId").equals(promotionId)) {
                return (JSONObject) promotion;
            }
        }
        return null;
    }

    private interface ProductRoute {
        Reply answer(Request request, JSONObject product) throws Exception;
    }

    /** A route on the product named by "productUuid"; an unknown product is refused. */
    private static void onProduct(StandInServer server, JSONObject data, String path, ProductRoute route) {
        server.on(path, request -> {
            JSONObject product = product(data, request.param("productUuid"));
            return product == null ? Reply.fail("1001", "商品不存在") : route.answer(request, product);
        });
    }

    static void register(StandInServer server) {
        JSONObject data = server.data("products");
        onProduct(server, data, CATEGORYS + "getBaseProductInfo/app", (request, product) -> Reply.ok("0000", item(product)));
        onProduct(server, data, CATEGORYS + "getProductPreviewImages/app", (request, product) -> Reply.ok("0000", list(product, "images")));
        onProduct(server, data, CATEGORYS + "getProductIntroduce/app", (request, product) -> Reply.ok("0000", new JSONObject().fluentPut("introduce", product.getOrDefault("introduce", ""))));
        onProduct(server, data, H5 + "getPromotions/app", (request, product) -> Reply.ok("0000", new JSONObject().fluentPut("promotions", list(product, "promotions"))));
        onProduct(server, data, H5 + "getBuyOptions/app", (request, product) -> Reply.ok("0000", new JSONObject().fluentPut("options", list(product, "options"))));
        server.on(H5 + "getPromotionsBySelProducts/app", request -> {
            JSONObject[] chosen = option(data, request.param("productUuid"));
            JSONObject promotion = chosen == null ? null : promotion(chosen[0], request.param("promotionId"));
            if (promotion == null) {
                return Reply.fail("1002", "活动不存在");
            }
            int lacking = promotion.getIntValue("count") - request.intParam("buyCount", 1);
            JSONObject info = (JSONObject) promotion.clone();
            info.put("groupSubTitle", lacking > 0 ? "再买" + lacking + "件可减" + promotion.getIntValue("reduce") + "元" : "已满足，立减" + promotion.getIntValue("reduce") + "元");
            return Reply.ok("0000", new JSONObject().fluentPut("promotion", info));
        });
        onProduct(server, data, CATEGORYS + "productIsCollect/app", (request, product) ->
                Reply.ok("0000", new JSONObject().fluentPut("isCollection", data.getJSONArray("collections").contains(product.getString("uuid")) ? "1" : "0")));
        onProduct(server, data, DETAILS + "sveCollection", (request, product) -> {
            data.getJSONArray("collections").remove(product.getString("uuid"));
            data.getJSONArray("collections").add(product.getString("uuid"));
            return Reply.ok("0000", null);
        });
        onProduct(server, data, DETAILS + "cancelCollection", (request, product) -> {
            data.getJSONArray("collections").remove(product.getString("uuid"));
            return Reply.ok("0000", null);
        });
        onProduct(server, data, CATEGORYS + "saveHistoryProduct/app", (request, product) -> {
            data.getJSONArray("history").remove(product.getString("uuid"));
            data.getJSONArray("history").add(0, product.getString("uuid"));
            return Reply.ok("0000", null);
        });
        server.on(API + "evaluation/v0/evaluationsForProduct/app", request -> {
            JSONArray comments = new JSONArray();
            for (Object comment : data.getJSONArray("comments")) {
                if (((JSONObject) comment).getString("productUuid").equals(request.param("productUuid"))) {
                    comments.add(comment);
                }
            }
            int size = Math.max(1, request.intParam("pageSize", 20));
            int from = Math.min(comments.size(), Math.max(0, request.intParam("pageNum", 0)) * size);
            return Reply.ok("0000", comments.subList(from, Math.min(comments.size(), from + size)));
        });
        server.on(DETAILS + "getProductCommentDetails", request -> {
            JSONArray comments = new JSONArray();
            for (Object comment : data.getJSONArray("comments")) {
                if (((JSONObject) comment).getString("productUuid").equals(request.param("productUuid"))
                        && ((JSONObject) comment).getJSONArray("tags").contains(request.param("classification"))) {
                    comments.add(comment);
                }
            }
            int size = Math.max(1, request.intParam("size", 20));
            int from = Math.min(comments.size(), (Math.max(1, request.intParam("page", 1)) - 1) * size);
            return Reply.ok("0000", comments.subList(from, Math.min(comments.size(), from + size)));
        });
        server.on(DETAILS + "getProductCommentProfile", request -> {
            JSONObject counts = new JSONObject(true);
            for (Object comment : data.getJSONArray("comments")) {
                if (((JSONObject) comment).getString("productUuid").equals(request.param("productUuid"))) {
                    for (Object tag : ((JSONObject) comment).getJSONArray("tags")) {
                        counts.put((String) tag, counts.getIntValue((String) tag) + 1);
                    }
                }
            }
            JSONArray tags = new JSONArray();
            counts.forEach((name, count) -> tags.add(new JSONObject(true).fluentPut("name", name).fluentPut("count", count)));
            return Reply.ok("0000", tags);
        });
        server.on(DETAILS + "addCommentGoodNumber", request -> {
            for (Object each : data.getJSONArray("comments")) {
                JSONObject comment = (JSONObject) each;
                if (comment.getString("id").equals(request.param("id")) && comment.getString("productUuid").equals(request.param("productUuid"))) {
                    comment.put("goodNumber", comment.getIntValue("goodNumber") + 1);
                    return Reply.ok("0000", new JSONObject().fluentPut("goodNumber", comment.getIntValue("goodNumber")));
                }
            }
            return Reply.fail("1003", "评论不存在");
        });
        onProduct(server, data, DETAILS + "getProductNews", (request, product) -> {
            JSONArray news = list(product, "news");
            int size = Math.max(1, request.intParam("size", 10));
            int from = Math.min(news.size(), (Math.max(1, request.intParam("page", 1)) - 1) * size);
            return Reply.ok("0000", news.subList(from, Math.min(news.size(), from + size)));
        });
        onProduct(server, data, DETAILS + "productRank", (request, product) -> {
            JSONArray rank = new JSONArray();
            data.getJSONArray("products").stream().map(each -> (JSONObject) each)
                    .filter(each -> each.getString("category").equals(product.getString("category")))
                    .sorted(Comparator.comparingInt((JSONObject each) -> each.getIntValue("salesVolume")).reversed())
                    .forEach(each -> rank.add(item(each)));
            return Reply.ok("0000", rank);
        });
        onProduct(server, data, DETAILS + "getProductRecommendList", (request, product) -> {
            JSONArray recommend = new JSONArray();
            data.getJSONArray("products").stream().map(each -> (JSONObject) each).filter(each -> each != product)
                    .limit(Math.max(0, request.intParam("size", 6))).forEach(each -> recommend.add(item(each)));
            return Reply.ok("0000", recommend);
        });
        server.on(API + "interface/front/product/details/getShopQuantity", request -> {
            int quantity = 0;
            for (Object line : data.getJSONArray("cart")) {
                quantity += ((JSONObject) line).getIntValue("buyCount");
            }
            return Reply.ok("0000", new JSONObject().fluentPut("quantity", quantity));
        });
        server.on(H5 + "addOrBuyProducts/app", request -> {
            JSONObject[] chosen = option(data, request.param("product"));
            int buyCount = request.intParam("buyCount", 0);
            if (chosen == null) {
                return Reply.fail("1001", "商品不存在");
            }
            if (buyCount < 1 || chosen[1].containsKey("stock") && buyCount > chosen[1].getIntValue("stock")) {
                return Reply.fail("1004", "库存不足");
            }
            JSONObject line = new JSONObject(true);
            line.put("product", request.param("product"));
            line.put("buyCount", buyCount);
            line.put("channelType", request.param("channelType"));
            line.put("channelId", request.param("channelId"));
            line.put("promotions", request.params.containsKey("promotions") ? JSON.parseArray(request.param("promotions")) : new JSONArray());
            if (Boolean.parseBoolean(request.param("isQuick"))) {
                String orderUuid = "o" + (data.getJSONArray("orders").size() + 1);
                data.getJSONArray("orders").add(line.fluentPut("orderUuid", orderUuid));
                return Reply.ok("0000", new JSONObject().fluentPut("settlementUrl", "https://h5.example/order/settlement?orderUuid=" + orderUuid));
            }
            data.getJSONArray("cart").add(line);
            return Reply.ok("0000", new JSONObject());
        });
        server.on(DETAILS + "getMessageAllCount", request -> Reply.ok("0000", new JSONObject().fluentPut("allMessageCount", data.getIntValue("messageCount"))));
        // The customer-service page of a product, or of an order (orderUuid, orders.json).
        server.on(API + "yunxin/kefu/v0/getToKefuPageInfo/app", request -> {
            JSONObject kefu = data.getJSONObject("kefu");
            JSONObject product = product(data, request.param("productUuid"));
            JSONObject order = MainRoutes.find(server.data("orders").getJSONArray("orders"), "id", request.param("orderUuid"));
            return product == null && order == null ? Reply.fail("1001", "商品不存在") : Reply.ok("0000", new JSONObject(true).fluentPut("title", kefu.getString("title"))
                    .fluentPut("url", kefu.getString("url") + (product != null ? "?productUuid=" + product.getString("uuid") : "?orderUuid=" + order.getString("id"))));
        });
        onProduct(server, data, DETAILS + "toProductShare", (request, product) -> {
            JSONObject share = new JSONObject(true);
            share.put("shareTitle", product.getString("name"));
            share.put("shareContent", "¥" + product.getString("price"));
            share.put("shareUrl", "https://api.app.example/api/front/product/toProduct/" + product.getString("uuid"));
            return Reply.ok("0000", share);
        });
    }
}
