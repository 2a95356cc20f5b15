package com.netease.nim.yunduo.utils;

import android.content.Context;

/** Converts dp to px with the density read by {@link #init}. */
public class ScreenUtil {
    private static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
