/*
 * Writes, reads, compares and clears the WebView cookies that carry the signed-in user's identity
 * for the API address from BaseHttpRequest.resolve, using the CookieManager and CookieSyncManager
 * from com.tencent.smtt.sdk. insertCookie packs the customer UUID, session ID and token ID from
 * the "sp_user" preferences into URL-encoded JSON under COOKIENAME_FRONTACCESSINFO01.
 * needInsertCookie decodes that cookie and compares it with the same preferences, and the
 * no-argument syncCookie chains the two with removeCookie in between. Before API 21 the code
 * creates a CookieSyncManager before use and syncs it after writes; later releases flush instead.
 */
package com.netease.nim.yunduo.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.google.gson.Gson;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.author.bean.CookieModel;
import com.netease.nim.yunduo.entity.SwitchEntity;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Cookie Utils
 */
public class WebViewCookieUtil {


    /**
     * 设置Cookie[项目WebView加载时]
     */
    public static void insertCookie() {

        // 更新
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before API 21 a CookieSyncManager instance has to exist, because the sync call at
            // the end of this method fetches it with getInstance.
            CookieSyncManager.createInstance(Utils.getApp());
        }

        CookieManager cookieManager = CookieManager.getInstance();
        //允许接受cookie
        cookieManager.setAcceptCookie(true);

        // insertCookie, getCookieMap, needInsertCookie and printCookie each resolve this same
        // address, so they only see each other's cookies while all of them use the same string.
        String url = BaseHttpRequest.resolve("https://api.app.example/api/");

        String sessionId = SPUtils.getInstance("sp_user").getString("sp_sessionId");

