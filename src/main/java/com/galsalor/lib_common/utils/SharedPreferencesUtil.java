/*
 * Stores and reads strings in the private "share_data" preferences file. Writes are applied
 * asynchronously, and a missing key reads back as the empty string.
 */
package com.galsalor.lib_common.utils;

import android.content.Context;

/** Values of the "share_data" preferences file. */
public class SharedPreferencesUtil {
    public static void put(Context context, String key, String value) {
        context.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key) {
        return context.getSharedPreferences("share_data", Context.MODE_PRIVATE).getString(key, "");
    }
}
