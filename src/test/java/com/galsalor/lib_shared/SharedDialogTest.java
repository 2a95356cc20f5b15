/*
 * Robolectric tests of the share board that ISharedService.showSharedBoard opens over a screen
 * built on MBaseActivity. Every test starts with the board shown for article n1001 with the
 * NEWS_DETAIL_SHARE_POSTER constant as the last argument. The tests check a WeChat web share, a
 * thumbnail that fails to load, and the poster screen. That screen asks the rule's server for the
 * poster itself and shares it, or toasts a failure when the server fails.
 */
package com.galsalor.lib_shared;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.ISharedService;
import com.galsalor.lib_shared.databinding.DialogSharedBinding;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.ui.share.Poster2ShareActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Reply;
import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SharedDialogTest {
    /**
     * The rule's server answers the thumbnail and poster requests and keeps what it received and
     * stored for the assertions.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /** A screen of the news modules (an MBaseActivity), as the share board needs one. */
    public static class Host extends MBaseActivity<DialogSharedBinding, ViewModel> {
        @Override
        protected int getLayoutRes() {
            return R.layout.dialog_shared;
        }

        @Override
        protected void createViewModel() {
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void onListener() {
        }
    }

    private Host host;

    @Before
    public void setUp() {
        // Cleared before the board opens so index 0 of the static list is this test's share.
        ShareAction.shared.clear();
        host = Robolectric.buildActivity(Host.class).setup().get();
        JGServiceFactory.getInstance().getService(ISharedService.class).showSharedBoard(host, "n1001",
                "https://m.app.example/share/article/n1001", "冬季养生", "喝一碗好汤", "", "2", CommonNet.NEWS_DETAIL_SHARE_POSTER);
    }

    @Test
    public void theBoardSharesThePageToWechat() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShareAction share = ShareAction.shared.get(0);
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        assertEquals("https://m.app.example/share/article/n1001", ((UMWeb) share.media).url);
        // The board's description becomes the web share's description.
        assertEquals("喝一碗好汤", ((UMWeb) share.media).description);
    }

    @Test
    public void aThumbnailThatFailsToLoadStillShares() {
        // A second board is opened whose thumbnail URL points at a missing path on the rule's
        // server, and it becomes the latest dialog.
        JGServiceFactory.getInstance().getService(ISharedService.class).showSharedBoard(host, "n1001",
                "https://m.app.example/share/article/n1001", "冬季养生", "喝一碗好汤", standIn.server.url() + "/thumb/missing", "2", CommonNet.NEWS_DETAIL_SHARE_POSTER);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        StandIn.idleUntil(() -> !ShareAction.shared.isEmpty());
        // When the thumbnail fails to load, the share still goes out with the placeholder mipmap
        // resource id as its thumb.
        assertEquals(R.mipmap.icon_placeholder_one, ((UMWeb) ShareAction.shared.get(0).media).thumb.source);
    }

    @Test
    public void thePosterIsAskedForAndSharedFromThePosterScreen() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_poster).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        // The board passes an empty posterUrl, so the poster screen must ask the server for the
        // poster.
        assertEquals("", started.getStringExtra("posterUrl"));
        Poster2ShareActivity poster = Robolectric.buildActivity(Poster2ShareActivity.class, started).setup().get();
        StandIn.idleUntil(() -> standIn.server.data("share").getJSONArray("posters").size() == 1);
        // The first request the server received is the poster request, typed articlePosterShare
        // and carrying the article URL as toUrl.
        Request asked = standIn.server.received().get(0);
        assertEquals("articlePosterShare", asked.param("shareType"));
        assertEquals("https://m.app.example/share/article/n1001", asked.param("toUrl"));

        StandIn.idleUntil(() -> {
            // The click is repeated on every idle round until a share is recorded, since an early
            // click may record nothing.
            poster.findViewById(R.id.tv_share_wx_circle).performClick();
            return !ShareAction.shared.isEmpty();
        });
        ShadowLooper.idleMainLooper(); // lets ButterKnife take clicks again
        ShareAction share = ShareAction.shared.get(0);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.platform);
        // The shared image is the poster URL the server stored for n1001.
        assertEquals(standIn.server.url() + "/poster/n1001.png", ((UMImage) share.media).source);
        // Sharing from the poster screen leaves the share board still showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedPosterIsToldOnThePosterScreen() {
        // The poster endpoint is made to fail, so the poster screen must report the failure.
        standIn.server.on("/api/homePage/v0/doAppArticleShare/app", request -> Reply.fail("1", "busy"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_poster).performClick();
        Robolectric.buildActivity(Poster2ShareActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // The wait ends once the network failure toast appears, read through
        // SharedCommonDialogTest.toast().
        StandIn.idleUntil(() -> "网络连接失败".equals(SharedCommonDialogTest.toast()));
    }
}
