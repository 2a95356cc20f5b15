package com.netease.nimlib.sdk;

/** Stand-in for the NetEase IM SDK's NIMClient (the SDK can't be had): hands out the stand-in services. */
public class NIMClient {
    public static <T> T getService(Class<T> service) {
        try {
            return service.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(service.getName(), e);
        }
    }
}
