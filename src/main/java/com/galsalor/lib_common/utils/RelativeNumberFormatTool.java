package com.galsalor.lib_common.utils;

import java.util.Locale;

public class RelativeNumberFormatTool {
    /** Counts from ten thousand on in 万 units with one decimal: mode "PY" writes the unit in pinyin ("1.2w"), other modes in hanzi ("1.2万"). */
    public static String relativeNumberFormat(long number, String mode) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        String value = String.format(Locale.US, "%.1f", number / 10000.0).replace(".0", "");
        return value + ("PY".equals(mode) ? "w" : "万");
    }
}
