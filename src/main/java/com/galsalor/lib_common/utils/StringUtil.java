/*
 * isNotNull rejects null, blank text and the literal "null"; isEmpty rejects only null and blank,
 * and accepts any CharSequence.
 */
package com.galsalor.lib_common.utils;

public class StringUtil {
    public static boolean isNotNull(String text) {
        return text != null && !text.trim().isEmpty() && !"null".equals(text);
    }

    public static boolean isNull(String text) {
        return !isNotNull(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
