package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * "My orders" endpoints (seed orders.json): the tabs, counts and pages of mall and virtual orders,
 * cancel and delete, and the deliveries of an order. The virtual-order forms come through the API
 * proxy under their real-path.
 */
final class OrderRoutes {
    private static final String CENTER = "/api/user/center/v0/";

    private OrderRoutes() {
    }

    static void register(StandInServer server) {
        JSONObject data = server.data("orders");
        JSONArray orders = data.getJSONArray("orders");
        server.on(CENTER + "moduleOrderTitle/app", request -> Reply.ok("0", data.getJSONObject("titles").get(request.param("moduleCode"))));
        server.on("/xnOrderMain/moduleOrderTitle", request -> Reply.ok("0", data.getJSONObject("titles").get(request.param("orderType"))));
        server.on("/api/notice/v0/getOrderNotice/app", request -> Reply.ok("0", counts(data, request.param("moduleCode"))));
        server.on("/xnOrderMain/getModelNotice", request -> Reply.ok("0", counts(data, request.param("orderType"))));
        server.on(CENTER + "queryMallOrderList/app", request -> {
            boolean all = "all".equals(request.param("queryType"));
            JSONObject page = new JSONObject();
            page.put("list", page(data, request, o -> "mall".equals(o.getString("orderType"))
                    && (all || o.getString("status").equals(request.param("status")))));
            return Reply.ok("0", page);
        });
        server.on("/xnOrderMain/findOrderDetailsList", request -> {
            String status = request.param("codeType");
            return Reply.ok("0", page(data, request, o -> o.getString("orderType").equals(request.param("orderType"))
                    && ("ALL".equals(status) || o.getString("status").equals(status))));
        });
        server.on(CENTER + "cancelOrder/app", request -> {
            JSONObject order = MainRoutes.find(orders, "id", request.param("id"));
            if (order == null || !"WAIT_PAY".equals(order.getString("status"))) {
                return Reply.fail("1", "订单不可取消");
            }
            order.put("status", "CANCELLED");
            return Reply.ok("0", null);
        });
        server.on("/xnOrderMain/logicalDeleteXnOrder", request -> {
            JSONObject order = MainRoutes.find(orders, "id", request.param("orderId"));
            if (order == null || !"virtual".equals(order.getString("orderType"))
                    || !order.getString("status").matches("FINISHED|CANCELLED")) {
                return Reply.fail("1", "订单不可删除");
            }
            orders.remove(order);
            return Reply.ok("0", null);
        });
        server.on(CENTER + "received/app", request -> {
            JSONObject order = MainRoutes.find(orders, "id", request.param("orderMain"));
            JSONArray deliveries = new JSONArray();
            if (order != null) {
                for (Object delivery : order.getJSONArray("deliveries")) {
                    deliveries.add(delivery(data, order, (JSONObject) delivery));
                }
            }
            int size = request.intParam("pageSize", 20);
            int from = Math.min(deliveries.size(), request.intParam("pageNum", 0) * size);
            return Reply.ok("0", deliveries.subList(from, Math.min(deliveries.size(), from + size)));
        });
        server.on(CENTER + "receivedDetails/app", request -> deliveryReply(data, request.param("deliveryMain")));
        server.on(CENTER + "deliveryDataReturn/app", request -> deliveryReply(data, request.param("id")));
        StandInServer.Route cancellable = request -> {
            JSONObject order = MainRoutes.find(orders, "id", request.param("id"));
            if (order == null) {
                return Reply.fail("1", "订单不存在");
            }
            JSONArray products = new JSONArray();
            for (Object item : order.getJSONArray("productInfo")) {
                JSONObject product = (JSONObject) ((JSONObject) item).clone();
                product.put("aCancelQty", product.getIntValue("quantity"));
                products.add(product);
            }
            JSONObject cancel = new JSONObject();
            cancel.put("productInfo", cancellable(order) ? products : new JSONArray());
            return Reply.ok("0", cancel);
        };
        server.on(CENTER + "cancelReturnData/app", cancellable);
        server.on("/xnOrderMain/cancelReturnData", cancellable);
        StandInServer.Route submit = request -> {
            JSONObject order = MainRoutes.find(orders, "id", request.param("orderMain"));
            String message = order == null || !cancellable(order) ? "订单不可取消"
                    : request.param("reason").isEmpty() ? "请选择取消原因" : "请求成功";
            if (message.equals("请求成功")) {
                cancel(order, request.param("details"));
                order.put("cancelReason", request.param("reason"));
                order.put("cancelDescription", request.param("description"));
            }
            JSONObject result = new JSONObject();
            result.put("message", message);
            return Reply.envelope(message.equals("请求成功") ? "0" : "1", message, result);
        };
        server.on(CENTER + "cancelDataSubmit/app", submit);
        server.on("/xnOrderMain/cancelDataSubmit", submit);
    }

