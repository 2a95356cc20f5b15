package com.galsalor.lib_common.constants;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** The running Application, for code that has no Context at hand. */
public class AppGlobals {
    public static Application getsApplication() {
        return Utils.getApp();
    }
}
