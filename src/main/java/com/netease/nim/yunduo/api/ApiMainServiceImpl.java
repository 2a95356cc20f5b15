/*
 * Implements IMainService for the main app. Only a few members do work: getCurrActivity and
 * getCurrVersion read the top activity and the application, getSwitch turns the locally cached
 * server switch into "1" or "0", and goUserLogin brings MainActivity forward on its mine tab.
 * Every other member is empty or returns null, so callers must handle null URLs, fragments and
 * adapters.
 */
package com.netease.nim.yunduo.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.utils.AppUtils;

import java.util.List;

/** The main app's service for the news modules. Members that no module calls do nothing. */
public class ApiMainServiceImpl implements IMainService {
    /** Extra of MainActivity naming the tab to show; goUserLogin asks for "mine", where the login is. */
    public static final String EXTRA_TAB = "tab";

    @Override
    public Activity getCurrActivity() {
        // This is whatever activity ActivityUtils tracks as topmost, not necessarily the caller's.
        return ActivityUtils.getTopActivity();
    }

    @Override
    public String getCurrVersion() {
        // Version name of the running app, read through AppGlobals rather than a passed context.
        return AppUtils.getVersionName(AppGlobals.getsApplication());
    }

    @Override
    public void nimInit(BaseApp baseApp) {
    }

    @Override
    public String getOrderUrl(String orderNo) {
        return null;
    }

    @Override
    public String getPayUrl(String orderNo, String payType) {
        return null;
    }

    @Override
    public String getMacAddress() {
        return null;
    }

    @Override
    public void startProductDetailActivity(Context context, String id, String title) {
    }

    @Override
    public void toOrderConfirmActivity(Context context, String id, String title) {
    }

    @Override
    public void startPlayVideo(Context context, String path) {
    }

    @Override
    public void startPlayVideo(Context context, String path, String videoId, String videoType, String title, String promotionUrl, String promotionTitle, String promotionPict) {
    }

    @Override
    public void startLivePlayer(Context context, String path) {
    }

    @Override
    public void startLivePlayer(Context context, String id, String path, String videoType, String title, String promotionUrl, String promotionTitle, String promotionPict) {
    }

    @Override
    public void registerHelper() {
    }

    @Override
    public void gotoH5(Context context, String title, String url) {
    }

    /** "1" while the server's switch of that name is on, else "0". */
    @Override
    public String getSwitch(String type) {
        // Example: a switch whose cached state is on gives "1"; anything for which getControlState
        // is false gives "0".
        return LocalCacheUtils.getControlState(type) ? "1" : "0";
    }

    @Override
    public void startWithReferer(Context context, String url, String referer) {
    }

    @Override
    public void startActivity(Class activity, Context context, Bundle bundle) {
    }

    @Override
    public void goUserLogin() {
        // The application context is used so that no activity is needed; starting from a
        // non-activity context is why NEW_TASK is required.
        Context app = AppGlobals.getsApplication();
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and finishes the screens above
        // it, delivering the tab extra to that instance instead of creating a second one.
        app.startActivity(new Intent(app, MainActivity.class).putExtra(EXTRA_TAB, "mine")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public Fragment getFragment(String id, Bundle bundle) {
        return null;
    }

    @Override
    public RecyclerView.Adapter getSuperRcvAdapter(List products, Activity activity) {
        return null;
    }
}
