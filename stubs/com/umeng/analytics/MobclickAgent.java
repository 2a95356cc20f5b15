package com.umeng.analytics;

import android.util.Log;

/**
 * Stand-in for Umeng analytics' MobclickAgent (Umeng SDK, not served): records and logs what it is
 * asked; nothing is sent anywhere.
 */
public class MobclickAgent {
    public static boolean catchUncaughtExceptions;

    public static void setCatchUncaughtExceptions(boolean enable) {
        catchUncaughtExceptions = enable;
        Log.i("MobclickAgent", "setCatchUncaughtExceptions " + enable);
    }
}
