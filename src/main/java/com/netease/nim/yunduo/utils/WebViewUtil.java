/*
 * Configures and tears down android.webkit WebViews: initWebView applies scrolling, storage,
 * JavaScript, zoom, viewport and user-agent settings, and destroyWebView releases one.
 */
package com.netease.nim.yunduo.utils;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView Utils
 */
public class WebViewUtil {

    /**
     * 初始化webView的属性;
     */
    public static void initWebView(WebView webView) {
        webView.setVerticalScrollBarEnabled(false);//垂直滚动条
        webView.setHorizontalScrollBarEnabled(false);//水平滚动条
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);//是否开启本地DOM存储
        webSettings.setGeolocationEnabled(true);
        webSettings.setUseWideViewPort(true); //connect webview with html 'viewport' tag
        // A scale of 0 leaves the initial zoom to the WebView default, working with the wide
        // viewport set above.
        webView.setInitialScale(0);
        webSettings.setJavaScriptEnabled(true);//WebView是否支持Javascript
        webSettings.setSupportZoom(true);
        webSettings.setUserAgentString("Android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * 销毁WebView
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // Clients are detached and blank content is loaded before destroy, so no page
            // callbacks reach them during teardown. The view must still have a ViewGroup parent,
            // since getParent is cast and used.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }
}
