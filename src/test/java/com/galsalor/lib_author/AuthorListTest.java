/*
 * Robolectric tests of the author list screen: the tab and tag titles that IAuthorService opens,
 * the tab pages and their pager marker, paging of the all page, search, and follow or unfollow.
 * StandIn's server answers requests, and the tests filter what it received by endpoint. The
 * helpers texts, open and asked are static so that AuthorDetailsTest shares them. Each test waits
 * on a list or request condition before it asserts row texts or request parameters.
 */
package com.galsalor.lib_author;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_author.activity.AuthorActivity;
import com.galsalor.lib_author.activity.AuthorDetailsActivity;
import com.galsalor.lib_author.activity.AuthorSearchResultActivity;
import com.galsalor.lib_author.fragment.AuthorFragment;
import com.galsalor.lib_author.fragment.AuthorListFragment;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IAuthorService;
import com.galsalor.lib_common.utils.SPUtils;
import com.galsalor.lib_search.activity.NewSearchActivity;
import com.netease.nim.yunduo.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The author list screen and tab fragment: pages of authors, search, paging and follow. */
@RunWith(RobolectricTestRunner.class)
public class AuthorListTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Intents started by activities are read from the queue kept for the application; each call to
     * started() consumes one intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void member() {
        // Sets the member uuid "c-1" before every test.
        SPUtils.getInstance("sp_user").put("sp_customerUuid", "c-1");
    }

    /**
     * Collects the texts of shown TextViews depth-first in child order; EditTexts count, and a
     * view hidden by itself or by any ancestor is skipped along with its shown children.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Fails unless the intent names this exact activity class, then builds the activity from that
     * intent and drives it through setup to resumed.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Keeps requests whose path ends with the endpoint, in the order the server received them, so
     * get(0) is the first.
     */
    static List<Request> asked(StandIn standIn, String endpoint) {
        List<Request> asked = new ArrayList<>();
        for (Request request : standIn.server.received()) {
            if (request.path.endsWith(endpoint)) {
                asked.add(request);
            }
        }
        return asked;
    }

    private static AuthorFragment authors(FragmentActivity activity) {
        // AuthorActivity's first fragment is cast to AuthorFragment.
        return (AuthorFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static RecyclerView list(AuthorFragment fragment, int page) {
        // The page fragment for a vp_author position is found by the FragmentPagerAdapter tag
        // "android:switcher:<pager id>:<position>" in the fragment's child manager.
        Fragment list = fragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_author + ":" + page);
        return list.getView().findViewById(R.id.recycler_view);
    }

    private static String row(RecyclerView list, int position) {
        // Uses the adapter position rather than the child index; the position's holder must be
        // laid out, or the lookup gives null.
        return String.join(" ", texts(list.findViewHolderForAdapterPosition(position).itemView));
    }

    /**
     * The service picks the titles from its type and tag arguments: type "1" with tag "101" gives
     * two titles, tag "111" gives one, and type "2" without a tag gives one. Clicking the second
     * title moves the pager to page 1.
     */
    @Test
    public void theServiceOpensTheTypeAndTagTitlesAndATitleTurnsThePage() {
        AuthorActivity brander = Robolectric.buildActivity(AuthorActivity.class).setup().get();
        // An AuthorActivity started without the service keeps ll_layout gone.
        assertEquals(View.GONE, brander.findViewById(R.id.ll_layout).getVisibility());
        IAuthorService service = JGServiceFactory.getInstance().getService(IAuthorService.class);
        service.startAuthorListActivity(brander, "1", "101");
        AuthorActivity activity = open(AuthorActivity.class, started());
        RecyclerView titles = activity.findViewById(R.id.rv_author_type);
        ViewPager pager = activity.findViewById(R.id.vp_author);
        assertEquals("作者 专题专栏", String.join(" ", texts(titles)));
        assertEquals(2, pager.getAdapter().getCount());
        titles.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());

        service.startAuthorListActivity(brander, "1", "111");
        assertEquals("观察家", String.join(" ", texts(open(AuthorActivity.class, started()).findViewById(R.id.rv_author_type))));
        service.startAuthorListActivity(brander, "2", null);
        assertEquals("品牌", String.join(" ", texts(open(AuthorActivity.class, started()).findViewById(R.id.rv_author_type))));
    }

    /**
     * Tab 0 lists three authors, and the second is already followed. Clicking the follow tab moves
     * the pager to page 2, shows line3 and hides line1. The follow page's request carries
     * searchType "focusOn" and queryType "2". Clicking the recommend tab goes back to page 0.
     */
    @Test
    public void theTabsListTheirAuthorsAndMoveThePagerAndTheMarkerTogether() {
        AuthorActivity activity = Robolectric.buildActivity(AuthorActivity.class).setup().get();
        AuthorFragment fragment = authors(activity);
        StandIn.idleUntil(() -> list(fragment, 0).getChildCount() == 3);
        // The first row joins the live mark, name, fan count, follow label and intro.
        assertEquals("直播中 王健康 107粉丝 关注 王健康，分享健康知识。", row(list(fragment, 0), 0));
        assertEquals("已关注", texts(list(fragment, 0).getChildAt(1)).get(2));

        View root = fragment.getView();
        ViewPager pager = root.findViewById(R.id.vp_author);
        root.findViewById(R.id.ll_follow).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, root.findViewById(R.id.line3).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.line1).getVisibility());
        StandIn.idleUntil(() -> list(fragment, 2).getAdapter().getItemCount() == 2);
        assertEquals("李营养", texts(list(fragment, 2).getChildAt(0)).get(0));
        Request follow = asked(standIn, "authorList/app").stream().filter(r -> "focusOn".equals(r.param("searchType"))).findFirst().get();
        assertEquals("2", follow.param("queryType"));
        root.findViewById(R.id.ll_recommend).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * The all page, at pager position 1, first holds 20 items; one load-more call brings the count
     * to 22. Clicking its first row opens AuthorDetailsActivity for author "a1".
     */
    @Test
    public void theAllPageLoadsTwentyAtATimeAndARowOpensTheAuthor() {
        AuthorActivity activity = Robolectric.buildActivity(AuthorActivity.class).setup().get();
        AuthorFragment fragment = authors(activity);
        StandIn.idleUntil(() -> list(fragment, 1).getAdapter().getItemCount() == 20);
        AuthorListFragment all = (AuthorListFragment) fragment.getChildFragmentManager().getFragments().get(1);
        // A null argument is passed straight to onLoadMore.
        all.onLoadMore(null);
        StandIn.idleUntil(() -> list(fragment, 1).getAdapter().getItemCount() == 22);
        // The latest list request asks for pageNum "1".
        assertEquals("1", asked(standIn, "authorList/app").get(asked(standIn, "authorList/app").size() - 1).param("pageNum"));

        list(fragment, 1).getChildAt(0).performClick();
        Intent details = started();
        assertEquals(AuthorDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("a1", details.getStringExtra("authorId"));
    }

    /**
     * The search key removes all spaces, not only the outer ones, so " 王 健" is sent as "王健" and "李
     * 营" as "李营". The result screen lists one author, whose name is the row's second text. The
     * search icon opens NewSearchActivity, whose focused EditText is then used.
     */
    @Test
    public void theSearchKeyListsTheMatchingAuthorsAndTheSearchIconOpensTheSearchScreen() {
        AuthorActivity activity = Robolectric.buildActivity(AuthorActivity.class).setup().get();
        View root = authors(activity).getView();
        EditText input = root.findViewById(R.id.et_input);
        input.setText(" 王 健");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AuthorSearchResultActivity result = open(AuthorSearchResultActivity.class, started());
        assertEquals("王健", result.getIntent().getStringExtra("keyWord"));
        RecyclerView found = result.findViewById(R.id.recycler_view);
        StandIn.idleUntil(() -> found.getChildCount() == 1);
        assertEquals("王健康", texts(found.getChildAt(0)).get(1));

        root.findViewById(R.id.ll_home_search).performClick();
        NewSearchActivity search = open(NewSearchActivity.class, started());
        // The search box is found as whatever view has focus in the window, not by an id.
        EditText box = (EditText) search.findViewById(android.R.id.content).getRootView().findFocus();
        box.setText("李 营");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("李营", started().getStringExtra("keyWord"));
    }

    /**
     * Following row 2 sends a request at once with authorId "a3" and type "1", and the row then
     * shows 122 fans and the followed label. Unfollowing row 1 opens a dialog: cancel closes it
     * and sends nothing, and confirm sends type "0". The row then shows 113 fans and the follow
     * label, and the server's second stored author is no longer followed.
     */
    @Test
    public void followIsAtOnceAndUnfollowAsksFirst() {
        AuthorActivity activity = Robolectric.buildActivity(AuthorActivity.class).setup().get();
        AuthorFragment fragment = authors(activity);
        StandIn.idleUntil(() -> list(fragment, 0).getChildCount() == 3);
        list(fragment, 0).getChildAt(2).findViewById(R.id.tv_author_follow).performClick();
        StandIn.idleUntil(() -> asked(standIn, "isfocusOperation/app").size() == 1);
        Request follow = asked(standIn, "isfocusOperation/app").get(0);
        assertEquals("a3", follow.param("authorId"));
        assertEquals("1", follow.param("type"));
        StandIn.idleUntil(() -> row(list(fragment, 0), 2).contains("122粉丝 已关注"));

        list(fragment, 0).getChildAt(1).findViewById(R.id.tv_author_follow).performClick();
        // After cancel, no request has been added, which is why the confirmed unfollow is at index
        // 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        list(fragment, 0).getChildAt(1).findViewById(R.id.tv_author_follow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        StandIn.idleUntil(() -> row(list(fragment, 0), 1).contains("113粉丝 关注"));
        assertEquals("0", asked(standIn, "isfocusOperation/app").get(1).param("type"));
        // The server's stored data records the unfollow for the second author.
        assertEquals(0, standIn.server.data("author").getJSONArray("authors").getJSONObject(1).getIntValue("isFocusOn"));
    }
}
