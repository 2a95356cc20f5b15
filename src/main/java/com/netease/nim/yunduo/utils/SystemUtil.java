/*
 * Gives an activity's screen width in pixels and converts dp to pixels by handing on to
 * DensityUtil.
 */
package com.netease.nim.yunduo.utils;

import android.app.Activity;
import android.content.Context;

public class SystemUtil {
    public static int getWidthPixels(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
