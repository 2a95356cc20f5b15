package com.netease.nim.yunduo.api;

import com.galsalor.lib_shared.BuildConfig;
import com.jhzl.configer.AppValueService;

/**
 * This build's values: publish channel is the flavor, JGHW. App type 3 is the one whose author
 * pages are styled to sit in a main screen (bg_fragment_in_main), as this app's main screen holds
 * the author tab (Interposer.getAuthorFragment).
 */
public class ApiAppValueServiceImpl implements AppValueService {
    @Override
    public String getPublishChannel() {
        return BuildConfig.FLAVOR;
    }

    @Override
    public int getAppType() {
        return 3;
    }
}
