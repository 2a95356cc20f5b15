package com.netease.nim.yunduo.utils;

import android.os.Build;

public class ToolUtils {
    /** The phone's model name, e.g. "Pixel 6". */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
