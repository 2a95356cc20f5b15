package com.tencent.smtt.sdk;

import android.net.Uri;

/** Stand-in for Tencent X5's WebChromeClient (the X5 SDK can't be had): the X5 WebView calls it from Android's client. */
public class WebChromeClient {
    /** The file chooser's request, as Android's WebView gave it. */
    public static class FileChooserParams {
        final android.webkit.WebChromeClient.FileChooserParams params;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
            this.params = params;
        }
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        uploadFile.onReceiveValue(null);
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }
}
