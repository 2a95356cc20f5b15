package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Order detail endpoints (seed orders.json): an order's detail (mall, virtual through the proxy,
 * after-sale), its pick-up points, the customer-service card of an order, the invoice (VAT data, modes,
 * companies, applying) and the account settings.
 */
final class OrderDetailRoutes {
    private static final String CENTER = "/api/user/center/v0/";

    private OrderDetailRoutes() {
    }

    static void register(StandInServer server) {
        JSONObject data = server.data("orders");
        JSONArray orders = data.getJSONArray("orders");
        StandInServer.Route detail = request -> {
            JSONObject order = MainRoutes.find(orders, "id", request.param("id"));
            return order == null ? Reply.fail("1", "订单不存在") : Reply.ok("0", OrderRoutes.row(data, order));
        };
        server.on(CENTER + "queryMallOrderDetails/app", detail);
        server.on("/xnOrderMain/queryByOrderNoXnOrder", detail);
        server.on(CENTER + "queryAfterOrderDetails/app", detail);
        // For each product of the order, the pick-up points stocking it that no earlier product listed, as JSON text.
        server.on("/api/user/order/v0/getSelfs/app", request -> {
            JSONObject order = MainRoutes.find(orders, "id", request.param("orderMain"));
            JSONArray groups = new JSONArray();
            Set<String> listed = new HashSet<>();
            for (Object product : order == null ? new JSONArray() : order.getJSONArray("productInfo")) {
                JSONArray points = new JSONArray();
                for (Object item : data.getJSONArray("selfs")) {
                    JSONObject point = (JSONObject) item;
                    if (point.getJSONArray("productIds").contains(((JSONObject) product).getString("productId")) && listed.add(point.getString("name"))) {
                        points.add(point);
                    }
                }
                if (!points.isEmpty()) {
                    groups.add(points.toJSONString());
                }
            }
            return Reply.ok("0", groups);
        });
        server.on(CENTER + "vatDataShow/app", request -> Reply.ok("0", data.get("vat")));
        server.on("/api/user/order/v0/getInvoiceMode/app", request -> Reply.ok("0", data.get("invoiceModes")));
        server.on(CENTER + "getAllCompany/app", request -> Reply.ok("0", data.get("companies")));
        server.on(CENTER + "applyInvoice/app", request -> {
            JSONObject order = MainRoutes.find(orders, "id", request.param("orderMain"));
            JSONObject mode = MainRoutes.find(data.getJSONArray("invoiceModes"), "code", request.param("invoiceMode"));
            String message = order == null || order.containsKey("invoice") || !order.getString("status").matches("WAIT_DELIVERY|WAIT_RECEIVE|FINISHED") ? "订单不可开票"
                    : mode == null ? "请选择发票类型"
                    : request.param("title").isEmpty() ? "请填写发票抬头"
                    : mode.getBooleanValue("needTaxNo") && request.param("taxNo").isEmpty() ? "请填写纳税人识别号" : "请求成功";
            if (message.equals("请求成功")) {
                order.put("invoice", mode.getString("name") + " " + request.param("title"));
                JSONObject invoice = new JSONObject(true);
                invoice.putAll(request.params);
                data.getJSONArray("invoices").add(invoice);
            }
            JSONObject result = new JSONObject();
            result.put("message", message);
            return Reply.envelope(message.equals("请求成功") ? "0" : "1", message, result);
        });
        server.on(CENTER + "toAccountSetting/app", request -> {
            JSONObject list = new JSONObject();
            list.put("settings", data.get("settings"));
            return Reply.ok("0", list);
        });
        server.on(CENTER + "saveAccountSetting/app", request -> {
            JSONObject setting = MainRoutes.find(data.getJSONArray("settings"), "code", request.param("code"));
            if (setting == null) {
                return Reply.fail("1", "设置不存在");
            }
            setting.put("open", Boolean.parseBoolean(request.param("open")));
            return Reply.ok("0", setting);
        });
    }

    /** The customer-service card of an order: its id, code, first product, total and state. */
    static JSONObject card(JSONObject data, String id) {
        JSONObject order = MainRoutes.find(data.getJSONArray("orders"), "id", id);
        if (order == null) {
            return null;
        }
        JSONObject row = OrderRoutes.row(data, order);
        JSONObject card = new JSONObject(true);
        card.put("orderUuid", id);
        card.put("orderNo", row.getString("orderCode"));
        card.put("productName", row.getJSONArray("productInfo").getJSONObject(0).getString("productName"));
        card.put("amount", row.getString("totalPrice"));
        card.put("state", row.getString("statusName"));
        return card;
    }
}
