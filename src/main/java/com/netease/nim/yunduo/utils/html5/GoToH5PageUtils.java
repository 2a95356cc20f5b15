package com.netease.nim.yunduo.utils.html5;

import android.content.Context;
import android.content.Intent;

/** Opens the app's H5 screen. */
public class GoToH5PageUtils {
    /** Opens the page, asked for with the given referer. */
    public static void startWithReferer(Context context, String url, String referer) {
        context.startActivity(new Intent(context, BrowserActivity.class)
                .putExtra(BrowserActivity.PARAM_URL, url).putExtra(BrowserActivity.PARAM_REFERER, referer));
    }
}
