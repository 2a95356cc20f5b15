package com.netease.nimlib.sdk.auth;

import android.util.Log;

import com.netease.nimlib.sdk.InvocationFuture;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the NetEase IM SDK's AuthService (the SDK can't be had): there is no IM server, so
 * a login is logged, kept in {@link #LOGINS} and answered as done.
 */
public class AuthService {
    /** The IM logins asked for, oldest first. */
    public static final List<LoginInfo> LOGINS = new CopyOnWriteArrayList<>();

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        Log.i("NIM", "login " + info.getAccount());
        LOGINS.add(info);
        return callback -> callback.onSuccess(info);
    }
}
