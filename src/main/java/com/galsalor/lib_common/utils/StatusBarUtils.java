/*
 * Reads the status bar height from the platform's status_bar_height dimension, and sets or clears
 * the light-status-bar flag while keeping the other visibility flags.
 */
package com.galsalor.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** The status bar: its height, and dark or light text on it. */
public class StatusBarUtils {
    public static int getHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension, since getIdentifier then gives 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setTextDark(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
