/*
 * Checks the replay detail screen: its product line, the product list web view, deleting the
 * replay, playing it and sharing its poster. intent builds the extras of a replay of room r1 for a
 * given playback id. playBack waits until the product text is shown, which marks the replay's data
 * as loaded. The replays array from data("live") is taken before the screens start and checked
 * after, so a delete shows as a change in its size.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LivePlayBackActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static Intent intent(String playbackId) {
        // haveProduct is an int extra and the rest are strings; fileId is derived from the
        // playback id, so pb2 gives "file-pb2".
        return new Intent(RuntimeEnvironment.getApplication(), LivePlayBackActivity.class)
                .putExtra("id", "r1").putExtra("liveId", "r1").putExtra("playbackId", playbackId).putExtra("authorId", "a1")
                .putExtra("title", "冬季进补怎么吃 回放").putExtra("token", "t1").putExtra("fileId", "file-" + playbackId)
                .putExtra("productId", "p002").putExtra("userType", "1").putExtra("haveProduct", 1);
    }

    private LivePlayBackActivity playBack(String playbackId) {
        LivePlayBackActivity screen = Robolectric.buildActivity(LivePlayBackActivity.class, intent(playbackId)).setup().get();
        StandIn.idleUntil(() -> screen.tvProduct.getVisibility() == View.VISIBLE);
        return screen;
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theReplayShowsItsProductOpensItAndTheRoomsProductPage() {
        LivePlayBackActivity screen = playBack("pb1");
        assertEquals("冬季进补怎么吃 回放", ((TextView) screen.findViewById(R.id.tv_playback_title)).getText().toString());
        assertEquals("回放商品：液体钙软胶囊 90粒", screen.tvProduct.getText().toString());
        screen.tvProduct.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p002", opened.getStringExtra("productUuid"));

        screen.findViewById(R.id.tv_playback_products).performClick();
        assertEquals(View.VISIBLE, screen.wvProducts.getVisibility());
        // The list URL joins the server URL with the token, room and user type, plus fixed
        // liveState 0, sourceType live and backPopup true.
        assertEquals(standIn.server.url() + "/live/liveProductList?token=t1&liveRoomId=r1&userType=1&liveState=0&sourceType=live&backPopup=true",
                shadowOf(screen.wvProducts).getLastLoadedUrl());
    }

    @Test
    public void deletingRemovesTheReplayOnceAndClosesTheScreen() {
        JSONArray replays = standIn.server.data("live").getJSONArray("replays");
        LivePlayBackActivity screen = playBack("pb1");
        // Two screens show the same replay. The first delete removes pb1 and finishes its screen;
        // the second finds it gone, toasts and stays open.
        LivePlayBackActivity again = playBack("pb1");
        screen.findViewById(R.id.tv_playback_delete).performClick();
        StandIn.idleUntil(screen::isFinishing);
        assertEquals("回放已删除", toast());
        assertEquals(1, replays.size());
        assertEquals("pb2", replays.getJSONObject(0).getString("id"));

        again.findViewById(R.id.tv_playback_delete).performClick();
        StandIn.idleUntil(() -> "回放不存在".equals(toast()));
        assertTrue(!again.isFinishing());
    }

    @Test
    public void repliesThatComeAfterTheScreenIsClosedAreDropped() {
        JSONArray replays = standIn.server.data("live").getJSONArray("replays");
        // The screen is only created, and share and delete are tapped before it is destroyed. The
        // delete still leaves one replay on the server, and both late replies must be dropped
        // without error.
        ActivityController<LivePlayBackActivity> closed = Robolectric.buildActivity(LivePlayBackActivity.class, intent("pb1")).create();
        closed.get().findViewById(R.id.tv_playback_share).performClick();
        closed.get().findViewById(R.id.tv_playback_delete).performClick();
        closed.destroy();
        standIn.idleUntilQuiet(300);
        assertEquals(1, replays.size());
    }

    @Test
    public void theReplayPlaysItsFile() {
        LivePlayBackActivity screen = playBack("pb2");
        screen.findViewById(R.id.tv_playback_play).performClick();
        Intent replay = shadowOf(screen).getNextStartedActivity();
        // The play button passes author a1 and room r1 as videoId, and the replay player built
        // from that Intent shows file-pb2.
        assertEquals("a1 r1", replay.getStringExtra("authorId") + " " + replay.getStringExtra("videoId"));
        VideoReplayActivity player = Robolectric.buildActivity(VideoReplayActivity.class, replay).setup().get();
        assertEquals("playing\nfile-pb2", ((TextView) player.findViewById(R.id.tv_replay_player)).getText().toString());
    }

    @Test
    public void theReplaysShareGivesItsLinkAndPoster() {
        LivePlayBackActivity screen = playBack("pb1");
        screen.findViewById(R.id.tv_playback_share).performClick();
        StandIn.idleUntil(() -> screen.shareDialog != null && screen.shareDialog.isShowing());
        screen.shareDialog.findViewById(R.id.ll_poster).performClick();
        StandIn.idleUntil(() -> !screen.shareDialog.isShowing());
        // The poster URL joins the server URL, the playback id and the replay's share link as
        // toUrl.
        assertEquals(standIn.server.url() + "/poster/pb1.png?toUrl=https://h5.example/live/share?id=pb1",
                shadowOf(screen).getNextStartedActivity().getStringExtra("posterUrl"));
    }
}
