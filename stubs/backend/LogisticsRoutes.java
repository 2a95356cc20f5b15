package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Logistics and after-sale endpoints: the shipments of an order and the trace of one (from the
 * deliveries in orders.json), the courier companies and the after-sale orders (seed logistics.json).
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
    }

    /** The items of pageNum (from 0), pageSize each. */
    private static JSONArray page(JSONArray items, Request request) {
        int size = request.intParam("pageSize", 20);
        int from = Math.min(items.size(), request.intParam("pageNum", 0) * size);
        return new JSONArray(items.subList(from, Math.min(items.size(), from + size)));
    }
}
