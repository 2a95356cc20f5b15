/*
 * Declares one contract that mixes string and current-Activity lookups, start methods taking a
 * Context, and factories returning a Fragment or a RecyclerView adapter.
 */
package com.galsalor.lib_common.provider.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.base.BaseApp;

import java.util.List;

public interface IMainService {
    Activity getCurrActivity();

    String getCurrVersion();

    void nimInit(BaseApp baseApp);

    String getOrderUrl(String orderNo);

    String getPayUrl(String orderNo, String payType);

    String getMacAddress();

    void startProductDetailActivity(Context context, String id, String title);

    void toOrderConfirmActivity(Context context, String id, String title);

    void startPlayVideo(Context context, String path);

    /**
     * Extends the two-argument form with videoId, videoType, title and three promotion values, all
     * passed as plain strings.
     */
    void startPlayVideo(Context context, String path, String videoId, String videoType, String title, String promotionUrl, String promotionTitle, String promotionPict);

    void startLivePlayer(Context context, String path);

    void startLivePlayer(Context context, String id, String path, String videoType, String title, String promotionUrl, String promotionTitle, String promotionPict);

    void registerHelper();

    void gotoH5(Context context, String title, String url);

    String getSwitch(String type);

    void startWithReferer(Context context, String url, String referer);

    /**
     * Takes a raw Class, so the compiler does not check that the target is an Activity.
     */
    void startActivity(Class activity, Context context, Bundle bundle);

    void goUserLogin();

    Fragment getFragment(String id, Bundle bundle);

    /**
     * Takes a raw List and returns a raw adapter, so element and view holder types go unchecked.
     */
    RecyclerView.Adapter getSuperRcvAdapter(List products , Activity activity);


}
