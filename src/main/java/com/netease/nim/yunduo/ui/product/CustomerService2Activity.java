/*
 * Shows a web page in a Tencent X5 WebView and lets the page's file inputs pick images from the
 * device. The title comes from the launching intent's "title" extra and the page from its "url"
 * extra. The page stays hidden until loading finishes; a script then sets the body background to
 * white and the view is shown. When the page asks for a file, the chrome client stores the page's
 * callback in one of two fields (single Uri or Uri array) and launches an image picker with a
 * matching request code. onActivityResult routes the result by that code to the stored callback
 * and then clears it.
 */
package com.netease.nim.yunduo.ui.product;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.yunduo.R;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class CustomerService2Activity extends AppCompatActivity {
    /**
     * Request code for the Uri-array path; onActivityResult compares against it to choose which
     * stored callback to answer.
     */
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    public final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Pending single-Uri callback from openFileChooser. It is set before the picker opens and
     * cleared once answered, so each callback receives at most one value.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Pending Uri-array callback from onShowFileChooser, with the same set-then-clear lifecycle as
     * mUploadMessage.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.detailContent)
    WebView detailContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer2_service);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout; init and Event both dereference them.
        ButterKnife.bind(this);

        init();
        Event();
    }

    private void init() {
        //设置头部
        title.setText(getIntent().getStringExtra("title"));

        WebSettings set = detailContent.getSettings();
        set.setJavaScriptEnabled(true);
        // Drops any JavaScript interface registered on this view under the name "jsobj".
        detailContent.removeJavascriptInterface("jsobj");
        set.setDomStorageEnabled(false);
        set.setUseWideViewPort(true);
        // Replaces the whole user-agent string with "Android" rather than appending to the default
        // one.
        set.setUserAgentString("Android");
        set.setDefaultTextEncodingName("utf-8");
        set.setLoadWithOverviewMode(false);
        set.setSupportZoom(true);
        set.setBuiltInZoomControls(false);
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        detailContent.getSettings().setJavaScriptEnabled(true);
        // Kept invisible until onPageFinished, so the page appears only after its background has
        // been forced to white.
        detailContent.setVisibility(View.INVISIBLE);

        detailContent.loadUrl(getIntent().getStringExtra("url"));
        detailContent.setWebChromeClient(new MyWebChromeClient());
        detailContent.setWebViewClient(new WebViewClient() {
                                           @Override
                                           public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                               // Loads every navigated link inside this same view;
                                               // returning true stops the WebView from handling the
                                               // URL itself.
                                               view.loadUrl(url);
                                               return true;
                                           }

                                           //加载完成
                                           @Override
                                           public void onPageFinished(WebView view, String url) {
                                               super.onPageFinished(view, url);
                                               // A javascript: URL runs its script in the loaded
                                               // page, here setting the first body element's
                                               // background to white.
                                               detailContent.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='#ffffff'};getSub();");
                                               detailContent.setVisibility(View.VISIBLE);
                                           }
                                       }
        );
    }

    private void Event() {
        //返回
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooserImpl(uploadMsg);
        }

        @Override
        public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            openFileChooserImplForAndroid5(filePathCallback);
            // Returning true tells the WebView the callback will be answered later, which happens
            // in onActivityResult.
            return true;
        }
    }

    // 上传
    public void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // Stored before launching so onActivityResult can find and answer it when the picker
        // returns.
        this.setUploadMessage(uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Only content with an image MIME type is offered to the user.
        i.setType("image/*");
        startActivityForResult(
                Intent.createChooser(i, "File Chooser"),
                FILECHOOSER_RESULTCODE);
    }

    public void setUploadMessage(ValueCallback<Uri> uploadMsg) {
        this.mUploadMessage = uploadMsg;
    }

    public void setUploadMessageForAndroid5(ValueCallback<Uri[]> uploadMessage) {
        this.mUploadMessageForAndroid5 = uploadMessage;
    }

    // 上传
    public void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        this.setUploadMessageForAndroid5(uploadMsg);
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");
        // Wraps the selection intent in an explicit ACTION_CHOOSER carrying it as EXTRA_INTENT,
        // with a title, so the user picks which app supplies the image.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent,
                FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            // With no pending callback there is nothing to answer, so the result is dropped.
            if (null == mUploadMessageForAndroid5) {
                return;
            }
            if (resultCode == RESULT_OK) {
                // On success the page receives a one-element array holding the picked Uri.
                mUploadMessageForAndroid5
                        .onReceiveValue(new Uri[]{intent.getData()});
            } else {
                // A cancelled or failed pick answers with an empty array, so the page sees no file
                // chosen instead of waiting.
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            // Clearing ensures each callback is answered once; a later result with this code finds
            // null and returns early.
            mUploadMessageForAndroid5 = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                return;
            }
            // A cancelled pick answers null, so the page's file input is not left waiting.
            mUploadMessage.onReceiveValue(resultCode == RESULT_OK ? intent.getData() : null);
            mUploadMessage = null;
        }
    }
}