    private static boolean cancellable(JSONObject order) {
        return "WAIT_PAY".equals(order.getString("status")) || "WAIT_DELIVERY".equals(order.getString("status"));
    }

    /** Takes the quantities in details ([{orderDetail, quantity}], all when empty) off the order; an order left empty is cancelled. */
    private static void cancel(JSONObject order, String details) {
        JSONArray products = order.getJSONArray("productInfo");
        if (!details.isEmpty()) {
            for (Object item : JSON.parseArray(details)) {
                JSONObject detail = (JSONObject) item;
                JSONObject product = MainRoutes.find(products, "orderDetail", detail.getString("orderDetail"));
                if (product != null) {
                    product.put("quantity", Math.max(0, product.getIntValue("quantity") - detail.getIntValue("quantity")));
                }
            }
            products.removeIf(product -> ((JSONObject) product).getIntValue("quantity") == 0);
        }
        if (details.isEmpty() || products.isEmpty()) {
            order.put("status", "CANCELLED");
        }
    }

    /** For each status tab of the module, the number of its orders in that status. */
    private static JSONObject counts(JSONObject data, String module) {
        JSONObject counts = new JSONObject(true);
        JSONArray titles = data.getJSONObject("titles").getJSONArray(module);
        for (Object item : titles == null ? new JSONArray() : titles) {
            JSONObject title = (JSONObject) item;
            if ("status".equals(title.getString("queryType"))) {
                counts.put(title.getString("code"), data.getJSONArray("orders").stream().filter(o -> ((JSONObject) o).getString("orderType").equals(module)
                        && ((JSONObject) o).getString("status").equals(title.getString("code"))).count());
            }
        }
        return counts;
    }

    /** The orders that pass the filter and the search, newest first, paged by pageNum (from 0) and pageSize. */
    private static List<JSONObject> page(JSONObject data, Request request, Predicate<JSONObject> filter) {
        String search = request.param("search");
        List<JSONObject> found = new ArrayList<>();
        for (Object item : data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) item;
            if (filter.test(order) && (search.isEmpty() || JSON.toJSONString(order.get("productInfo")).contains(search)
                    || order.getString("orderCode").contains(search))) {
                found.add(order);
            }
        }
        found.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
        int size = request.intParam("pageSize", 20);
        int from = Math.min(found.size(), request.intParam("pageNum", 0) * size);
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject order : found.subList(from, Math.min(found.size(), from + size))) {
            page.add(row(data, order));
        }
        return page;
    }

    /** The order without its deliveries, with its status name, freight and total (products and freight). */
    static JSONObject row(JSONObject data, JSONObject order) {
        JSONObject row = new JSONObject(true);
        row.putAll(order);
        row.remove("deliveries");
        row.put("statusName", data.getJSONObject("statusNames").getString(order.getString("status")));
        BigDecimal freight = order.containsKey("freight") ? order.getBigDecimal("freight") : BigDecimal.ZERO;
        BigDecimal total = freight;
        for (Object product : order.getJSONArray("productInfo")) {
            total = total.add(((JSONObject) product).getBigDecimal("productPrice").multiply(BigDecimal.valueOf(((JSONObject) product).getIntValue("quantity"))));
        }
        row.put("freight", freight.setScale(2).toPlainString());
        row.put("totalPrice", total.setScale(2).toPlainString());
        return row;
    }

    static Reply deliveryReply(JSONObject data, String id) {
        for (Object order : data.getJSONArray("orders")) {
            JSONObject delivery = MainRoutes.find(((JSONObject) order).getJSONArray("deliveries"), "id", id);
            if (delivery != null) {
                return Reply.ok("0", delivery(data, (JSONObject) order, delivery));
            }
        }
        return Reply.fail("1", "包裹不存在");
    }

    /** A delivery with its order, status name and products (each naming the delivery as deliveryMain). */
    static JSONObject delivery(JSONObject data, JSONObject order, JSONObject delivery) {
        JSONObject out = new JSONObject(true);
        out.putAll(delivery);
        out.remove("products");
        out.put("orderMain", order.getString("id"));
        out.put("orderMainCode", order.getString("orderCode"));
        out.put("address", order.getString("address"));
        out.put("statusName", data.getJSONObject("deliveryStatusNames").getString(delivery.getString("status")));
        JSONArray products = new JSONArray();
        for (Object item : delivery.getJSONArray("products")) {
            JSONObject product = (JSONObject) MainRoutes.find(order.getJSONArray("productInfo"), "orderDetail", ((JSONObject) item).getString("orderDetail")).clone();
            product.put("quantity", ((JSONObject) item).getIntValue("quantity"));
            product.put("deliveryMain", delivery.getString("id"));
            products.add(product);
        }
        out.put("productInfo", products);
        return out;
    }
}
