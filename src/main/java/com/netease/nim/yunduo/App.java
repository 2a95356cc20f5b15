package com.netease.nim.yunduo;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** The Application: state shared by the screens, and the set-up they need at start. */
public class App extends Application {
    /** The clipboard text last read on the main screen; emptied once it has been handled. */
    public static String clipboardStr = "";
    public static boolean kefuFlag;
    public static String deviceToken = "";
    /** JSON array of the feature switches, each {switchKeyName, functionSwitch}. */
    public static String switchData;
    /** Set when an order changed, so that the order list reloads. */
    public static boolean orderListReload;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
