package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The main screen's endpoints: message counts, coupons, live passphrases, ads, accounts and visitors, the home
 * live block and what the app preloads (categories with their goods from products.json, banners,
 * the function row, home categories and head lines) (seed main.json).
 */
final class MainRoutes {
    private MainRoutes() {
    }

    static void register(StandInServer server) {
        JSONObject main = server.data("main");
        server.on("/api/appinteface/innerMessageNew/getMessageAllCount", request -> {
            Map<String, Integer> counts = new TreeMap<>();
            int all = 0;
            for (JSONObject message : main.getJSONArray("messages").toJavaList(JSONObject.class)) {
                if (!message.getBooleanValue("read")) {
                    counts.merge(message.getString("channel"), 1, Integer::sum);
                    all++;
                }
            }
            counts.put("all", all);
            JSONObject data = new JSONObject();
            data.put("allMessageCount", JSONObject.toJSONString(counts));
            return Reply.ok("0000", data);
        });
        server.on("/api/appinteface/innerMessageNew/getNoticeCountForPageByIdCard", request -> {
            long unread = main.getJSONArray("notices").stream().filter(n -> !((JSONObject) n).getBooleanValue("read")).count();
            JSONObject data = new JSONObject();
            data.put("allcount", String.valueOf(unread));
            return Reply.ok("0000", data);
        });
        server.on("/api/appcustomer/bangdingCashCoupon", request -> {
            JSONObject coupon = find(main.getJSONArray("coupons"), "macKey", request.param("macKey"));
            JSONObject data = new JSONObject();
            boolean bound = coupon != null && !coupon.getBooleanValue("bound");
            data.put("state", String.valueOf(bound));
            if (bound) {
                coupon.put("bound", true);
                data.put("couponUrl", coupon.getString("couponUrl"));
            }
            return Reply.ok("0", data);
        });
        server.on("/api/CTerminalStudio/v0/getLiveDataById/app", request ->
                Reply.ok("0", find(main.getJSONArray("lives"), "id", request.param("id"))));
        server.on("/api/ad/v0/getAd/app", request -> {
            JSONArray ads = new JSONArray();
            for (Object ad : main.getJSONArray("ads")) {
                if (request.param("compId").equals(((JSONObject) ad).getString("compId"))) {
                    ads.add(ad);
                }
            }
            JSONObject data = new JSONObject();
            data.put("adList", ads);
            return Reply.ok("200", data);
        });
        server.on("/api/appinteface/appPersonalAccount/appChangeAccountNew", request ->
                account(main, find(main.getJSONArray("accounts"), "customerUuid", request.param("changeCustomerUuid")), "1", "账号不存在"));
        server.on("/api/appinterface/thirdLoginRegApi/weixinLoginRegCallback", request ->
                account(main, find(main.getJSONArray("accounts"), "wxCode", request.param("code")), "1", "该微信未绑定账号"));
        server.on("/api/appcustomer/login", request -> {
            JSONObject account = find(main.getJSONArray("accounts"), "loginName", request.param("loginName"));
            boolean right = account != null && account.getString("pwd").equals(request.param("pwd"));
            return account(main, right ? account : null, "501", "账号或密码错误");
        });
        server.on("/api/user/account/v0/tourists/submit/app", request -> {
            main.put("visitors", main.getIntValue("visitors") + 1);
            JSONObject visitor = new JSONObject();
            visitor.put("customerUuid", "tourists-" + main.getIntValue("visitors"));
            return Reply.ok("0", visitor);
        });
        server.on("/api/index/v0/liveNavigate/app", request -> {
            JSONObject live = main.getJSONArray("lives").getJSONObject(0);
            List<Object> images = live.getJSONArray("productImages");
            JSONObject data = new JSONObject();
            data.put("liveImage", live.getString("image"));
            data.put("productImages", images.subList(0, Math.min(images.size(), request.intParam("size", images.size()))));
            return Reply.ok("0", data);
        });
        server.on("/api/products/categorys/v0/getLevelOneCategorys/app", request ->
                Reply.ok("0", where(main.getJSONArray("categoryTree"), "parentUuid", request.param("parentUuid"))));
        server.on("/api/products/categorys/v0/getSubCategorys/app", request ->
                Reply.ok("0", where(main.getJSONArray("categoryTree"), "parentUuid", request.param("categoryUuid"))));
        JSONArray products = server.data("products").getJSONArray("products");
        server.on("/api/interface/front/product/recommend/getProductList", request ->
                Reply.ok("0", where(products, "category", request.param("categoryUuid"))));
        server.on("/api/products/categorys/v0/getRecommendProducts/app", request ->
                Reply.ok("0", where(products, "category", request.param("categoryUuid"))));
        server.on("/api/appinteface/apphomePage/getCompContentApp", request -> {
            JSONObject data = new JSONObject();
            data.put("indexBanner", main.getJSONArray("banners"));
            data.put("callDoctor", main.getJSONArray("callDoctor"));
            return Reply.ok("0", data);
        });
        server.on("/api/index/v0/getIndexCategorys/app", request -> {
            JSONObject items = new JSONObject();
            items.put("items", where(main.getJSONArray("homeCategories"), "key", request.param("key")));
            JSONObject data = new JSONObject();
            data.put("data", items);
            return Reply.ok("0", data);
        });
        server.on("/api/interface/front/health/getHealthHeadlinesByResourceKey", request -> {
            JSONArray lines = where(main.getJSONArray("headlines"), "showType", request.param("showType"));
            return Reply.ok("0", where(lines, "terminal", request.param("terminal")));
        });
    }

    /** The items whose field equals the value, in seed order. */
    static JSONArray where(JSONArray items, String field, String value) {
        JSONArray found = new JSONArray();
        for (Object item : items) {
            if (value.equals(((JSONObject) item).getString(field))) {
                found.add(item);
            }
        }
        return found;
    }

    /** The account logged in, or the refusal when there is none. */
    private static Reply account(JSONObject main, JSONObject account, String failCode, String failMsg) {
        return account == null ? Reply.fail(failCode, failMsg) : Reply.envelope("0", "登录成功", user(main, account));
    }

    /**
     * Logs the account in ("loggedIn" holds its customerUuid) and gives what a login answers: its
     * customer info without the password, and the server's app version.
     */
    static JSONObject user(JSONObject main, JSONObject account) {
        main.put("loggedIn", account.getString("customerUuid"));
        JSONObject info = new JSONObject(true);
        info.putAll(account);
        info.remove("pwd");
        JSONObject user = new JSONObject(true);
        user.put("customerInfo", info);
        user.put("version", main.getString("version"));
        return user;
    }

    /** The account logged in (the one "loggedIn" names), or null while nobody is. */
    static JSONObject loggedIn(JSONObject main) {
        String uuid = main.getString("loggedIn");
        return uuid == null ? null : find(main.getJSONArray("accounts"), "customerUuid", uuid);
    }

    /** The first item whose field equals the value, or null. */
    static JSONObject find(JSONArray items, String field, String value) {
        for (Object item : items) {
            if (value.equals(((JSONObject) item).getString(field))) {
                return (JSONObject) item;
            }
        }
        return null;
    }
}
