/*
 * Robolectric tests of BrowserActivity that drive it the way its H5 page would. Each test opens
 * the activity with a URL intent and takes the shadow of the WebView inside it. It then calls the
 * JavaScript interface registered as "jsobj" directly. StandIn.idleUntil waits for a page script,
 * a reload or a change in standIn's server data. The tests then check the user cookie in
 * CookieManager, toasts, preferences and what the IM and push classes recorded. The @Before setup
 * must run before open(), because the activity reads the sp_user values when it starts.
 */
package com.netease.nim.yunduo.utils.html5;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.WebViewCookieUtil;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.smtt.sdk.CookieManager;
import com.umeng.message.PushAgent;
import com.umeng.message.tag.TagManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLDecoder;
import java.util.Map;

import backend.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * The placeholder host is not loaded as given: the first test expects the WebView to load the
     * same path on standIn.server.url(). userCookie reads cookies for
     * BaseHttpRequest.resolve(PAGE).
     */
    private static final String PAGE = "https://api.app.example/api/front/product/toProduct/p1001";
    /**
     * The rule supplies the server whose handlers tests can replace with on() and whose seeded
     * data("...") objects they read.
     */
    @Rule
    public StandIn standIn = new StandIn();
    private BrowserActivity browser;
    private ShadowWebView page;
    private BrowserActivity.Bridge bridge;

    @Before
    public void loggedInAsTheFirstAccount() {
        // These are the customerUuid and tokenId that the user cookie is expected to carry after
        // open().
        SPUtils user = SPUtils.getInstance("sp_user");
        user.put("sp_customerUuid", "c0001");
        user.put("sp_tokenId", "tk-c0001");
        // Marks c0001 as logged in on the server; the logout test expects appLogout to clear this
        // key.
        standIn.server.data("main").put("loggedIn", "c0001");
    }

    private void open(Intent intent) {
        browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // browser.webView is cast to a ViewGroup whose first child is the android.webkit.WebView;
        // its shadow records loaded URLs, headers, reloads and the last evaluated script.
        page = shadowOf((android.webkit.WebView) ((ViewGroup) browser.webView).getChildAt(0));
        // Calling this object's methods directly stands for calls the page's JavaScript makes
        // through "jsobj".
        bridge = (BrowserActivity.Bridge) page.getJavascriptInterface("jsobj");
    }

    private void open() {
        // PAGE travels under the "param_url" extra.
        open(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("param_url", PAGE));
    }

    private void awaitPage(String script) {
        // Only the last evaluated script is compared, and it must match exactly, so a later script
        // overwrites an awaited one.
        StandIn.idleUntil(() -> script.equals(page.getLastEvaluatedJavascript()));
    }

    private static String toast() {
        // Null when no toast has been shown, so assertNull(toast()) proves that no toast appeared
        // at all.
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /** The user cookie that the H5 pages of the server get. */
    private static JSONObject userCookie() throws Exception {
        // Cookies come back as one "name=value; name=value" string. The user cookie's value is
        // URL-encoded JSON, so it is decoded and then parsed. When the cookie is absent this
        // returns null, and the caller's getString throws.
        for (String cookie : CookieManager.getInstance().getCookie(BaseHttpRequest.resolve(PAGE)).split("; ")) {
            if (cookie.startsWith("COOKIENAME_FRONTACCESSINFO01=")) {
                return JSON.parseObject(URLDecoder.decode(cookie.substring(cookie.indexOf('=') + 1), "UTF-8"));
            }
        }
        return null;
    }

    @Test
    public void theHomeEntryOpensThePageOnTheServerWithTheUserCookiesAndTheReferer() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher is a bare Activity; the intent it starts is read back with
        // getNextStartedActivity and used to build BrowserActivity.
        GoToH5PageUtils.startWithReferer(home, PAGE, "1");
        open(shadowOf(home).getNextStartedActivity());
        assertEquals(standIn.server.url() + "/api/front/product/toProduct/p1001", page.getLastLoadedUrl());
        assertEquals("1", page.getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals("c0001", userCookie().getString("customerUuid"));
        assertEquals("tk-c0001", userCookie().getString("tokenId"));
        assertEquals("YDYS", userCookie().getString("source"));
        standIn.idleUntilQuiet(100);
        // Once requests have stopped, the first request the server received must be the login
        // check.
        assertEquals("/api/appcustomer/loginCheckForApp", standIn.server.received().get(0).path);
    }

    @Test
    public void reopeningForTheSameUserKeepsThePageCookiesAndASwitchRenewsThem() throws Exception {
        open();
        CookieManager.getInstance().setCookie(BaseHttpRequest.resolve(PAGE), "cart=3");
        // Opening again for the same user must not wipe "cart=3", which was set between the two
        // opens.
        open();
        assertTrue(CookieManager.getInstance().getCookie(BaseHttpRequest.resolve(PAGE)).contains("cart=3"));

        // A successful switch reloads the page once and rewrites the cookie with the new account's
        // uuid and token. appToChangeAccounts does the same, bringing the count to two.
        bridge.toChangeAccounts("c0002");
        StandIn.idleUntil(() -> page.getReloadInvocations() == 1);
        assertEquals("c0002", userCookie().getString("customerUuid"));
        assertEquals("tk-c0002", userCookie().getString("tokenId"));
        bridge.appToChangeAccounts("c0001");
        StandIn.idleUntil(() -> page.getReloadInvocations() == 2);
        assertEquals("c0001", userCookie().getString("customerUuid"));

        // For c0404, toChangeAccounts calls fail("qiefail") on the page and toasts.
        // appToChangeAccounts only toasts, which the test detects as the second toast; the reload
        // count stays at 2.
        bridge.toChangeAccounts("c0404");
        awaitPage("fail(\"qiefail\")");
        assertEquals("切换失败", toast());
        bridge.appToChangeAccounts("c0404");
        StandIn.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, page.getReloadInvocations());
    }

    @Test
    public void loginAsAnotherAccountBindsImAndPushThenLogoutEndsTheSession() throws Exception {
        open();
        bridge.login("13800000002", "654321");
        // Login is done when the server's h5 data holds two umLogs entries, one per binding.
        StandIn.idleUntil(() -> standIn.server.data("h5").getJSONArray("umLogs").size() == 2);
        assertEquals("loginResult(\"0\")", page.getLastEvaluatedJavascript());
        assertEquals(1, page.getReloadInvocations());
        assertEquals("c0002", userCookie().getString("customerUuid"));
        assertEquals("310101198805123456", SharedPreferencesUtil.get(browser, "account"));
        assertEquals("", SPUtils.getInstance("sp_user").getString("sp_pwd"));
        LoginInfo im = AuthService.LOGINS.get(AuthService.LOGINS.size() - 1);
        assertEquals("c0002", im.getAccount());
        assertEquals("yx-c0002", im.getToken());
        assertTrue(TagManager.TAGS.contains("city_上海"));
        assertEquals("310101198805123456", PushAgent.ALIASES.get("1"));
        JSONArray logs = standIn.server.data("h5").getJSONArray("umLogs");
        // The two log entries may arrive in either order. The tag log is the one with bindType
        // "2": index 0 if that entry has it, otherwise 1.
        JSONObject tagLog = logs.getJSONObject("2".equals(logs.getJSONObject(0).getString("bindType")) ? 0 : 1);
        assertEquals("city_上海", tagLog.getString("youmengTag"));
        assertEquals("1", tagLog.getString("result"));

        // While logged in the check answers true. After appLogout has emptied umLogs and the
        // server has cleared "loggedIn", it answers false and toasts.
        bridge.requestCheckH5Login();
        awaitPage("H5LoginResult(true)");
        bridge.appLogout();
        StandIn.idleUntil(() -> standIn.server.data("h5").getJSONArray("umLogs").isEmpty());
        standIn.idleUntilQuiet(100);
        assertNull(standIn.server.data("main").getString("loggedIn"));
        bridge.requestCheckH5Login();
        awaitPage("H5LoginResult(false)");
        assertEquals("请先登录", toast());
    }

    @Test
    public void aRefusedLoginFailsQuietlyAndANetworkFailureToasts() {
        open();
        // A refused password answers the page with fail("qiefail") and shows no toast.
        bridge.login("13800000002", "000000");
        awaitPage("fail(\"qiefail\")");
        assertNull(toast());
        // on() replaces the login handler for the rest of this test. A 500 toasts and triggers no
        // reload.
        standIn.server.on("/api/appcustomer/login", request -> Reply.status(500));
        bridge.login("13800000002", "654321");
        StandIn.idleUntil(() -> "切换失败".equals(toast()));
        assertEquals(0, page.getReloadInvocations());
        // When the login check fails on the network, the page gets false and the network toast is
        // shown.
        standIn.server.on("/api/appcustomer/loginCheck", request -> Reply.status(500));
        bridge.requestCheckH5Login();
        awaitPage("H5LoginResult(false)");
        assertEquals("网络不给力,稍后请重试!", toast());
    }

    @Test
    public void theCookieMapHoldsEachPageCookieByNameDecoded() {
        open();
        // Values are decoded, so the user cookie's JSON parses without URL-decoding.
        Map<String, String> cookies = WebViewCookieUtil.getCookieMap();
        assertEquals("api", cookies.get("COOKIENAME_FRONTACCESSSOURCE"));
        assertEquals("c0001", JSON.parseObject(cookies.get("COOKIENAME_FRONTACCESSINFO01")).getString("customerUuid"));
    }

    @Test
    public void customerServiceGetsTheProductAndOrderCardsAndItsSettings() {
        open();
        bridge.requestProductCardInfo("{\"productUuid\":\"p1002\"}");
        // String.valueOf covers the case where no script has been evaluated yet. Each answer
        // arrives as a call to the page function named in the prefix.
        StandIn.idleUntil(() -> String.valueOf(page.getLastEvaluatedJavascript()).startsWith("productCardInfoData("));
        assertTrue(page.getLastEvaluatedJavascript().contains("家用电子血压计"));
        bridge.requestOrderInfo("o2001");
        StandIn.idleUntil(() -> page.getLastEvaluatedJavascript().startsWith("orderInfoData("));
        assertTrue(page.getLastEvaluatedJavascript().contains("YD202612010001"));
        bridge.requestKefuInfo("{\"type\":\"order\"}");
        StandIn.idleUntil(() -> page.getLastEvaluatedJavascript().startsWith("onKefuInfoData("));
        assertTrue(page.getLastEvaluatedJavascript().contains("售后服务"));
    }
}
