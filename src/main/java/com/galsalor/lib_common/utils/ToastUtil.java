/*
 * Shows a short toast through the application context held by AppGlobals.
 */
package com.galsalor.lib_common.utils;

import com.galsalor.lib_common.constants.AppGlobals;

public class ToastUtil {
    public static void showToast(String text) {
        ToastUtils.showShort(AppGlobals.getsApplication(), text);
    }
}
