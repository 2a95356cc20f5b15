/*
 * Checks that the display settings screen builds one switch per setting from the server and that
 * toggling one is saved. The screen adds its switches to setting_list once loading finishes. The
 * test flips the second switch, waits for the saved toast and reads the settings array back from
 * the server data.
 */
package com.netease.nim.yunduo.ui.mine.showsetting;

import android.widget.LinearLayout;
import android.widget.Switch;

import com.alibaba.fastjson.JSONArray;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShowSettingActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void eachSettingHasItsSwitchAndAChangeIsSaved() {
        ShowSettingActivity screen = Robolectric.buildActivity(ShowSettingActivity.class).setup().get();
        LinearLayout list = screen.findViewById(R.id.setting_list);
        StandIn.idleUntil(() -> list.getChildCount() == 3);
        Switch live = (Switch) list.getChildAt(1);
        assertEquals("直播开播提醒", live.getText().toString());
        assertFalse(live.isChecked());
        assertTrue(((Switch) list.getChildAt(0)).isChecked());
        // The first setting is still open after the save, so changing one switch leaves the stored
        // state of the others as it was.
        live.performClick();
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        JSONArray settings = standIn.server.data("orders").getJSONArray("settings");
        assertTrue(settings.getJSONObject(1).getBooleanValue("open"));
        assertTrue(settings.getJSONObject(0).getBooleanValue("open"));
    }
}
