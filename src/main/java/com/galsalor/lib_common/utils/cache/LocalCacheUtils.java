package com.galsalor.lib_common.utils.cache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.App;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Data kept for the app's run under a key: lists and beans fetched ahead of the screens that show them. */
public class LocalCacheUtils {
    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    /** A null value removes the key. */
    public static void saveCacheData(String key, Object value) {
        if (value == null) {
            CACHE.remove(key);
        } else {
            CACHE.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getCacheData(String key) {
        return (T) CACHE.get(key);
    }

    /** Whether the feature switch of that name (App.switchData, from getSwitchs) is on: functionSwitch "1". */
    public static boolean getControlState(String key) {
        JSONObject item = getSwitch(key);
        return item != null && "1".equals(item.getString("functionSwitch"));
    }

    /** The text the server gives with the switch, or "". */
    public static String getSwitchDesc(String key) {
        JSONObject item = getSwitch(key);
        return item == null || item.getString("switchDesc") == null ? "" : item.getString("switchDesc");
    }

    private static JSONObject getSwitch(String key) {
        if (App.switchData != null) {
            for (JSONObject item : JSON.parseArray(App.switchData, JSONObject.class)) {
                if (key.equals(item.getString("switchKeyName"))) {
                    return item;
                }
            }
        }
        return null;
    }
}
