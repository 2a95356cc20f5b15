package com.netease.nim.yunduo;

import com.blankj.utilcode.util.Utils;
import com.galsalor.lib_author.api.ApiAuthorServiceImpl;
import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.provider.api.IAuthorService;
import com.galsalor.lib_common.provider.api.IMainService;
import com.jhzl.configer.AppValueService;
import com.netease.nim.yunduo.api.ApiAppValueServiceImpl;
import com.netease.nim.yunduo.api.ApiMainServiceImpl;
import com.netease.nim.yunduo.base.BasePostRequest;

import java.util.HashMap;

import io.github.prototypez.appjoint.AppJoint;

/** The Application: state shared by the screens, and the set-up they need at start. */
public class App extends BaseApp {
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
        registerServices();
    }

    /** Every module service the app has, for JGServiceFactory and AppJoint: add new ones here. */
    private static void registerServices() {
        AppJoint.register(AppValueService.class, new ApiAppValueServiceImpl());
        AppJoint.register(IMainService.class, new ApiMainServiceImpl());
        AppJoint.register(IAuthorService.class, new ApiAuthorServiceImpl());
    }

    /** Fetches the feature switches (getSwitchs) into switchData, where LocalCacheUtils reads them. */
    public static void requestSwitchs() {
        new BasePostRequest().requestString(CommonNet.GET_VERSION_CONTROL, new HashMap<>(), new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if ("0".equals(code)) {
                    switchData = data;
                }
            }

            @Override
            public void requestFail(String code, String msg) {
            }
        });
    }
}
