/*
 * Checks the newspaper subscription screen from launch to payment. open() registers this test on
 * the default EventBus, starts the screen through the buy service as a detail screen would, clicks
 * pay and checks what Billing was asked. The two tests differ only in Billing.paid, set before
 * open(): unpaid keeps the screen and shows a toast, while paid posts one VirtualPayEvent and
 * finishes the screen. tearDown restores Billing and unregisters the test so no state carries into
 * the next test.
 */
package com.netease.nim.yunduo.ui.newspaper;

import android.app.Activity;
import android.content.Intent;

import com.galsalor.lib_common.bean.event.VirtualPayEvent;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IBuyService;
import com.netease.nim.yunduo.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import billing.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionNewspaperActivityTest {
    /**
     * Collects every VirtualPayEvent posted while this test is registered.
     */
    private final List<VirtualPayEvent> events = new ArrayList<>();

    @Subscribe
    public void onPayResultEvent(VirtualPayEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        Billing.paid = false;
        Billing.asked.clear();
        EventBus.getDefault().unregister(this);
    }

    private SubscriptionNewspaperActivity open() {
        // Registration happens before the screen is built so no event posted during setup or
        // payment is missed.
        EventBus.getDefault().register(this);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        JGServiceFactory.getInstance().getService(IBuyService.class)
                .startSubscriptionNewspaperActivity(detail, "n1002", "电子报第12期", "0", "12");
        // The screen is built from the intent the service started, so it gets the same extras it
        // would get in the app.
        Intent started = shadowOf(detail).getNextStartedActivity();
        SubscriptionNewspaperActivity screen = Robolectric.buildActivity(SubscriptionNewspaperActivity.class, started).setup().get();
        assertEquals("电子报第12期", screen.tvTitle.getText().toString());
        screen.findViewById(R.id.btn_pay).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take clicks again
        // The two recorded values are the last two arguments passed to the service, in reverse
        // order.
        assertEquals("[12 0]", Billing.asked.toString());
        return screen;
    }

    @Test
    public void theUnpaidSubscriptionKeepsThePaywall() {
        SubscriptionNewspaperActivity screen = open();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPaidSubscriptionTellsTheDetailScreenAndCloses() {
        Billing.paid = true;
        SubscriptionNewspaperActivity screen = open();
        assertEquals(1, events.size());
        assertTrue(screen.isFinishing());
    }
}
