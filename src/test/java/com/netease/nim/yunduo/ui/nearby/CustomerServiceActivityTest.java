/*
 * Starts the customer service web screen with a page URL in the param_url extra. It checks that
 * the WebView, taken as the first child of the container field, loads that URL and never allows
 * mixed content. It then checks that the back icon finishes the screen. Last, it checks that
 * running the lifecycle through to destroy clears the container field and destroys the WebView.
 */
package com.netease.nim.yunduo.ui.nearby;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.netease.nim.yunduo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    @Test
    public void opensThePageInItsBoundContainerAndBackFinishesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class)
                .putExtra("param_url", "https://api.app.example/kefu/chat");
        ActivityController<CustomerServiceActivity> controller = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup();
        CustomerServiceActivity activity = controller.get();

        WebView webView = (WebView) activity.container.getChildAt(0);
        assertEquals("https://api.app.example/kefu/chat", shadowOf(webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());

        activity.findViewById(R.id.iv_cs_back).performClick();
        assertTrue(activity.isFinishing());

        // Pause and stop come before destroy to match the real lifecycle. The WebView is kept in a
        // local so it can still be checked after the field is cleared.
        controller.pause().stop().destroy();
        assertNull(activity.container);
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}
