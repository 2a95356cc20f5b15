/*
 * Shows a web page in a WebView that is built in code and added to the container; the address
 * comes from the intent extra "param_url" and is passed through BaseHttpRequest.resolve. The back
 * key steps back through the page history first, while the back icon always closes the screen.
 * onDestroy releases the WebView and clears the field.
 */
package com.netease.nim.yunduo.ui.nearby;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.utils.WebViewUtil;

public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout container;

    private WebView mWebView;

    @OnClick({R.id.iv_cs_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cs_back:
                finish();
                break;
        }
    }


    @Override
    public void onDestroyView() {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The WebView must exist before loadUrl, and initWebView needs the container that the
        // binding has already filled.
        initWebView();
        String url = getIntent().getStringExtra("param_url");
        mWebView.loadUrl(BaseHttpRequest.resolve(url));
    }

    @Override
    protected void onDestroy() {
        WebViewUtil.destroyWebView(mWebView);
        // Clearing the field makes a later onBackPressed see null and finish instead of touching
        // the released view.
        mWebView = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page while there is one; only at the first page does it
        // close the screen.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_customer_service;
    }

    private void initWebView() {//内嵌网页
        mWebView = new WebView(getApplicationContext());
        container.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//将WebView添加到容器中
        WebViewUtil.initWebView(mWebView);//WebView配置
        // Both overloads return the default, false, so every link opens inside this WebView and
        // not in another app; the N-annotated overload covers the request-based callback on newer
        // systems.
        mWebView.setWebViewClient(new WebViewClient() {//拦截URL
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }
}
