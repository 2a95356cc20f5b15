package com.galsalor.lib_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsalor.lib_common.constants.AppGlobals;

/** Values kept in a named SharedPreferences file, such as the logged-in user in "sp_user". */
public class SPUtils {
    private final SharedPreferences preferences;

    protected SPUtils(String name) {
        preferences = AppGlobals.getsApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    /** The value, or "" when there is none. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String otherwise) {
        return preferences.getString(key, otherwise);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
