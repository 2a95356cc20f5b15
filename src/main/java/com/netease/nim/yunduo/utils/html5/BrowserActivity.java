package com.netease.nim.yunduo.utils.html5;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.galsalor.lib_common.base.BaseHttpRequest;

/** Shows the web page of the extra "param_url" in a WebView. */
public class BrowserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(BaseHttpRequest.resolve(getIntent().getStringExtra("param_url")));
    }
}
