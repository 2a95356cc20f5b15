/*
 * Exercises module services as the app registers them: the publish channel constant, the comment
 * switch read through IMainService, the visitor check that sends a visitor to the login tab, and
 * ARouter's jump by class name. MainActivity loads switch data from the StandIn rule's server into
 * the static App.switchData, which getSwitch reads. Tests therefore clear that static and rebuild
 * MainActivity to force a fresh load. Intents started outside an activity are read back from the
 * application's shadow.
 */
package com.galsalor.lib_common.provider;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.SPUtils;
import com.galsalor.lib_common.utils.SystemCheckUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.ui.mymain.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The module services as the app registers them, the switches they read and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The Robolectric application is the context whose shadow records screens started by the
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void thePublishChannelComesFromTheAppsService() {
        assertEquals("JGHW", AppConstants.PUBLISHCHANNEL);
        assertEquals("1", AppConstants.getAuthorType());
    }

    @Test
    public void theCommentSwitchFollowsTheServer() {
        IMainService main = JGServiceFactory.getInstance().getService(IMainService.class);
        // Clearing the static cache first shows the answer "0" that is given before any switch
        // data has loaded.
        App.switchData = null;
        assertEquals("0", main.getSwitch("comment"));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for MainActivity's request to fill App.switchData. With the server's initial data,
        // comment then reads "1" and is_control reads "0".
        StandIn.idleUntil(() -> App.switchData != null);
        assertEquals("1", main.getSwitch("comment"));
        assertEquals("0", main.getSwitch("is_control"));

        // Switches off the first entry of the common switchs array. The reload that follows turns
        // comment to "0", which shows that this entry is the comment switch.
        standIn.server.data("common").getJSONArray("switchs").getJSONObject(0).put("functionSwitch", "0");
        App.switchData = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.idleUntil(() -> App.switchData != null);
        assertEquals("0", main.getSwitch("comment"));
    }

    @Test
    public void aVisitorIsSentToLogInOnTheMineTab() {
        // A uuid such as c-1 is not a visitor, and the check starts nothing. A uuid such as
        // tourists-42 is a visitor, and the check itself starts MainActivity on the mine tab.
        SPUtils.getInstance("sp_user").put("sp_customerUuid", "c-1");
        assertFalse(SystemCheckUtils.checkUserIsTourists());
        assertNull(shadowOf(app).getNextStartedActivity());

        SPUtils.getInstance("sp_user").put("sp_customerUuid", "tourists-42");
        assertTrue(SystemCheckUtils.checkUserIsTourists());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("mine", login.getStringExtra("tab"));
    }

    @Test
    public void theRouterOpensANamedScreenAndReportsAnAbsentOne() {
        Bundle bundle = new Bundle();
        bundle.putString("posterUrl", "p.png");
        // jumpActivity takes a fully qualified class name and carries the bundle's extras into the
        // started intent.
        ARouter.getInstance().jumpActivity(MainActivity.class.getName(), bundle);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p.png", opened.getStringExtra("posterUrl"));

        // A class name that does not resolve starts nothing and shows a toast instead.
        ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.share.NoSuchActivity", bundle);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("页面不存在", ShadowToast.getTextOfLatestToast());
    }
}
