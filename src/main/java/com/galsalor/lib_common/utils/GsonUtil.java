/*
 * Parses JSON with one shared Gson into a bean, or into a List whose element type is built at
 * runtime, since List<T>.class cannot be written.
 */
package com.galsalor.lib_common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T changeGsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> changeGsonToList(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
