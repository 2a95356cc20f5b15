package com.netease.nim.yunduo.utils;

public class StringUtil {
    public static boolean isNotNull(String text) {
        return text != null && !text.trim().isEmpty() && !"null".equals(text);
    }
}
