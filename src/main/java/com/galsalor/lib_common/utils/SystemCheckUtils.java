package com.galsalor.lib_common.utils;

import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;

public class SystemCheckUtils {
    /** True for a visitor (customer uuid with "tourists"), who is sent to log in first. */
    public static boolean checkUserIsTourists() {
        if (SPUtils.getInstance("sp_user").getString("sp_customerUuid").contains("tourists")) {
            JGServiceFactory.getInstance().getService(IMainService.class).goUserLogin();
            return true;
        }
        return false;
    }
}
