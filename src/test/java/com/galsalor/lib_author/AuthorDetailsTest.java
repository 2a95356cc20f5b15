/*
 * Robolectric tests that open the author and topic detail screens through IAuthorService and drive
 * them by clicks and touch events. StandIn's server answers the app's requests; the tests read
 * what it received and its stored author data. The ARouter shadow records jumps to player screens
 * instead of performing them. Each test starts an AuthorActivity host, opens details from it and
 * then waits on view conditions before asserting texts, request parameters, router bundles and
 * whether a screen is finishing.
 */
package com.galsalor.lib_author;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.galsalor.lib_author.activity.AllMoveVideoActivity;
import com.galsalor.lib_author.activity.AuthorActivity;
import com.galsalor.lib_author.activity.AuthorDetailsActivity;
import com.galsalor.lib_author.fragment.AuthorFragment;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IAuthorService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.SPUtils;
import com.galsalor.lib_common.utils.view_model_utils.ViewModelBus;
import com.netease.nim.yunduo.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import backend.Request;

import static com.galsalor.lib_author.AuthorListTest.asked;
import static com.galsalor.lib_author.AuthorListTest.open;
import static com.galsalor.lib_author.AuthorListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The author and topic detail screen, its works tabs and the video pager they open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AuthorDetailsTest.RecordingRouter.class, instrumentedPackages = "com.galsalor.lib_common.router")
public class AuthorDetailsTest {
    /**
     * The rule supplies the server whose received requests and "author" data the tests check.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /** Records the screens asked of the router by name (the player screens are another issue's). */
    @Implements(ARouter.class)
    public static class RecordingRouter {
        static final List<String> names = new ArrayList<>();
        static final List<Bundle> extras = new ArrayList<>();

        /**
         * Gives the bundle of the most recent jump and throws IndexOutOfBoundsException if no jump
         * has been recorded yet.
         */
        static Bundle last() {
            return extras.get(extras.size() - 1);
        }

        /**
         * Replacing jumpActivity means the player screens are never started; only their class name
         * and bundle are kept.
         */
        @Implementation
        protected void jumpActivity(String className, Bundle bundle) {
            names.add(className);
            extras.add(bundle);
        }
    }

    private AuthorActivity host;

    @Before
    public void host() {
        // The uuid "c-1" stored here is what later appears as the live bundle's user_id.
        SPUtils.getInstance("sp_user").put("sp_customerUuid", "c-1");
        // The static lists would otherwise carry jumps over from the previous test.
        RecordingRouter.names.clear();
        RecordingRouter.extras.clear();
        // The host AuthorActivity is the context that starts the details screens, and it holds an
        // AuthorFragment whose view model the follow test reads.
        host = Robolectric.buildActivity(AuthorActivity.class).setup().get();
    }

