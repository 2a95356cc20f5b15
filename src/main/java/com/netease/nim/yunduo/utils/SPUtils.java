package com.netease.nim.yunduo.utils;

/** The same helpers as lib_common's, under the yunduo package that its screens import. */
public class SPUtils extends com.galsalor.lib_common.utils.SPUtils {
    protected SPUtils(String name) {
        super(name);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }
}
