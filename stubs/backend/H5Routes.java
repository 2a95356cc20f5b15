package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The H5 screen's endpoints: login check and logout (the logged-in account of main.json), the old
 * account switch, the customer-service product and order cards and settings, and the push binding
 * log (seed h5.json).
 */
final class H5Routes {
    private H5Routes() {
    }

    static void register(StandInServer server) {
        JSONObject main = server.data("main");
        JSONObject h5 = server.data("h5");
        StandInServer.Route loginCheck = request -> main.getString("loggedIn") != null
                ? Reply.ok("0", main.getString("loggedIn")) : Reply.fail("1001", "请先登录");
        server.on("/api/appcustomer/loginCheck", loginCheck);
        server.on("/api/appcustomer/loginCheckForApp", loginCheck);
        server.on("/api/appcustomer/logout", request -> {
            main.remove("loggedIn");
            return Reply.ok("0", null);
        });
        server.on("/api/appinteface/appPersonalAccount/appchangeaccount", request -> {
            JSONObject account = MainRoutes.find(main.getJSONArray("accounts"), "customerUuid", request.param("QueryCustomerUuid"));
            return account == null ? Reply.fail("1", "账号不存在") : Reply.envelope("0000", "切换成功", MainRoutes.user(main, account));
        });
        server.on("/api/xiaoNengApi/getProductInfo", request ->
                found(MainRoutes.find(h5.getJSONArray("products"), "productUuid", request.param("productUuid")), "商品不存在"));
        server.on("/api/yunxin/kefu/v0/getOrderInfo/app", request -> {
            JSONObject h5Order = MainRoutes.find(h5.getJSONArray("orders"), "orderUuid", request.param("orderUuid"));
            return found(h5Order != null ? h5Order : OrderDetailRoutes.card(server.data("orders"), request.param("orderUuid")), "订单不存在");
        });
        server.on("/api/yunxin/kefu/v0/getkefuSetting/app", request ->
                found(MainRoutes.find(h5.getJSONArray("kefuSettings"), "type", request.param("type")), "客服未设置"));
        server.on("/api/youmengBindLog/appendLog", request -> {
            h5.getJSONArray("umLogs").add(JSON.toJSON(request.params));
            return Reply.ok("0", null);
        });
        server.on("/api/youmengBindLog/youmengLogout", request -> {
            JSONArray logs = h5.getJSONArray("umLogs");
            logs.removeIf(log -> request.param("idCard").equals(((JSONObject) log).getString("idCard")));
            return Reply.ok("0", null);
        });
    }

    private static Reply found(JSONObject item, String missing) {
        return item == null ? Reply.fail("1", missing) : Reply.ok("0", item);
    }
}