    /**
     * A null dataType opens author details; any other value opens topic details with that type.
     * The next activity the application started is then checked to be AuthorDetailsActivity and
     * driven to resumed.
     */
    private AuthorDetailsActivity details(String authorId, String dataType) {
        IAuthorService service = JGServiceFactory.getInstance().getService(IAuthorService.class);
        if (dataType == null) {
            service.startAuthorDetailsActivity(host, authorId);
        } else {
            service.startSpecialDetailsActivity(host, authorId, dataType);
        }
        return open(AuthorDetailsActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static RecyclerView works(AuthorDetailsActivity activity, int tab) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so this finds the page for tab position tab; an uncreated page is null and fails
        // on the next line.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_list + ":" + tab);
        return page.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Clicks the laid-out child at that index in the works type bar, so the bar must already show
     * at least that many titles.
     */
    private static void tab(AuthorDetailsActivity activity, int tab) {
        ((RecyclerView) activity.findViewById(R.id.rv_works_type_list)).getChildAt(tab).performClick();
    }

    /**
     * A rightward swipe of 400 px across the whole activity: down at x 100, move to 300, up at
     * 500, all at y 600 and within 20 ms.
     */
    private static void fling(AuthorDetailsActivity activity) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 600, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500, 600, 0));
    }

    /**
     * Follow goes through the author list: the label changes at once, the list's view model is
     * told to refresh, and the server both receives the request and stores the change.
     */
    @Test
    public void theHeaderShowsTheAuthorAndItsFollowToggleTellsTheAuthorList() {
        AuthorDetailsActivity activity = details("a1", null);
        TextView follow = activity.findViewById(R.id.tv_author_follow);
        // Waiting for the unfollowed label means the author details have arrived before the header
        // is checked.
        StandIn.idleUntil(() -> "关注".contentEquals(follow.getText()));
        assertEquals("作者", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("王健康", ((TextView) activity.findViewById(R.id.tv_read_name)).getText().toString());
        // The works type bar shows four titles, in this order.
        assertEquals("直播 视频 文章 推荐", String.join(" ", texts(activity.findViewById(R.id.rv_works_type_list))));

        follow.performClick();
        assertEquals("已关注", follow.getText().toString());
        // The view model is looked up by AuthorFragment.mTag, so it belongs to the host's author
        // list from @Before.
        AuthorFragmentViewModel list = (AuthorFragmentViewModel) ViewModelBus.getInstance().get(AuthorFragment.mTag);
        StandIn.idleUntil(() -> Boolean.TRUE.equals(list.getIsRefersh().getValue()));
        // The first follow request carries type "1" and idolType "1", and the server's first
        // stored author is then marked as followed.
        Request request = asked(standIn, "isfocusOperation/app").get(0);
        assertEquals("1", request.param("type"));
        assertEquals("1", request.param("idolType"));
        assertEquals(1, standIn.server.data("author").getJSONArray("authors").getJSONObject(0).getIntValue("isFocusOn"));

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Tab 0 lists two rows, the first of them live with a viewer count. Tab 2 lists articles, and
     * its second row shows the paid marker as its second text. A right fling finishes the screen
     * only while tab 0 is shown. A topic screen with no works shows a single empty text.
     */
    @Test
    public void theWorksTabsListTheirRowsAndARightFlingClosesOnlyFromTheFirstTab() {
        AuthorDetailsActivity activity = details("a1", null);
        StandIn.idleUntil(() -> works(activity, 0).getChildCount() == 2);
        assertEquals("直播中 321人观看 冬季进补怎么吃", String.join(" ", texts(works(activity, 0).getChildAt(0))));
        tab(activity, 2);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_list)).getCurrentItem());
        StandIn.idleUntil(() -> works(activity, 2).getChildCount() == 2);
        // Texts are gathered depth-first from visible TextViews, so this line joins the title,
        // author and date of the first article row.
        assertEquals("秋冬季节如何补水 王健康 | 2026-11-20", String.join(" ", texts(works(activity, 2).getChildAt(0))));
        assertEquals("付费", texts(works(activity, 2).getChildAt(1)).get(1));
        // On tab 2 the fling leaves the screen open; after tab 0 is selected, the same fling
        // finishes it.
        fling(activity);
        assertFalse(activity.isFinishing());
        tab(activity, 0);
        fling(activity);
        assertTrue(activity.isFinishing());

        AuthorDetailsActivity topic = details("s1", "1");
        StandIn.idleUntil(() -> works(topic, 0).getChildCount() == 1);
        assertEquals("暂无数据", texts(works(topic, 0)).get(0));
        // Index 1 is the topic's details request, because the author "a1" opened earlier in this
        // test made the request at index 0.
        assertEquals("1", asked(standIn, "authorDetails/app").get(1).param("dataType"));
        // Only the latest related-works request is checked, since "a1" also made such requests
        // earlier.
        assertEquals("1", asked(standIn, "authorRelated/app").get(asked(standIn, "authorRelated/app").size() - 1).param("dataType"));
    }

    /**
     * A row click starts the video pager at the row's own position, and each check selects a page
     * other than the one the pager opened on. Selecting a live row's page routes to the live
     * player with its room values; a row with a begin time carries it and a member count of "0". A
     * video row routes to the video player with its file id.
     */
    @Test
    public void aVideoRowOpensThePagerAtItsPageAndASelectedPageGoesToItsPlayer() {
        AuthorDetailsActivity activity = details("a1", null);
        StandIn.idleUntil(() -> works(activity, 0).getChildCount() == 2);
        works(activity, 0).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The live tab's rows start the pager with state_new set to "live".
        assertEquals("live", intent.getStringExtra("state_new"));
        AllMoveVideoActivity pager = open(AllMoveVideoActivity.class, intent);
        ViewPager2 videos = pager.findViewById(R.id.view_pagerall);
        // Row 1 was clicked, so the pager opens on page 1.
        assertEquals(1, videos.getCurrentItem());
        videos.setCurrentItem(0);
        assertEquals("com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity", RecordingRouter.names.get(RecordingRouter.names.size() - 1));
        Bundle live = RecordingRouter.last();
        // user_id "c-1" comes from the uuid stored in @Before, and the rest comes from live row 0:
        // pusher a1, room r1, 321 viewers, group g1 and its pull url.
        assertEquals("c-1 a1 r1 321 g1 rtmp://live.example/r1", String.join(" ", live.getString("user_id"), live.getString("pusher_id"),
                live.getString("room_id"), live.getString("member_count"), live.getString("group_id"), live.getString("pull_url")));
        assertNull(live.getString("Begin_time"));
        // Routing to a player also finishes the pager.
        assertTrue(pager.isFinishing());

        works(activity, 0).getChildAt(0).performClick();
        // Row 0 opens the pager on page 0, and selecting page 1 routes for the second live row,
        // which has no viewers yet and carries a begin time.
        open(AllMoveVideoActivity.class, shadowOf(activity).getNextStartedActivity()).<ViewPager2>findViewById(R.id.view_pagerall).setCurrentItem(1);
        assertEquals("0", RecordingRouter.last().getString("member_count"));
        assertEquals("2026-12-01 20:00", RecordingRouter.last().getString("Begin_time"));

        tab(activity, 1);
        StandIn.idleUntil(() -> works(activity, 1).getChildCount() == 2);
        // The first video row joins its duration, title and play count.
        assertEquals("03:12 三分钟看懂膳食宝塔 1.3w 次播放", String.join(" ", texts(works(activity, 1).getChildAt(0))));
        works(activity, 1).getChildAt(0).performClick();
        open(AllMoveVideoActivity.class, shadowOf(activity).getNextStartedActivity()).<ViewPager2>findViewById(R.id.view_pagerall).setCurrentItem(1);
        assertEquals("com.netease.nim.yunduo.ui.livevideo.VideoPlayerActivity", RecordingRouter.names.get(RecordingRouter.names.size() - 1));
        Bundle video = RecordingRouter.last();
        // The video bundle carries pusher a1, room v2, file id file-v2, 950 viewers and the title
        // of the page-1 video.
        assertEquals("a1 v2 file-v2 950 早餐搭配", String.join(" ", video.getString("pusher_id"), video.getString("room_id"),
                video.getString("file_id"), video.getString("member_count"), video.getString("title_name")));
    }
}
