package com.netease.nimlib.sdk;

/** Stand-in for the NetEase IM SDK's InvocationFuture (the SDK can't be had): a request that answers its callback. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