        // needInsertCookie parses this JSON back through CookieModel and compares its customer
        // UUID and token ID against the same preferences. HashMap gives no fixed key order in the
        // JSON.
        Map<String, String> data = new HashMap<>();
        data.put("customerUuid", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        data.put("sessionId", sessionId);
        data.put("tokenId", SPUtils.getInstance("sp_user").getString("sp_tokenId"));
        data.put("source", "YDYS");

        String string = new Gson().toJson(data);
        String retunString = "";

        try {
            // URL encoding keeps the JSON's quotes, braces and colons out of the raw cookie value,
            // e.g. {"source":"YDYS"} becomes %7B%22source%22%3A%22YDYS%22%7D. It also turns any
            // '=' into %3D, which needInsertCookie relies on when it splits on '='.
            retunString = URLEncoder.encode(string, "UTF-8");

            // App.switchData is parsed as a JSON array, and each entry is reduced to its
            // switchKeyName and functionSwitch pair in jsonArray. A null result from parseArray
            // skips the loop.
            if (App.switchData != null) {
                JSONArray jsonArray = new JSONArray();

                JSONArray array = JSON.parseArray(App.switchData);

                Gson gson = new Gson();

                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        SwitchEntity bean = gson.fromJson(array.getJSONObject(i).toString(), SwitchEntity.class);

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("switchKeyName", bean.getSwitchKeyName());
                        jsonObject.put("functionSwitch", bean.getFunctionSwitch());

                        jsonArray.add(jsonObject);
                    }
                }
            }

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available on Java, so this branch is not expected to run; if it did,
            // retunString would still be empty and the info cookie below would carry an empty
            // value.
            e.printStackTrace();
        }

        // The fixed source cookie and the user-info cookie are written as two separate setCookie
        // calls, one name=value pair each.
        cookieManager.setCookie(url, "COOKIENAME_FRONTACCESSSOURCE=" + "api");//固定参数
        cookieManager.setCookie(url, "COOKIENAME_FRONTACCESSINFO01=" + retunString);//用户信息

        // On the pre-API-21 path, the two writes above are synced through the instance created at
        // the top of the method.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        }

        printCookie();
    }

    /**
     * 测试cookie是否注入成功
     *
     * @param context    上下文
     * @param setcookies 设置cookie的地址
     */
    public static void synCookies(Context context, String setcookies) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除旧的
        // Session cookies are removed first, then a fixed test cookie is written at the given
        // address and synced, so a later read of that address shows whether injection worked.
        cookieManager.setCookie(setcookies, "url=" + "111");// 设置新的cookie
        CookieSyncManager.getInstance().sync(); // 同步cookie
    }

    /**
     * 保存的cookie解析出来
     */
    public static Map<String, String> getCookieMap() {
        // The result is null only when URL decoding throws. When no cookie is stored it is an
        // empty map, because the map is created before the cookie is read.
        Map<String, String> map = null;
        try {
            String url = BaseHttpRequest.resolve("https://api.app.example/api/");
            map = new HashMap<>();
            CookieManager mCookieManager = CookieManager.getInstance();
            String cookieStr = mCookieManager.getCookie(url);//取得cookie
            if (!TextUtils.isEmpty(cookieStr)) {
                // The manager joins cookies with "; ", e.g. "a=1; b=x%3D" yields {a=1, b=x=}. Each
                // part must contain '=' for substring(0, mark) to succeed.
                String[] splits = cookieStr.split("; ");
                for (int i = 0; i < splits.length; i++) {
                    int mark = splits[i].indexOf("=");
                    // Splitting at the first '=' keeps any later '=' as part of the value before
                    // it is URL-decoded.
                    map.put(splits[i].substring(0, mark), URLDecoder.decode(
                            splits[i].substring(mark + 1), "UTF-8"));
                }

            }
            return map;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 设置App信息到cookie
     */
    private static void setAppInfoCookies() {
        // Cookies are passed as name=value strings, and syncCookie receives the bare host from
        // getDomain rather than the full URL.
        ArrayList<String> coolist = new ArrayList<String>();
        coolist.add("site=" + "android");
        coolist.add("wak_version=" + "dffsfsdf");
        WebViewCookieUtil.syncCookie(getDomain(BaseHttpRequest.resolve("https://api.app.example/api/")), coolist);//同步cookie
    }

    /**
     * 获取域名
     */
    public static String getDomain(String urlstring) {
        String domain = urlstring.replace("http://", "").replace("https://", "");
        if (domain.contains("/")) {
            domain = domain.substring(0, domain.indexOf('/'));
        }
        return domain;
    }

    /**
     * 同步一下cookie
     */
    private static void syncCookie(String domain, ArrayList<String> cookielist) {
        // CookieSyncManager is created here on every release, even those that take the flush
        // branch at the end.
        CookieSyncManager.createInstance(Utils.getApp());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        Iterator it;
        // A null or empty list still reaches the two attribute writes and the flush or sync below.
        if (cookielist != null && cookielist.size() > 0) {
            it = cookielist.iterator();
            while (it.hasNext()) {
                cookieManager.setCookie(domain, (String) it.next());
            }
        }
        // The Domain and Path strings are sent as their own setCookie calls after the list
        // entries.
        cookieManager.setCookie(domain, "Domain=203.0.113.25");
        cookieManager.setCookie(domain, "Path=/");
        String cookies = cookieManager.getCookie(domain);
        // cookie values carry session data, so only their presence is logged
        System.out.println("cookies:" + (TextUtils.isEmpty(cookies) ? "" : "[hidden]"));
        // From API 21 on, flush persists the writes; older releases sync through the instance
        // created at the top of this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * 判断是否需要更新Cookie信息
     */
    public static boolean needInsertCookie() {
        try {
            // The method returns true (insert needed) when no cookie exists, when no
            // COOKIENAME_FRONTACCESSINFO part is found, when parsing throws, or when the stored
            // customer UUID or token ID differs from the "sp_user" preferences. Only a full match
            // returns false.
            CookieManager cookieManager = CookieManager.getInstance();
            String cookie = cookieManager.getCookie(BaseHttpRequest.resolve("https://api.app.example/api/"));//取得cookie

            if (TextUtils.isEmpty(cookie)) {
                return true;
            } else {
                // The substring test matches COOKIENAME_FRONTACCESSINFO01 written by insertCookie,
                // but not COOKIENAME_FRONTACCESSSOURCE.
                if (cookie.contains("COOKIENAME_FRONTACCESSINFO")) {

                    // Splitting on ";" leaves a leading space on later parts, which contains()
                    // ignores. arrays[1] is the whole value because URL encoding turned every '='
                    // inside it into %3D.
                    String[] splits = cookie.split(";");
                    for (String split : splits) {
                        if (split.contains("COOKIENAME_FRONTACCESSINFO")) {
                            String[] arrays = split.split("=");
                            CookieModel cookieModel = new Gson().fromJson(URLDecoder.decode(arrays[1], "UTF-8"), CookieModel.class);

                            // Only customer UUID and token ID are compared, so a changed session
                            // ID alone does not force a new insert.
                            return !TextUtils.equals(cookieModel.getCustomerUuid(), SPUtils.getInstance("sp_user").getString("sp_customerUuid"))
                                    || !TextUtils.equals(cookieModel.getTokenId(), SPUtils.getInstance("sp_user").getString("sp_tokenId"));
                        }
                    }

                    return true;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception, such as malformed JSON or a null CookieModel from an empty value, is
            // logged and treated as needing an insert.
            LogUtil.e(e.getMessage());
            return true;
        }
    }

    /**
     * 移除所有Cookie
     */
    public static void removeCookie() {
        // The test is strictly greater than LOLLIPOP, so API 21 itself takes the CookieSyncManager
        // branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.createInstance(Utils.getApp());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * print 日志
     */
    public static void printCookie() {
        // 打印现在的cookie
        String url = BaseHttpRequest.resolve("https://api.app.example/api/");
        CookieManager cookieManager = CookieManager.getInstance();
        String cookieStr = cookieManager.getCookie(url);//取得cookie

        // cookie values carry session data, so only their presence is logged
        System.out.println("当前Cookie为:" + (TextUtils.isEmpty(cookieStr) ? cookieStr : "[hidden]"));
    }

    /**
     * 清空Cookie
     */
    public static void clearCookie() {
        // Unlike removeCookie, this has no version branch: it removes persistent and session
        // cookies and flushes directly.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().removeSessionCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * 比较Cookie，需要时重新设置
     */
    public static void syncCookie() {
        // Removing before inserting clears stale or mismatched cookies; the reverse order would
        // wipe the cookies insertCookie just wrote.
        if (WebViewCookieUtil.needInsertCookie()) {
            WebViewCookieUtil.removeCookie();
            WebViewCookieUtil.insertCookie();
        }
    }
}
