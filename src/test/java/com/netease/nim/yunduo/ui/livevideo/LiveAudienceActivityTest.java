/*
 * Checks the live room and recorded video screens: stream playing, state, visit heartbeats,
 * following the anchor, coupons, products, likes, shares, and replies that arrive after close.
 * Tests drive the Activities through their presenter methods and views, and push room messages on
 * group g1 with RoomChannel.send. Popups and dialogs sit in their own windows, so tap and shown
 * search all windows from newest to oldest for a TextView with the exact text. Tests read JSON
 * objects from the server's data(...) once and then wait for the app's requests to change them.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_author.activity.AuthorDetailsActivity;
import com.galsalor.lib_author.bean.AuthorBean;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Reply;
import backend.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;
import live.RoomChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveAudienceActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static Intent roomIntent() {
        // All extras are strings, member_count included; the player view is expected to show
        // pull_url.
        return new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class)
                .putExtra("user_id", "c001").putExtra("pusher_id", "a1").putExtra("room_id", "r1")
                .putExtra("member_count", "25").putExtra("group_id", "g1").putExtra("pull_url", "rtmp://live.example/g1");
    }

    private static Intent videoIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("pusher_id", "a1").putExtra("room_id", "v1").putExtra("file_id", "file-v1")
                .putExtra("member_count", "0").putExtra("title_name", "三分钟看懂膳食宝塔").putExtra("praise", "5").putExtra("isPraise", "0");
    }

    private LiveAudienceActivity room() {
        LiveAudienceActivity room = Robolectric.buildActivity(LiveAudienceActivity.class, roomIntent()).setup().get();
        // The anchor name and the like count arrive in separate replies, so the wait holds until
        // both are shown.
        StandIn.idleUntil(() -> text(room, R.id.tv_live_anchor).equals("王健康") && text(room, R.id.tv_live_like).equals("♥ 12"));
        return room;
    }

    private VideoPlayerActivity video() {
        VideoPlayerActivity video = Robolectric.buildActivity(VideoPlayerActivity.class, videoIntent()).setup().get();
        StandIn.idleUntil(() -> text(video, R.id.tv_live_title).equals("三分钟看懂膳食宝塔") && text(video, R.id.tv_live_anchor).equals("王健康"));
        return video;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<Request> received(String path) {
        List<Request> found = new ArrayList<>();
        for (Request request : standIn.server.received()) {
            // A request matches when its URL path ends with the given text or when its real-path
            // header equals it exactly.
            if (request.path.endsWith(path) || path.equals(request.headers.get("real-path"))) {
                found.add(request);
            }
        }
        return found;
    }

    /** Taps the text in the newest window (a popup above the screen) that shows it, once one does. */
    private static void tap(String text) {
        StandIn.idleUntil(() -> shown(text) != null);
        View view = shown(text);
        // The matched text may be a label inside a clickable row, so the walk climbs parents to
        // the first view with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View shown(String text) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // The scan starts from the last window added, so text in a popup is found before the same
        // text on the screen below it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // The search is depth-first and returns the first exact match in child order.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theRoomPlaysItsStreamWithItsStateAnchorAndVisitHeartbeat() {
        LiveAudienceActivity room = room();
        assertEquals("playing\nrtmp://live.example/g1", text(room, R.id.tv_live_player));
        assertEquals("25 人观看", text(room, R.id.tv_live_members));
        // The state text and the products button both depend on the live status reply.
        StandIn.idleUntil(() -> text(room, R.id.tv_live_state).equals("直播状态 1") && room.tvProducts.getVisibility() == View.VISIBLE);
        StandIn.idleUntil(() -> received("createLiveVisitHistory/app").size() == 1);
        standIn.idleUntilQuiet(1000);
        JSONObject visit = standIn.server.data("live").getJSONArray("visits").getJSONObject(0);
        assertEquals("r1", visit.getString("liveId"));
        // Moves the looper clock forward 10 s so the heartbeat fires; the visit record then shows
        // 10 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        StandIn.idleUntil(() -> visit.getIntValue("seconds") == 10);
        // After pause, 30 more simulated seconds bring no second heartbeat, so the count stays at
        // one.
        room.presenter.onPause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, received("updLiveVisitHistoryHeartbeat/app").size());
    }

    @Test
    public void failuresThatComeAfterTheRoomOrVideoIsClosedAreDropped() {
        // The first request of each screen answers 500, so failure handling runs after the screens
        // are destroyed; each request is still logged once.
        standIn.server.on("/api/visit/v0/createLiveVisitHistory/app", request -> Reply.status(500));
        standIn.server.on("/api/CTerminalStudio/v0/getVideoDataById/app", request -> Reply.status(500));
        standIn.server.on("/api/CTerminalStudio/v0/popupWindow/app", request -> Reply.status(500));
        Robolectric.buildActivity(LiveAudienceActivity.class, roomIntent()).create().start().resume().pause().stop().destroy();
        Robolectric.buildActivity(VideoPlayerActivity.class, videoIntent()).create().destroy();
        standIn.idleUntilQuiet(300);
        assertEquals(1, received("createLiveVisitHistory/app").size());
        assertEquals(1, received("getVideoDataById/app").size());
    }

    @Test
    public void offlineOrAnUnknownStreamStopsThePlayer() {
        LiveAudienceActivity room = room();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the status request fails at once, so the state is asserted
        // without idling.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        room.presenter.requestLiveStatus();
        assertEquals("直播连接失败：error", text(room, R.id.tv_live_state));
        assertEquals("stopped", room.player.getState());

        // Group g404 has no stream on the server, which is expected to give the not-found state
        // and a stopped player.
        Intent unknown = new Intent(room, LiveAudienceActivity.class).putExtra("room_id", "r1").putExtra("group_id", "g404");
        shadowOf(connectivity).setActiveNetworkInfo(online);
        LiveAudienceActivity other = Robolectric.buildActivity(LiveAudienceActivity.class, unknown).setup().get();
        StandIn.idleUntil(() -> text(other, R.id.tv_live_state).equals("直播连接失败：直播流不存在"));
        assertEquals("stopped", other.player.getState());
    }

    @Test
    public void theAnchorCardFollowsAndOpensTheAuthor() {
        LiveAudienceActivity room = room();
        // Tapping follow on the anchor card sets isFocusOn to 1 and raises fansAmount from 107 to
        // 108.
        room.presenter.showAnchorInfo(room.tvFollow);
        tap("关注");
        JSONObject anchor = standIn.server.data("author").getJSONArray("authors").getJSONObject(0);
        StandIn.idleUntil(() -> text(room, R.id.tv_live_follow).equals("已关注"));
        assertEquals(1, anchor.getIntValue("isFocusOn"));
        assertEquals(108, anchor.getIntValue("fansAmount"));
        // The follow view in the room itself unfollows, so fansAmount drops back to 107.
        room.findViewById(R.id.tv_live_follow).performClick();
        StandIn.idleUntil(() -> text(room, R.id.tv_live_follow).equals("关注"));
        assertEquals(107, anchor.getIntValue("fansAmount"));

        room.presenter.showAnchorInfo(room.tvFollow);
        StandIn.idleUntil(() -> shown("王健康，分享健康知识。") != null);
        // The card's home button starts AuthorDetailsActivity carrying an AuthorBean for anchor
        // a1.
        tap("主页");
        Intent author = shadowOf(room).getNextStartedActivity();
        assertEquals(AuthorDetailsActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("a1", ((AuthorBean) author.getSerializableExtra("itemBean")).getAuthorId());
    }

    @Test
    public void couponsAreListedAndCollectedAlsoWhenTheRoomPushesOne() {
        LiveAudienceActivity room = room();
        room.findViewById(R.id.tv_live_coupons).performClick();
        StandIn.idleUntil(() -> shown("¥30 代金券") != null);
        tap("领取");
        JSONArray collected = standIn.server.data("live").getJSONArray("collected");
        StandIn.idleUntil(() -> "领取成功".equals(toast()));
        assertEquals("[\"cp01\"]", collected.toJSONString());

        // A CASH_COUPON message opens a dialog, and its positive button collects cp02 as the
        // second entry.
        RoomChannel.send("g1", RoomChannel.CASH_COUPON, "{\"cashCouponNo\":\"cp02\",\"money\":\"30\"}");
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("主播发放了 ¥30 代金券", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(() -> collected.size() == 2);
        assertEquals("cp02", collected.getString(1));
        StandIn.idleUntil(() -> shown("已领取") != null);

        // The same coupon pushed again opens a new dialog, and collecting it again ends in the
        // already-collected toast.
        RoomChannel.send("g1", RoomChannel.CASH_COUPON, "{\"cashCouponNo\":\"cp02\",\"money\":\"30\"}");
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(() -> "已领取过该优惠券".equals(toast()));
    }

    @Test
    public void productsAreListedPushedAndOpenedInTheRoomsChannel() {
        LiveAudienceActivity room = room();
        room.findViewById(R.id.tv_live_products).performClick();
        StandIn.idleUntil(() -> shown("商品列表 LIVE r1") != null);
        // A row reads index, name, two spaces, then price; row 2 opens p002 with channel LIVE r1.
        tap("2. 液体钙软胶囊 90粒  ¥89.0");
        Intent opened = shadowOf(room).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p002", opened.getStringExtra("productUuid"));
        assertEquals("LIVE r1", opened.getStringExtra("channelType") + " " + opened.getStringExtra("channelId"));
        // The buy button opens p001 without channel extras.
        tap("去购买");
        opened = shadowOf(room).getNextStartedActivity();
        assertEquals("p001", opened.getStringExtra("productUuid"));
        assertEquals(null, opened.getStringExtra("channelType"));

        // A GOODS message shows the named product in the popup until GOODS_OVER hides it.
        RoomChannel.send("g1", RoomChannel.GOODS, "p001");
        StandIn.idleUntil(() -> room.tvPopup.getVisibility() == View.VISIBLE);
        assertEquals("讲解中：维生素C咀嚼片 60片", text(room, R.id.tv_live_popup));
        room.tvPopup.performClick();
        assertEquals("p001", shadowOf(room).getNextStartedActivity().getStringExtra("productUuid"));
        RoomChannel.send("g1", RoomChannel.GOODS_OVER, "");
        StandIn.idleUntil(() -> room.tvPopup.getVisibility() == View.GONE);
    }

    @Test
    public void heartLikesWithinHalfASecondAreSentWithTheNextTap() throws Exception {
        LiveAudienceActivity room = room();
        // The first tap after a pause of over half a second shows 13 at once. The two quick taps
        // after it are held, and the next tap after another pause must bring 16 and a second like
        // request with count 2.
        Thread.sleep(600);
        room.tvLike.performClick();
        room.tvLike.performClick();
        room.tvLike.performClick();
        StandIn.idleUntil(() -> text(room, R.id.tv_live_like).equals("♥ 13"));
        Thread.sleep(600);
        room.tvLike.performClick();
        StandIn.idleUntil(() -> text(room, R.id.tv_live_like).equals("♥ 16"));
        assertEquals("2", received("/public/mediaLike/like").get(1).param("count"));
    }

    @Test
    public void theVideoPlaysItsFileShowsItsInfoAndCountsLikesAndPlays() {
        VideoPlayerActivity video = video();
        assertEquals("playing\nfile-v1", text(video, R.id.tv_live_player));
        StandIn.idleUntil(() -> text(video, R.id.tv_live_popup).equals("讲解中：乳清蛋白粉 900g"));
        JSONObject data = standIn.server.data("live").getJSONArray("videos").getJSONObject(0);
        // Opening the video sends amountOperation with its file id, which raises playAmount to
        // 12801.
        StandIn.idleUntil(() -> data.getIntValue("playAmount") == 12801);
        assertEquals("file-v1", received("amountOperation/app").get(0).param("fileId"));
        // Each tap toggles praiseState on the server between 1 and 0, and the shown count between
        // 6 and 5.
        video.tvLike.performClick();
        StandIn.idleUntil(() -> text(video, R.id.tv_live_like).equals("♥ 6"));
        assertEquals(1, data.getIntValue("praiseState"));
        video.tvLike.performClick();
        StandIn.idleUntil(() -> text(video, R.id.tv_live_like).equals("♥ 5"));
        assertEquals(0, data.getIntValue("praiseState"));

        video.tvProducts.performClick();
        tap("2. 维生素C咀嚼片 60片  ¥39.9");
    }

    @Test
    public void aVideoOpenedLikeTheAuthorsWorksShowsAndTogglesItsOwnLike() {
        // The extras of AllMoveVideoActivity, which carry no praise.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("pusher_id", "a1").putExtra("room_id", "v2").putExtra("file_id", "file-v2")
                .putExtra("member_count", "950").putExtra("title_name", "早餐搭配");
        // With no praise extras, the count 8 and the selected state come from the server's video
        // v2.
        VideoPlayerActivity video = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> text(video, R.id.tv_live_like).equals("♥ 8"));
        assertTrue(video.tvLike.isSelected());
        video.tvLike.performClick();
        StandIn.idleUntil(() -> text(video, R.id.tv_live_like).equals("♥ 7"));
        assertFalse(video.tvLike.isSelected());
        assertEquals(0, standIn.server.data("live").getJSONArray("videos").getJSONObject(1).getIntValue("praiseState"));
    }

    @Test
    public void aShareCountsAForwardAndItsPosterOpensThePosterScreen() {
        LiveAudienceActivity room = room();
        JSONObject data = standIn.server.data("live").getJSONArray("rooms").getJSONObject(0);
        data.put("cover", "");
        room.findViewById(R.id.tv_live_share).performClick();
        StandIn.idleUntil(() -> room.shareDialog != null && room.shareDialog.isShowing());
        room.shareDialog.findViewById(R.id.ll_wx).performClick();
        // The wx option records a ShareAction whose web media links to the room's share page, and
        // forwardingAmount then reaches 1.
        assertEquals("https://h5.example/live/share?id=r1", ((UMWeb) ShareAction.shared.get(ShareAction.shared.size() - 1).media).url);
        StandIn.idleUntil(() -> data.getIntValue("forwardingAmount") == 1);

        VideoPlayerActivity video = video();
        video.findViewById(R.id.tv_live_share).performClick();
        StandIn.idleUntil(() -> video.shareDialog != null && video.shareDialog.isShowing());
        // The poster option closes the dialog and starts a screen whose posterUrl joins the server
        // URL, the video id and the share link as toUrl.
        video.shareDialog.findViewById(R.id.ll_poster).performClick();
        StandIn.idleUntil(() -> !video.shareDialog.isShowing());
        assertEquals(standIn.server.url() + "/poster/v1.png?toUrl=https://h5.example/live/share?id=v1",
                shadowOf(video).getNextStartedActivity().getStringExtra("posterUrl"));
    }
}
