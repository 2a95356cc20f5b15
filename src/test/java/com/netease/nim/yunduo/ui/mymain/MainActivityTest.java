package com.netease.nim.yunduo.ui.mymain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import backend.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void appStartsOnTheMainScreenWithTheCountsOfTheServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        StandIn.idleUntil(() -> !text(main, R.id.tv_mine_badge).isEmpty() && !text(main, R.id.tv_message_badge).isEmpty());
        assertEquals("消息 5", text(main, R.id.tv_message_badge));
        assertEquals("1:2 2:1 5:1 6:1", text(main, R.id.tv_message_kinds));
        assertEquals("我的 2", text(main, R.id.tv_mine_badge));
    }

    @Test
    public void readMessagesLeaveTheCount() {
        JSONArray messages = standIn.server.data("main").getJSONArray("messages");
        messages.getJSONObject(0).put("read", true);
        MainActivity main = start();
        StandIn.idleUntil(() -> !text(main, R.id.tv_message_badge).isEmpty());
        assertEquals("消息 4", text(main, R.id.tv_message_badge));
        assertEquals("1:1 2:1 5:1 6:1", text(main, R.id.tv_message_kinds));
    }

    @Test
    public void aRefusedCountShowsTheServerMessage() {
        standIn.server.on("/api/appinteface/innerMessageNew/getMessageAllCount", request -> Reply.fail("1001", "请先登录"));
        MainActivity main = start();
        StandIn.idleUntil(() -> "请先登录".equals(toast()));
        assertEquals("", text(main, R.id.tv_message_badge));
    }

    @Test
    public void theAdPrefetchCachesTheFirstAdAndClearsItWhenThereIsNone() {
        start();
        StandIn.idleUntil(() -> LocalCacheUtils.getCacheData("start_ad") != null);
        standIn.server.data("main").getJSONArray("ads").clear();
        start();
        StandIn.idleUntil(() -> LocalCacheUtils.getCacheData("start_ad") == null);
        assertNull(LocalCacheUtils.getCacheData("start_ad"));
    }
}
