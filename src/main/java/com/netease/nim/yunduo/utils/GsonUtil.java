package com.netease.nim.yunduo.utils;

/** The same helpers as lib_common's, under the yunduo package that its screens import. */
public class GsonUtil extends com.galsalor.lib_common.utils.GsonUtil {
}
