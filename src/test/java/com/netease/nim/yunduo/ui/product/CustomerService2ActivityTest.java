/*
 * Exercises the second customer service screen, which takes a title and a URL from its intent and
 * shows the page in a WebView placed as the first child of detailContent. The first test drives
 * the WebViewClient by hand: links stay in the same view, and the content is revealed only once a
 * page finishes. The other two tests drive the two file chooser paths. Each feeds back an OK
 * result and then a cancelled one and records what the callback receives.
 */
package com.netease.nim.yunduo.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.netease.nim.yunduo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerService2ActivityTest {
    private static final String URL = "https://service.vendor.example/web/index.php?productUuid=p001";

    /**
     * Builds the screen with the same title and url extras that the product detail screen sends
     * for its customer service function.
     */
    private CustomerService2Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerService2Activity.class)
                .putExtra("title", "在线客服").putExtra("url", URL);
        return Robolectric.buildActivity(CustomerService2Activity.class, intent).setup().get();
    }

    /**
     * Looks the WebView up on every call instead of caching it, which relies on it staying the
     * first child of detailContent.
     */
    private static WebView page(Activity screen) {
        return (WebView) ((ViewGroup) screen.findViewById(R.id.detailContent)).getChildAt(0);
    }

    @Test
    public void thePageLoadsKeepsItsLinksAndShowsWhenFinished() {
        CustomerService2Activity screen = start();
        assertEquals("在线客服", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        ShadowWebView page = shadowOf(page(screen));
        assertEquals(URL, page.getLastLoadedUrl());
        // The content stays INVISIBLE until onPageFinished runs.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.detailContent).getVisibility());
        // A return of true means the client handled the link itself. The next assertion shows it
        // did so by loading the link in the same WebView.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(page(screen), "https://service.vendor.example/web/chat"));
        assertEquals("https://service.vendor.example/web/chat", page.getLastLoadedUrl());
        page.getWebViewClient().onPageFinished(page(screen), "https://service.vendor.example/web/chat");
        // Finishing a page runs script by loading a javascript: URL, and only then does the
        // content become visible.
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.detailContent).getVisibility());
        screen.findViewById(R.id.backBtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFileChooserAnswersThePickedImageOrNothing() {
        CustomerService2Activity screen = start();
        List<Uri[]> answers = new ArrayList<>();
        Uri picked = Uri.parse("content://media/images/7");
        // OK comes first, then CANCELED. Both results carry the same picked image, so only the
        // result code decides the answer.
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            // onShowFileChooser must return true to keep the callback. Each round then expects a
            // new chooser launch whose wrapped intent asks for images.
            assertTrue(shadowOf(page(screen)).getWebChromeClient().onShowFileChooser(page(screen), answers::add, null));
            Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
            shadowOf(screen).receiveResult(chooser, result, new Intent().setData(picked));
        }
        // The OK round answers an array holding the picked Uri. The cancelled round answers an
        // empty array, not null.
        assertEquals(2, answers.size());
        assertArrayEquals(new Uri[]{picked}, answers.get(0));
        assertEquals(0, answers.get(1).length);
    }

    @Test
    public void theSingleFileChooserAnswersThePickedImageOrNothing() {
        CustomerService2Activity screen = start();
        List<Uri> answers = new ArrayList<>();
        Uri picked = Uri.parse("content://media/images/7");
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            screen.openFileChooserImpl(answers::add);
            Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(chooser, result, new Intent().setData(picked));
        }
        // The single-file path answers the picked Uri for OK and null for CANCELED, one call per
        // round.
        assertEquals(Arrays.asList(picked, null), answers);
    }
}
