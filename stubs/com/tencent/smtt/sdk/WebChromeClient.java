package com.tencent.smtt.sdk;

import android.net.Uri;

/** Stand-in for Tencent X5's WebChromeClient (the X5 SDK can't be had): the X5 WebView calls it from Android's client. */
public class WebChromeClient {
    /** The file chooser's request. */
    public static class FileChooserParams {
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        uploadFile.onReceiveValue(null);
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }
}
