package com.tencent.smtt.sdk;

/** Stand-in for Tencent X5's WebViewClient (the X5 SDK can't be had): the X5 WebView calls it from Android's client. */
public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
