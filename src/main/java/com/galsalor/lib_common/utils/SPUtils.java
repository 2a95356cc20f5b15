package com.galsalor.lib_common.utils;

/** Values kept in a named SharedPreferences file, such as the logged-in user in "sp_user". */
public class SPUtils {
    private final com.blankj.utilcode.util.SPUtils preferences;

    protected SPUtils(String name) {
        preferences = com.blankj.utilcode.util.SPUtils.getInstance(name);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    /** The value, or "" when there is none. */
    public String getString(String key) {
        return preferences.getString(key);
    }

    public String getString(String key, String otherwise) {
        return preferences.getString(key, otherwise);
    }

    public void put(String key, String value) {
        preferences.put(key, value);
    }
}
