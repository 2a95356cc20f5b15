/*
 * Implements IBuyService for the main app: only the five-argument subscription call acts, opening
 * SubscriptionNewspaperActivity, while the other starters are empty and verificationLogin returns
 * false.
 */
package com.netease.nim.yunduo.api;

import android.content.Context;

import com.galsalor.lib_common.provider.api.IBuyService;
import com.netease.nim.yunduo.ui.newspaper.SubscriptionNewspaperActivity;

/** The main app's buy service for the news modules. Members that no module calls do nothing. */
public class ApiBuyServiceImpl implements IBuyService {
    @Override
    public void startOrderNewspaperActivity(Context context, String id, String title) {
    }

    @Override
    public void startOrderNewspaperActivity(Context context, String id, String title, String payTo, String orderTo, String minDate, String maxDate) {
    }

    @Override
    public void startSubscriptionNewspaperActivity(Context context, String id, String title, String payTo, String orderTo) {
        SubscriptionNewspaperActivity.start(context, id, title, payTo, orderTo);
    }

    /**
     * This isBook variant does not delegate to the five-argument call, so callers using it open
     * nothing.
     */
    @Override
    public void startSubscriptionNewspaperActivity(Context context, String id, String title, String payTo, String orderTo, boolean isBook) {
    }

    /**
     * Returns false whatever the user's state.
     */
    @Override
    public boolean verificationLogin() {
        return false;
    }
}
