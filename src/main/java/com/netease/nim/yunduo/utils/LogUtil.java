/*
 * Sends debug, info and error lines to the Android log under one fixed tag, and a null message is
 * logged as the text "null".
 */
package com.netease.nim.yunduo.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "yunduo";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
