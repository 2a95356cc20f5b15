package com.galsalor.lib_common.utils.cache;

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
}
