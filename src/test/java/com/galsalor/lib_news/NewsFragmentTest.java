/*
 * Robolectric tests of the news tab, obtained from INewsService and added to a plain
 * FragmentActivity. Channels arrive from the server or from the "home_channels" cache and build
 * both the menu list and a ViewPager with one page per channel. The two stay in step both ways,
 * and a choice made in the channel editor turns the pager through the host's activity result. The
 * cache is cleared before every test, and the helpers measure and lay out lists so that row view
 * holders exist to read or click.
 */
package com.galsalor.lib_news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_author.fragment.AuthorFragment;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_details.activity.DetailsMainActivity;
import com.galsalor.lib_common.provider.api.INewsService;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.galsalor.lib_news.activity.NewsChanneleActivity;
import com.galsalor.lib_news.adapter.NewsChannelAdapter;
import com.galsalor.lib_news.bean.ChannelBean;
import com.galsalor.lib_news.fragment.ChannelFragment;
import com.galsalor.lib_news.fragment.EsgFragment;
import com.netease.nim.yunduo.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news tab in a plain host: channels, menu and pages in step, the channel editor and the article rows. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Both are set by start(); news is replaced by the test that removes the tab and adds a new
     * one.
     */
    private FragmentActivity host;
    private Fragment news;

    @Before
    public void clearCache() {
        // Saving null empties the cached channels, so each test starts from a server fetch unless
        // it seeds the cache itself.
        LocalCacheUtils.saveCacheData("home_channels", null);
    }

    /**
     * setup() drives the host to resumed, and commitNow adds the fragment synchronously so
     * getView() is usable as soon as this returns.
     */
    private void start() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        news = JGServiceFactory.getInstance().getService(INewsService.class).getNewsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
    }

    private RecyclerView menu() {
        return news.getView().findViewById(R.id.rv_menu);
    }

    private NewsChannelAdapter menuAdapter() {
        return (NewsChannelAdapter) menu().getAdapter();
    }

    private ViewPager pager() {
        return news.getView().findViewById(R.id.view_pager);
    }

    /**
     * instantiateItem hands back the fragment at that position, so its class and arguments can be
     * checked.
     */
    private Fragment page(int position) {
        return (Fragment) pager().getAdapter().instantiateItem(pager(), position);
    }

    /**
     * A RecyclerView binds rows only after measure and layout: 1080 exactly wide, at most 1920
     * high. findViewHolderForAdapterPosition returns null for rows outside that area, so position
     * must fall within it.
     */
    private static String title(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void theServersChannelsMakeOnePageEach() {
        start();
        // The pager gets its adapter only once channels have arrived.
        StandIn.idleUntil(() -> pager().getAdapter() != null);
        assertEquals(6, menuAdapter().getItemCount());
        assertEquals("ESG", title(menu(), 2));
        assertEquals(6, pager().getAdapter().getCount());
        // Page 1 is an author page with author_type "3", and page 2 is the ESG page keyed by
        // channel c3.
        assertEquals(AuthorFragment.class, page(1).getClass());
        assertEquals("3", page(1).getArguments().getString("author_type"));
        assertEquals(EsgFragment.class, page(2).getClass());
        assertEquals("c3", page(2).getArguments().getString("channel_key"));
        // types is indexed by page position, e.g. page 3 expects type 1 and page 5 expects -1;
        // entries 1 and 2 are never read because those pages are not ChannelFragments.
        int[] types = {0, 0, 0, 1, 2, -1};
        for (int i : new int[]{0, 3, 4, 5}) {
            assertEquals(ChannelFragment.class, page(i).getClass());
            assertEquals(types[i], page(i).getArguments().getInt("type"));
        }
        // A successful fetch writes the channel list back to the cache in order, so the sixth
        // entry is c6.
        List<ChannelBean> cached = LocalCacheUtils.getCacheData("home_channels");
        assertEquals("c6", cached.get(5).getId());
    }

    @Test
    public void cachedChannelsShowAtOnceAndStayWhenTheServerFails() {
        // The cache is seeded with two channels in the order c6, c1, and the server is made to
        // fail the channel request.
        LocalCacheUtils.saveCacheData("home_channels", GsonUtil.changeGsonToList("[{\"id\":\"c6\",\"NAME\":\"健康\"},{\"id\":\"c1\",\"NAME\":\"推荐\"}]", ChannelBean.class));
        standIn.server.on("/api/homePage/v0/channelSubscription/app", request -> Reply.fail("1", "busy"));
        start();
        // Checked right after start(), without idling, which shows cached channels are shown
        // synchronously.
        assertEquals(2, pager().getAdapter().getCount());
        assertEquals("健康", title(menu(), 0));
        // Idles until things go quiet, so the failed fetch has had its chance to change the
        // channels before they are checked again.
        standIn.idleUntilQuiet(300);
        assertEquals(2, menuAdapter().getItemCount());
        assertEquals("c6", page(0).getArguments().getString("channel_key"));
    }

    @Test
    public void tappingAChannelTurnsThePageAndSwipingMovesTheSelection() {
        start();
        StandIn.idleUntil(() -> pager().getAdapter() != null);
        // Called only to lay out the menu, so the view holder at position 3 exists to click.
        title(menu(), 0);
        menu().findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(3, pager().getCurrentItem());
        assertEquals(3, menuAdapter().getSetSeletor());

        // Moving the pager directly must move the menu's selection too, here to 5.
        pager().setCurrentItem(5);
        assertEquals(5, menuAdapter().getSetSeletor());
    }

    @Test
    public void theChannelChosenInTheEditorTurnsThePage() {
        start();
        StandIn.idleUntil(() -> pager().getAdapter() != null);
        news.getView().findViewById(R.id.iv_menu).performClick();
        // The editor is started for a result, and that result is what turns the page later.
        Intent editorIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(NewsChanneleActivity.class.getName(), editorIntent.getComponent().getClassName());

        NewsChanneleActivity editor = Robolectric.buildActivity(NewsChanneleActivity.class, editorIntent).setup().get();
        // The editor's channel list is the first child of its content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("经济学家", title(list, 4));
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // Forwarding the editor's result to the host turns both pager and menu to the chosen
        // channel's position, 4.
        shadowOf(host).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals(4, pager().getCurrentItem());
        assertEquals(4, menuAdapter().getSetSeletor());
    }

    @Test
    public void theEditorsChoiceBeforeAnyFetchedChannelsTurnsToTheFirstPage() {
        // Two cached channels and a failed fetch mean no channels were ever fetched from the
        // server.
        LocalCacheUtils.saveCacheData("home_channels", GsonUtil.changeGsonToList("[{\"id\":\"c6\",\"NAME\":\"健康\"},{\"id\":\"c1\",\"NAME\":\"推荐\"}]", ChannelBean.class));
        standIn.server.on("/api/homePage/v0/channelSubscription/app", request -> Reply.fail("1", "busy"));
        start();
        standIn.idleUntilQuiet(300);
        news.getView().findViewById(R.id.iv_menu).performClick();
        Intent editorIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        // Even though c1 sits at index 1 in the cache, the expected page is 0.
        shadowOf(host).receiveResult(editorIntent, Activity.RESULT_OK, new Intent().putExtra("channelId", "c1"));
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void aNewsTabAddedAgainInTheSameScreenLeavesTheRemovedOneAlone() {
        start();
        StandIn.idleUntil(() -> pager().getAdapter() != null);
        // Removing the tab and adding a fresh instance to the same host makes the new one fetch
        // channels again; two requests in total prove each instance fetched once.
        host.getSupportFragmentManager().beginTransaction().remove(news).commitNow();
        news = JGServiceFactory.getInstance().getService(INewsService.class).getNewsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        standIn.idleUntilQuiet(300);
        assertEquals(2, standIn.server.received().stream().filter(r -> r.path.endsWith("channelSubscription/app")).count());
        assertEquals(6, pager().getAdapter().getCount());
    }

    @Test
    public void aChannelPageListsItsArticlesAndARowOpensTheArticle() {
        start();
        StandIn.idleUntil(() -> pager().getAdapter() != null);
        // A channel page's root view is its article list.
        RecyclerView articles = (RecyclerView) page(0).getView();
        StandIn.idleUntil(() -> articles.getAdapter().getItemCount() == 3);
        assertEquals("深度：慢病管理的新思路", title(articles, 2));

        articles.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The article is started through the application context, so it is read from the
        // application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailsMainActivity.class.getName(), opened.getComponent().getClassName());
        // Building the started intent into a real details screen checks that the row opens the
        // tapped article's content.
        RecyclerView rows = Robolectric.buildActivity(DetailsMainActivity.class, opened).setup().get().findViewById(R.id.rv_details);
        StandIn.idleUntil(() -> "春季养肝正当时".equals(title(rows, 0)));
        assertEquals("春季养肝，饮食宜清淡，多吃绿色蔬菜。\n\n作息规律，少熬夜。",
                ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_content)).getText().toString().trim());
    }
}
