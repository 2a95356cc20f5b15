package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

/**
 * Logistics and after-sale endpoints: the shipments of an order and the trace of one (from the
 * deliveries in orders.json) and the products a delivery may exchange, the courier companies and the
 * after-sale orders (seed logistics.json).
 */
final class LogisticsRoutes {
    private static final String CENTER = "/api/user/center/v0/";

    private LogisticsRoutes() {
    }

    static void register(StandInServer server) {
        JSONObject orders = server.data("orders");
        server.on(CENTER + "checkLogistics/app", request -> {
            JSONObject order = MainRoutes.find(orders.getJSONArray("orders"), "id", request.param("orderMain"));
            JSONArray deliveries = new JSONArray();
            for (Object delivery : order == null ? new JSONArray() : order.getJSONArray("deliveries")) {
                deliveries.add(OrderRoutes.delivery(orders, order, (JSONObject) delivery));
            }
            return Reply.ok("0", page(deliveries, request));
        });
        server.on(CENTER + "checkLogisticDetails/app", request -> OrderRoutes.deliveryReply(orders, request.param("deliveryMain")));
        server.on(CENTER + "change/app", request -> {
            for (Object order : orders.getJSONArray("orders")) {
                JSONObject delivery = MainRoutes.find(((JSONObject) order).getJSONArray("deliveries"), "id", request.param("id"));
                if (delivery != null) {
                    JSONArray products = OrderRoutes.delivery(orders, (JSONObject) order, delivery).getJSONArray("productInfo");
                    products.forEach(product -> ((JSONObject) product).put("aXchgQty", ((JSONObject) product).getIntValue("quantity")));
                    return Reply.ok("0", products);
                }
            }
            return Reply.fail("1", "包裹不存在");
        });

        JSONObject data = server.data("logistics");
        JSONArray afterSales = data.getJSONArray("afterSales");
        server.on(CENTER + "showLogisCompanies/app", request -> Reply.ok("0", data.getJSONArray("companies")));
        server.on(CENTER + "listCheckAfterSale/app", request -> {
            JSONArray found = new JSONArray();
            for (Object item : afterSales) {
                JSONObject afterSale = (JSONObject) item;
                if (("ALL".equals(request.param("status")) || afterSale.getString("status").equals(request.param("status")))
                        && (request.param("orderMain").isEmpty() || afterSale.getString("orderMain").equals(request.param("orderMain")))) {
                    found.add(afterSale(orders, data, afterSale));
                }
            }
            found.sort(Comparator.comparing(o -> ((JSONObject) o).getString("createTime")).reversed());
            return Reply.ok("0", page(found, request));
        });
        StandInServer.Route orderDetails = server.route(CENTER + "queryAfterOrderDetails/app");
        server.on(CENTER + "queryAfterOrderDetails/app", request -> {
            JSONObject afterSale = MainRoutes.find(afterSales, "id", request.param("id"));
            return afterSale != null ? Reply.ok("0", afterSale(orders, data, afterSale))
                    : orderDetails != null ? orderDetails.answer(request) : Reply.fail("1", "售后单不存在");
        });
        StandInServer.Route cancelOrder = server.route(CENTER + "cancelOrder/app");
        server.on(CENTER + "cancelOrder/app", request -> {
            JSONObject afterSale = MainRoutes.find(afterSales, "id", request.param("id"));
            if (afterSale == null) {
                return cancelOrder.answer(request);
            }
            if (!"WAIT_AUDIT".equals(afterSale.getString("status"))) {
                return Reply.fail("1", "售后单不可撤销");
            }
            afterSale.put("status", "CANCELLED");
            return Reply.ok("0", null);
        });
    }

    /** An after-sale order with its order's code, its type and status names and its products. */
    private static JSONObject afterSale(JSONObject orders, JSONObject data, JSONObject afterSale) {
        JSONObject order = MainRoutes.find(orders.getJSONArray("orders"), "id", afterSale.getString("orderMain"));
        JSONObject out = new JSONObject(true);
        out.putAll(afterSale);
        out.remove("products");
        out.put("orderMainCode", order.getString("orderCode"));
        out.put("statusName", data.getJSONObject("afterSaleStatusNames").getString(afterSale.getString("status")));
        out.put("typeName", data.getJSONObject("afterSaleTypeNames").getString(afterSale.getString("type")));
        JSONArray products = new JSONArray();
        for (Object item : afterSale.getJSONArray("products")) {
            JSONObject product = (JSONObject) MainRoutes.find(order.getJSONArray("productInfo"), "orderDetail", ((JSONObject) item).getString("orderDetail")).clone();
            product.put("quantity", ((JSONObject) item).getIntValue("quantity"));
            products.add(product);
        }
        out.put("productInfo", products);
        return out;
    }

    /** The items of pageNum (from 0), pageSize each. */
    private static JSONArray page(JSONArray items, Request request) {
        int size = request.intParam("pageSize", 20);
        int from = Math.min(items.size(), request.intParam("pageNum", 0) * size);
        return new JSONArray(items.subList(from, Math.min(items.size(), from + size)));
    }
}
