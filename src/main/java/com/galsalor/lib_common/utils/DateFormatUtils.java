package com.galsalor.lib_common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {
    /** How long ago the time (epoch milliseconds as text) was: 刚刚, N分钟前, N小时前, N天前, else the date. */
    public static String getTimeStatus(String millis) {
        long time = Long.parseLong(millis);
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }
}
