/*
 * Hosts a web page and links it to H5Presenter in both directions. doBusiness creates the
 * presenter, sets up the WebView, registers the bridge, syncs cookies and then loads the resolved
 * URL, with an optional Referer header, before asking for a login check. Page calls reach the
 * bridge and are posted to the main thread before they go to the presenter. Results come back
 * through the view methods: most call a page function, and the account switches store the new user
 * and reload. onDestroyView releases the presenter and then the WebView.
 */
package com.netease.nim.yunduo.utils.html5;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.login.LoginModel;
import com.netease.nim.yunduo.utils.WebViewCookieUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Collections;
import java.util.Map;

/**
 * The app's H5 screen: the page of the extra "param_url" in the X5 WebView, with the logged-in
 * user's cookies. The page calls the app through the "jsobj" bridge, whose methods hand on to
 * H5Presenter; each result goes back to the page as a call of its function of the same name.
 */
public class BrowserActivity extends BaseActivity implements H5Contract.view {
    public static final String PARAM_URL = "param_url";
    public static final String PARAM_REFERER = "referer";
    H5Presenter presenter;
    WebView webView;

    @Override
    public int bindLayout() {
        return R.layout.activity_browser;
    }

    @Override
    public void doBusiness(Context mContext) {
        // The presenter is made before the bridge is registered because the bridge's lambdas read
        // this field when the page calls them.
        presenter = new H5Presenter(this);
        presenter.onCreate();
        findViewById(R.id.iv_browser_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.wv_browser);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Bridge(), "jsobj");
        // Syncing before loadUrl means the first request follows the latest cookie state;
        // refreshCurrentPage repeats the sync before every reload.
        WebViewCookieUtil.syncCookie();
        String referer = getIntent().getStringExtra(PARAM_REFERER);
        // A missing referer sends no extra headers at all rather than a Referer header with a null
        // value.
        webView.loadUrl(BaseHttpRequest.resolve(getIntent().getStringExtra(PARAM_URL)),
                referer == null ? Collections.emptyMap() : Collections.singletonMap("Referer", referer));
        // The login check is requested only after the page load has been started.
        presenter.loginCheck();
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        webView.destroy();
    }

    /** Calls the page's function of that name with the value. */
    private void toPage(String function, Object value) {
        // JSON encoding turns the value into a JavaScript literal, so toPage("loginResult", "200")
        // runs loginResult("200") and a boolean true runs H5LoginResult(true); the null callback
        // discards whatever the script returns.
        webView.evaluateJavascript(function + "(" + JSON.toJSONString(value) + ")", null);
    }

    @Override
    public void productCardInfoData(String data) {
        toPage("productCardInfoData", data);
    }

    @Override
    public void onKefuInfoData(String data) {
        toPage("onKefuInfoData", data);
    }

    @Override
    public void orderInfoData(String data) {
        toPage("orderInfoData", data);
    }

    @Override
    public void H5LoginResult(boolean login) {
        toPage("H5LoginResult", login);
    }

    /** The account switched to becomes the app's user, and the page reloads as that user. */
    @Override
    public void resultChangeAccount(String data) {
        // Only the text of the body's "data" field is stored as the user info, and
        // refreshCurrentPage then re-syncs cookies before reloading.
        new LoginModel().setUserInfo(JSON.parseObject(data).getString("data"));
        refreshCurrentPage();
    }

    @Override
    public void resultAppToChangeAccounts(String data) {
        // The app-initiated switch is handled exactly like the page-initiated one.
        resultChangeAccount(data);
    }

    @Override
    public void fail(String msg) {
        toPage("fail", msg);
    }

    @Override
    public void loginResult(String code) {
        toPage("loginResult", code);
    }

    @Override
    public void refreshCurrentPage() {
        WebViewCookieUtil.syncCookie();
        webView.reload();
    }

    /** The page's calls, named after the presenter's requests; they run on the main thread. */
    class Bridge {
        @JavascriptInterface
        public void requestCheckH5Login() {
            // Each bridge method hands its work to runOnUiThread instead of calling the presenter
            // directly, so every presenter call runs on the main thread.
            runOnUiThread(presenter::requestCheckH5Login);
        }

        @JavascriptInterface
        public void requestProductCardInfo(String params) {
            runOnUiThread(() -> presenter.requestProductCardInfo(map(params)));
        }

        @JavascriptInterface
        public void requestKefuInfo(String params) {
            runOnUiThread(() -> presenter.requestKefuInfo(map(params)));
        }

        @JavascriptInterface
        public void requestOrderInfo(String orderNo) {
            runOnUiThread(() -> presenter.requestOrderInfo(orderNo));
        }

        @JavascriptInterface
        public void toChangeAccounts(String customerUuid) {
            runOnUiThread(() -> presenter.toChangeAccounts(customerUuid));
        }

        @JavascriptInterface
        public void appToChangeAccounts(String customerUuid) {
            runOnUiThread(() -> presenter.appToChangeAccounts(customerUuid));
        }

        @JavascriptInterface
        public void login(String loginName, String pwd) {
            // The two "true" strings fill the isChange and isOK parameters of the contract.
            runOnUiThread(() -> presenter.login(BrowserActivity.this, loginName, pwd, "true", "true"));
        }

        @JavascriptInterface
        public void appLogout() {
            runOnUiThread(() -> {
                // Both steps run in one main-thread task, and deleteUm gets the stored "account"
                // value before appLogout runs.
                presenter.deleteUm(SharedPreferencesUtil.get(BrowserActivity.this, "account"));
                presenter.appLogout();
            });
        }

        private Map<String, String> map(String params) {
            // The page sends its parameters as JSON object text, and this parses it into the map
            // that the presenter's request methods take.
            return JSON.parseObject(params, Map.class);
        }
    }
}
