/*
 * Resolves a fully qualified class name by reflection and starts that Activity, from the top
 * Activity or from the Application when none is on top.
 */
package com.galsalor.lib_common.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;

/** Opens screens of other modules by class name. */
public class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** Starts the named Activity with the extras (may be null); a name that is no Activity here is reported. */
    public void jumpActivity(String className, Bundle bundle) {
        Activity top = ActivityUtils.getTopActivity();
        // The top Activity is preferred so the new screen joins its task.
        Context context = top == null ? AppGlobals.getsApplication() : top;
        Class<?> screen;
        try {
            screen = Class.forName(className);
        } catch (ClassNotFoundException e) {
            screen = null;
        }
        // An unknown name and a class that is not an Activity take the same path: a log line, a
        // short toast, and nothing started.
        if (screen == null || !Activity.class.isAssignableFrom(screen)) {
            Log.e("ARouter", "no screen " + className);
            ToastUtils.showShort(context, "页面不存在");
            return;
        }
        Intent intent = new Intent(context, screen);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (top == null) {
            // Starting from the Application context needs FLAG_ACTIVITY_NEW_TASK, or startActivity
            // throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
