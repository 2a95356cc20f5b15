package com.netease.nimlib.sdk;

/** Stand-in for the NetEase IM SDK's RequestCallback (the SDK can't be had): the answer of a request. */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
