package com.netease.nim.yunduo.utils;

/** The same helpers as lib_common's, under the yunduo package that its screens import. */
public class StringUtil extends com.galsalor.lib_common.utils.StringUtil {
    /** The user's account on the NetEase cloud: the customer uuid, as the sign-in there uses it. */
    public static String getYunXinAccid() {
        return SPUtils.getInstance("sp_user").getString("sp_customerUuid");
    }
}
