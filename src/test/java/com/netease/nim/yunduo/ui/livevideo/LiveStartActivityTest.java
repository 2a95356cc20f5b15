/*
 * Drives the live-start screen under Robolectric against the data held by the StandIn rule's
 * server. The tests cover the anchor header, the location upload, starting and stopping the push,
 * sharing, the H5 panels, the like count, and the viewer card's mute, block and cancel actions.
 * Each test builds the screen through anchor(), which waits until the header is loaded. Assertions
 * read server state through room(), the request log through last(), and on-screen text through the
 * text helpers. Latch-gated handlers hold replies back so they can check that answers arriving
 * after a card or screen has closed leave the UI as it was.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.permission.ApplyPermissionActivity;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import backend.Reply;
import backend.Request;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;
import live.RoomChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveStartActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The room id goes into both id and liveId, so a test names a room once. The group is the chat
     * group that mute requests carry, which the g2 assertion in the recreate test relies on.
     */
    private static Intent intent(String room, String group) {
        return new Intent(RuntimeEnvironment.getApplication(), LiveStartActivity.class)
                .putExtra("id", room).putExtra("liveId", room).putExtra("authorId", "a1").putExtra("groupId", group)
                .putExtra("title", "冬季进补怎么吃").putExtra("token", "tk").putExtra("userType", "1");
    }

    private LiveStartActivity anchor() {
        // setup() runs create through resume. The wait needs all three header texts because they
        // can arrive from separate replies, and any one of them may still be missing after the
        // others.
        LiveStartActivity anchor = Robolectric.buildActivity(LiveStartActivity.class, intent("r1", "g1")).setup().get();
        StandIn.idleUntil(() -> text(anchor, R.id.tv_live_anchor).equals("王健康") && text(anchor, R.id.tv_live_like).equals("♥ 12")
                && text(anchor, R.id.tv_live_state).equals("直播状态 1"));
        return anchor;
    }

    private JSONObject room() {
        // Reads the first seeded room straight from the server data, so assertions see what
        // requests changed there rather than what the screen shows.
        return standIn.server.data("live").getJSONArray("rooms").getJSONObject(0);
    }

    private static String text(LiveStartActivity anchor, int id) {
        return text(anchor.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String last(String path) {
        // Stays null when no request matches.
        String found = null;
        for (Request request : standIn.server.received()) {
            // Scans every received request and keeps the latest match. A request matches when its
            // path ends with the argument or its real-path header equals it exactly, but the path
            // is what gets returned. For a proxied call that means the proxy path, which is why
            // the likes test expects /api/api-proxy/call/app.
            found = request.path.endsWith(path) || path.equals(request.headers.get("real-path")) ? request.path : found;
        }
        return found;
    }

    @Test
    public void theAnchorSetsUpLocatesAndStartsAndEndsThePush() {
        LiveStartActivity anchor = anchor();
        assertEquals("粉丝 107", text(anchor, R.id.tv_live_members));
        // The setting entry shows the screen has already sent its setup request before the
        // location step begins.
        StandIn.idleUntil(() -> room().containsKey("setting"));
        // The permission and the last known location are both in place before the permission
        // screen the anchor started is created, so anything that screen triggers can already see
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location at = new Location(LocationManager.NETWORK_PROVIDER);
        at.setLongitude(116.4);
        at.setLatitude(39.9);
        shadowOf((LocationManager) anchor.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, at);
        Robolectric.buildActivity(ApplyPermissionActivity.class, shadowOf(anchor).getNextStartedActivity()).create();
        // The room stores the coordinates as strings, here the 39.9 and 116.4 from the location
        // set above.
        StandIn.idleUntil(() -> "39.9".equals(room().getString("latitude")));
        assertEquals("116.4", room().getString("longitude"));

        // The same button starts and ends the push. After the first click its label switches to
        // the end text, and the second click stops the pusher and moves the room to status 3.
        anchor.findViewById(R.id.tv_live_push).performClick();
        StandIn.idleUntil(() -> "pushing".equals(anchor.pusher.getState()));
        // The player text is the pusher state, a newline, the push URL ending in group g1, a
        // space, and the group id.
        assertEquals("pushing\nrtmp://push.example/live/g1 g1", text(anchor, R.id.tv_live_player));
        assertEquals("结束直播", text(anchor, R.id.tv_live_push));
        anchor.findViewById(R.id.tv_live_push).performClick();
        StandIn.idleUntil(() -> text(anchor, R.id.tv_live_state).equals("直播状态 3"));
        assertEquals("stopped", anchor.pusher.getState());
        assertEquals(3, room().getIntValue("status"));
    }

    @Test
    public void theLiveSharesItsLinkAndPosterAndAnEndedOneItsAppointment() {
        LiveStartActivity anchor = anchor();
        anchor.findViewById(R.id.tv_live_share).performClick();
        StandIn.idleUntil(() -> anchor.shareDialog != null && anchor.shareDialog.isShowing());
        // Choosing the poster closes the dialog and starts an activity whose posterUrl extra is
        // the server's poster image for r1, with the H5 share page as toUrl.
        anchor.shareDialog.findViewById(R.id.ll_poster).performClick();
        StandIn.idleUntil(() -> !anchor.shareDialog.isShowing());
        assertEquals(standIn.server.url() + "/poster/r1.png?toUrl=https://h5.example/live/share?id=r1",
                shadowOf(anchor).getNextStartedActivity().getStringExtra("posterUrl"));
        // The suffix Share/app matches both share requests, so this reads whichever came last,
        // here the live share.
        assertTrue(last("Share/app").endsWith("doAppLiveShare/app"));

        // Once the server room is at status 3 and the presenter asks again, the header shows the
        // ended state, and the share button then sends the appointment share instead.
        room().put("status", 3);
        anchor.presenter.requestLiveStatus();
        StandIn.idleUntil(() -> text(anchor, R.id.tv_live_state).equals("直播状态 3"));
        anchor.findViewById(R.id.tv_live_share).performClick();
        StandIn.idleUntil(() -> last("Share/app").endsWith("toAppointmentShare/app"));
    }

    @Test
    public void thePanelsShowTheRoomsH5PagesAndTheLikesAreCounted() {
        LiveStartActivity anchor = anchor();
        String h5 = standIn.server.url() + "/live/";
        // Every panel button loads a different H5 page into the same panel WebView. The query is
        // built from the intent extras: token tk, room r1, author a1 as userId, group g1 as
        // liveChatId, and userType 1.
        anchor.findViewById(R.id.tv_live_products).performClick();
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.ll_live_panel).getVisibility());
        assertEquals(h5 + "liveProducts?token=tk&liveRoomId=r1&userType=1&liveState=1", shadowOf(anchor.panel).getLastLoadedUrl());
        anchor.findViewById(R.id.tv_live_coupons).performClick();
        assertEquals(h5 + "couponList?token=tk&liveRoomId=r1&userType=1&backPopup=true", shadowOf(anchor.panel).getLastLoadedUrl());
        anchor.findViewById(R.id.tv_live_set).performClick();
        assertEquals(h5 + "liveSet?token=tk&userId=a1&liveRoomId=r1&liveChatId=g1&userType=1&isMirror=false", shadowOf(anchor.panel).getLastLoadedUrl());
        anchor.findViewById(R.id.tv_live_panel_close).performClick();
        assertEquals(View.GONE, anchor.findViewById(R.id.ll_live_panel).getVisibility());

        room().put("likes", 20);
        // The like count is read again through the presenter. The request goes through the proxy,
        // so last() finds it by its real-path header and returns the proxy path.
        anchor.presenter.likeLikeGet();
        StandIn.idleUntil(() -> text(anchor, R.id.tv_live_like).equals("♥ 20"));
        assertEquals("/api/api-proxy/call/app", last("/public/mediaLike/likeCount"));
    }

    @Test
    public void aViewersCardShowsTheProfileAndMutesOrBlocksAfterTheConfirmation() {
        LiveStartActivity anchor = anchor();
        // A chat message published to group g1 shows as one row: the sender name and the content
        // joined by a full-width colon.
        RoomChannel.send("g1", RoomChannel.CHAT, "{\"userId\":\"c0001\",\"senderName\":\"张伟\",\"content\":\"你好\"}");
        ListView chat = anchor.findViewById(R.id.lv_live_chat);
        StandIn.idleUntil(() -> chat.getCount() == 1);
        assertEquals("张伟：你好", chat.getItemAtPosition(0));
        // Tapping the row opens the card fragment tagged guest, which fills in from the profile
        // reply.
        chat.performItemClick(null, 0, 0);
        StandIn.idleUntil(() -> guest(anchor) != null && text(guest(anchor), R.id.guest_introduce_text).equals("爱好跑步和做饭"));
        assertEquals("张伟", text(guest(anchor), R.id.guest_name_text));
        // The report button leaves the card open, and the assertion below checks that.
        guest(anchor).findViewById(R.id.guest_jb_text).performClick();
        StandIn.idleUntil(() -> true); // a tap's debounce ends on the main looper
        assertTrue(guest(anchor) != null);
        guest(anchor).findViewById(R.id.guest_jy_text).performClick();
        // Muting sends the group and a one-member account list to the server, shows a toast and
        // closes the card.
        StandIn.idleUntil(() -> "张伟 已被禁言".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject muted = standIn.server.data("live").getJSONArray("muted").getJSONObject(0);
        assertEquals("g1 [\"c0001\"]", muted.getString("GroupId") + " " + muted.getJSONArray("Members_Account"));
        assertEquals(null, guest(anchor));

        chat.performItemClick(null, 0, 0);
        standIn.idleUntilQuiet(300); // the profile's answers are in before the card closes
        // The block button asks for confirmation. Clicking the positive button only dismisses the
        // dialog and the card stays open. The second attempt's negative button is the one that
        // records the block.
        guest(anchor).findViewById(R.id.guest_lh_text).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(() -> !confirm.isShowing());
        StandIn.idleUntil(() -> true);
        guest(anchor).findViewById(R.id.guest_lh_text).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        StandIn.idleUntil(() -> "张伟 已被拉黑".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject blocked = standIn.server.data("live").getJSONArray("blacklist").getJSONObject(0);
        // The block is stored with the anchor a1 as From_Account and the viewer as To_Account.
        assertEquals("a1 c0001", blocked.getString("From_Account") + " " + blocked.getString("To_Account"));
        assertEquals(null, guest(anchor));

        chat.performItemClick(null, 0, 0);
        standIn.idleUntilQuiet(300); // the profile's answers are in before the card closes
        // The cancel button closes the card without sending a mute or a block.
        guest(anchor).findViewById(R.id.guest_qx_text).performClick();
        StandIn.idleUntil(() -> guest(anchor) == null);
    }

    /**
     * A chat entity holding only the viewer's id and name, parsed by fastjson. It lets a test open
     * the card directly through showGuest, without a chat row.
     */
    private static final TCChatEntity VIEWER = JSONObject.parseObject("{\"userId\":\"c0001\",\"senderName\":\"张伟\"}", TCChatEntity.class);

    @Test
    public void repliesThatComeAfterTheRoomOrTheCardIsClosedAreDropped() {
        LiveStartActivity anchor = anchor();
        CountDownLatch closed = new CountDownLatch(1);
        // This handler blocks until the latch opens, and that happens only after the card has been
        // closed. The profile reply therefore lands on a dismissed card.
        standIn.server.on("/api/user/center/v0/getPersonInfo/app", request -> {
            closed.await();
            return Reply.ok("0", new JSONObject());
        });
        anchor.showGuest(VIEWER);
        guest(anchor).findViewById(R.id.guest_qx_text).performClick();
        closed.countDown();
        // Registered after the first screen has loaded, so only the second, short-lived screen
        // gets the failure. That screen is created and destroyed at once, and neither late reply
        // may reopen the card or change the first screen's header.
        standIn.server.on("/api/media/v0/liveStatus/app", request -> Reply.status(500));
        Robolectric.buildActivity(LiveStartActivity.class, intent("r1", "g1")).create().destroy();
        standIn.idleUntilQuiet(300);
        assertEquals(null, guest(anchor));
        assertEquals("王健康", text(anchor, R.id.tv_live_anchor));
    }

    @Test
    public void aViewersCardActsInItsOwnRoomAndARecreatedOneCloses() {
        LiveStartActivity first = anchor();
        first.showGuest(VIEWER);
        guest(first).findViewById(R.id.guest_qx_text).performClick();
        StandIn.idleUntil(() -> guest(first) == null);
        // A second screen for room r2 and group g2. Muting from its card must target g2, not the
        // group of the card opened earlier on the first screen.
        ActivityController<LiveStartActivity> second = Robolectric.buildActivity(LiveStartActivity.class, intent("r2", "g2")).setup();
        second.get().showGuest(VIEWER);
        standIn.idleUntilQuiet(300);
        guest(second.get()).findViewById(R.id.guest_jy_text).performClick();
        StandIn.idleUntil(() -> "张伟 已被禁言".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("g2", standIn.server.data("live").getJSONArray("muted").getJSONObject(0).getString("GroupId"));

        second.get().showGuest(VIEWER);
        // Recreating while a card shows must end with the fetch-failure toast and no card on the
        // new activity.
        second.recreate();
        StandIn.idleUntil(() -> "数据获取失败...".equals(ShadowToast.getTextOfLatestToast()) && guest(second.get()) == null);
    }

    /** The viewer's card while it shows. */
    private static View guest(LiveStartActivity anchor) {
        Fragment card = anchor.getSupportFragmentManager().findFragmentByTag("guest");
        // A fragment found by tag but no longer added counts as closed, so a card that is being
        // removed reads as null.
        return card == null || !card.isAdded() ? null : card.getView();
    }
}
