package com.netease.nim.yunduo;

import com.blankj.utilcode.util.Utils;
import com.galsalor.lib_author.api.ApiAuthorServiceImpl;
import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.provider.api.IAuthorService;
import com.galsalor.lib_common.provider.api.IBuyService;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.provider.api.INewsService;
import com.galsalor.lib_common.provider.api.ITopicService;
import com.galsalor.lib_news.api.ApiNewsServiceImpl;
import com.galsalor.lib_common.provider.api.ISharedService;
import com.galsalor.lib_shared.api.ApiSharedServiceImpl;
import com.jhzl.configer.AppValueService;
import com.netease.nim.yunduo.api.ApiAppValueServiceImpl;
import com.netease.nim.yunduo.api.ApiBuyServiceImpl;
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
        AppJoint.register(ISharedService.class, new ApiSharedServiceImpl());
        AppJoint.register(IBuyService.class, new ApiBuyServiceImpl());
        AppJoint.register(IAuthorService.class, new ApiAuthorServiceImpl());
        AppJoint.register(INewsService.class, new ApiNewsServiceImpl());
        AppJoint.register(ITopicService.class, new ApiAuthorServiceImpl());
    }

    /**
     * Fetches the feature switches (getSwitchs) into switchData, where LocalCacheUtils reads them,
     * then runs then, whether they came or not.
     */
    public static void requestSwitchs(Runnable then) {
        new BasePostRequest().requestString(CommonNet.GET_VERSION_CONTROL, new HashMap<>(), new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if ("0".equals(code)) {
                    switchData = data;
                }
                then.run();
            }

            @Override
            public void requestFail(String msg, String code) {
                then.run();
            }
        });
    }
}
