package com.netease.nim.yunduo.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class LocalResourceUtils {
    /** Each code of the string array codeArray with the drawable at the same index of imageArray. */
    public static Map<String, Drawable> getImageMap(Context context, int imageArray, int codeArray) {
        TypedArray images = context.getResources().obtainTypedArray(imageArray);
        String[] codes = context.getResources().getStringArray(codeArray);
        Map<String, Drawable> map = new HashMap<>();
        for (int i = 0; i < codes.length; i++) {
            map.put(codes[i], images.getDrawable(i));
        }
        images.recycle();
        return map;
    }
}
