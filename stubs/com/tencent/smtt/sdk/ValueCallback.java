package com.tencent.smtt.sdk;

/** Stand-in for Tencent X5's ValueCallback (the X5 SDK can't be had): Android's own callback under X5's name. */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
