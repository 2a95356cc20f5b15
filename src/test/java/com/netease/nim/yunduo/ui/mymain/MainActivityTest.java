/*
 * Exercises the main screen against the rule's server: badge counts, the mine tab's logins and
 * entry buttons, the start-up preloads into LocalCacheUtils, the home live, function and media
 * blocks, the news and author tabs, and clipboard passphrases and coupon keys. asked filters the
 * server's received requests by path suffix, and some tests compare its count before and after a
 * second start. Cache and SPUtils values carry over from one start to the next, so tests clear the
 * keys they check before starting.
 */
package com.netease.nim.yunduo.ui.mymain;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_author.fragment.AuthorFragment;
import com.google.gson.Gson;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.health_examination.DoctorActivity;
import com.netease.nim.yunduo.ui.report.ReportTypeActivity;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity;
import com.netease.nim.yunduo.home.fragment.VideoFragment;
import com.netease.nim.yunduo.ui.livevideo.LiveListActivity;
import com.netease.nim.yunduo.ui.nearby.NearbyStoreActivity;
import com.netease.nim.yunduo.ui.work_account.kejian.CoursewareListActivity;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import backend.Reply;
import backend.Request;

import wechat.WeChatSignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its badges, tabs, the mine tab's logins and entries, the preloads and the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when no toast has been shown, so callers can compare with a literal's equals
     * without checking for null.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void appStartsOnTheMainScreenWithTheCountsOfTheServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Starts whichever activity the launch intent names, so this also checks that the launcher
        // entry leads to the main screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        StandIn.idleUntil(() -> !text(main, R.id.tv_mine_badge).isEmpty() && !text(main, R.id.tv_message_badge).isEmpty());
        assertEquals("消息 5", text(main, R.id.tv_message_badge));
        // The kinds label lists type:count pairs; 2+1+1+1 = 5, which matches the message badge.
        assertEquals("1:2 2:1 5:1 6:1", text(main, R.id.tv_message_kinds));
        assertEquals("我的 2", text(main, R.id.tv_mine_badge));
    }

    @Test
    public void readMessagesLeaveTheCount() {
        JSONArray messages = standIn.server.data("main").getJSONArray("messages");
        // Marking the first message read drops the total to 4 and type 1 from 2 to 1, so that
        // message is of type 1 and read messages count in neither label.
        messages.getJSONObject(0).put("read", true);
        MainActivity main = start();
        StandIn.idleUntil(() -> !text(main, R.id.tv_message_badge).isEmpty());
        assertEquals("消息 4", text(main, R.id.tv_message_badge));
        assertEquals("1:1 2:1 5:1 6:1", text(main, R.id.tv_message_kinds));
    }

    @Test
    public void aRefusedCountShowsTheServerMessage() {
        // A refusal with code 1001 must surface the server's own message.
        standIn.server.on("/api/appinteface/innerMessageNew/getMessageAllCount", request -> Reply.fail("1001", "请先登录"));
        MainActivity main = start();
        StandIn.idleUntil(() -> "请先登录".equals(toast()));
        // Lets the traffic settle so that a retried request or a second toast would already be
        // counted.
        standIn.idleUntilQuiet(300);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", text(main, R.id.tv_message_badge));
    }

    @Test
    public void theMineCountAsksForItsIdCardAndChannel() {
        MainActivity main = start();
        main.presenter.requestMineCount("310101198805123456", "ch-2");
        // Two requests to the notice-count path are awaited, this call's being one; the server
        // must have received the id card and the channel as parameters.
        StandIn.idleUntil(() -> asked("getNoticeCountForPageByIdCard").size() == 2);
        assertTrue(standIn.server.received().stream().anyMatch(r -> "310101198805123456".equals(r.param("idCard"))
                && "ch-2".equals(r.param("message_channel_id"))));
    }

    @Test
    public void theAdPrefetchCachesTheFirstAdAndClearsItWhenThereIsNone() {
        start();
        // The first ad of the server's list is cached under start_ad, and its JSON holds the image
        // name and the link path.
        StandIn.idleUntil(() -> LocalCacheUtils.getCacheData("start_ad") != null);
        String ad = new Gson().toJson((Object) LocalCacheUtils.getCacheData("start_ad"));
        assertTrue(ad, ad.contains("spring.png") && ad.contains("/activity/spring"));
        // With no ads on the server, a second start clears the cached entry instead of keeping the
        // old one.
        standIn.server.data("main").getJSONArray("ads").clear();
        start();
        StandIn.idleUntil(() -> LocalCacheUtils.getCacheData("start_ad") == null);
        assertNull(LocalCacheUtils.getCacheData("start_ad"));
    }

    /**
     * The cache keys the start fills: the left categories, goods and sub-categories per category
     * code, then banner, doctor, home categories and the four media lists.
     */
    private static final String[] PRELOADED = {"category_left_data", "all_product_c01", "category_right_category_data_c02",
            "all_product_c02", "category_right_category_data_c03", "all_product_c03", "banner_data", "call_doctor",
            "home_category_list", "multi_media_headline", "multi_media_live", "multi_media_video", "multi_media_exhibition"};

    /**
     * Screens started outside an activity, such as the live room and the function row's targets,
     * show up on this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the matching requests as strings, so callers can use its size as a count or check
     * that it is empty.
     */
    private List<String> asked(String path) {
        return standIn.server.received().stream().filter(r -> r.path.endsWith(path)).map(Request::toString).collect(Collectors.toList());
    }

    /**
     * Results come back asynchronously, so callers wait on a toast or a view after this returns.
     */
    private static void logIn(MainActivity main, String name, String pwd) {
        ((EditText) main.findViewById(R.id.et_login_name)).setText(name);
        ((EditText) main.findViewById(R.id.et_login_pwd)).setText(pwd);
        main.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void theMineTabLogsInSwitchesAndRefusesWrongPasswords() {
        // A visitor uuid already in the store shows the login form on the mine tab, and a wrong
        // password must leave both the form and that uuid in place.
        SPUtils.getInstance("sp_user").put("sp_customerUuid", "tourists-9");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", "mine")).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_mine).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_login_form).getVisibility());

        logIn(main, "13800000001", "000000");
        StandIn.idleUntil(() -> "账号或密码错误".equals(toast()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_login_form).getVisibility());
        assertEquals("tourists-9", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));

        // A correct password hides the form and stores the uuid, token and session of c0001.
        logIn(main, "13800000001", "123456");
        StandIn.idleUntil(() -> main.findViewById(R.id.mine_entries).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.mine_login_form).getVisibility());
        assertEquals("已登录：13800000001", text(main, R.id.tv_mine_user));
        assertEquals("c0001", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        assertEquals("tk-c0001", SPUtils.getInstance("sp_user").getString("sp_tokenId"));
        assertEquals("ss-c0001", SPUtils.getInstance("sp_user").getString("sp_sessionId"));
        assertEquals("选择城市（当前：北京）", text(main, R.id.tv_mine_city));

        ((EditText) main.findViewById(R.id.et_change_uuid)).setText("c0002");
        // The switch logs in as the customer whose uuid was typed, replacing the stored token with
        // that customer's.
        main.findViewById(R.id.tv_change_account).performClick();
        StandIn.idleUntil(() -> "已登录：13800000002".equals(text(main, R.id.tv_mine_user)));
        assertEquals("tk-c0002", SPUtils.getInstance("sp_user").getString("sp_tokenId"));

        // Each entry starts its own screen; some are matched by class name string, and the
        // virtual-orders entry by its orderType extra.
        main.findViewById(R.id.tv_mine_orders).performClick();
        assertEquals("com.netease.nim.yunduo.ui.mine.order.OrderListActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_mine_virtual_orders).performClick();
        assertEquals("virtual", shadowOf(main).getNextStartedActivity().getStringExtra("orderType"));
        main.findViewById(R.id.tv_mine_reports).performClick();
        assertEquals(ReportTypeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_mine_doctors).performClick();
        assertEquals(DoctorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_mine_after_sale).performClick();
        assertEquals("com.netease.nim.yunduo.ui.mine.order.aftersale.CheckAfterSaleActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_mine_settings).performClick();
        assertEquals("com.netease.nim.yunduo.ui.mine.showsetting.ShowSettingActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_mine_courseware).performClick();
        // The courseware screen is built from the intent the main screen started and loads one
        // row.
        Activity courses = Robolectric.buildActivity(CoursewareListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup rows = courses.findViewById(R.id.ll_courseware_list);
        StandIn.idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("儿童发热的家庭处理", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_courseware_title)).getText().toString());
        main.findViewById(R.id.tv_mine_city).performClick();
        Intent city = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.netease.nim.yunduo.ui.nearby.CitySelectActivity", city.getComponent().getClassName());
        // The city extra in the result replaces the current city in the label.
        shadowOf(main).receiveResult(city, 3, new Intent().putExtra("city", "杭州"));
        assertEquals("选择城市（当前：杭州）", text(main, R.id.tv_mine_city));
    }

    @Test
    public void weChatLogsInTheAccountOfItsCode() {
        MainActivity main = start();
        // Without a code the WeChat login reports that authorization is unfinished; the static
        // code is set, used and put back to null so later tests start without one.
        WeChatSignIn.code = null;
        main.findViewById(R.id.btn_wx_login).performClick();
        StandIn.idleUntil(() -> "微信授权未完成".equals(toast()));

        WeChatSignIn.code = "wx-auth-c0002";
        main.findViewById(R.id.btn_wx_login).performClick();
        StandIn.idleUntil(() -> "已登录：13800000002".equals(text(main, R.id.tv_mine_user)));
        assertEquals("c0002", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        WeChatSignIn.code = null;
    }

    @Test
    public void theStartPreloadsTheCachesAndAPageShowsItsCachedList() {
        // Every preload key is nulled first, so each wait below depends on this start filling it.
        for (String key : PRELOADED) {
            LocalCacheUtils.saveCacheData(key, null);
        }
        start();
        for (String key : PRELOADED) {
            StandIn.idleUntil(() -> LocalCacheUtils.getCacheData(key) != null);
        }
        // The cached lists keep the server's counts, for example 3 left categories and 5 goods of
        // c01.
        assertEquals(3, ((List<?>) LocalCacheUtils.getCacheData("category_left_data")).size());
        assertEquals(5, ((List<?>) LocalCacheUtils.getCacheData("all_product_c01")).size());
        assertEquals(2, ((List<?>) LocalCacheUtils.getCacheData("category_right_category_data_c02")).size());
        assertEquals(2, ((List<?>) LocalCacheUtils.getCacheData("home_category_list")).size());
        assertEquals(3, ((List<?>) LocalCacheUtils.getCacheData("call_doctor")).size());

        // No wait comes before this read, so the live list screen shows its title from what the
        // start has already cached.
        Activity lives = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        assertEquals("春季养生直播", text(lives, R.id.tv_media_list));

        // With the goods of c01 cached, a second start still goes on to the categories after it.
        LocalCacheUtils.saveCacheData("category_right_category_data_c03", null);
        // Only c03's sub-category key was cleared: the second start makes exactly one more
        // sub-category request, and the product list request stays at 1 across both starts.
        int before = asked("getSubCategorys/app").size();
        start();
        StandIn.idleUntil(() -> LocalCacheUtils.getCacheData("category_right_category_data_c03") != null);
        assertEquals(before + 1, asked("getSubCategorys/app").size());
        assertEquals(1, asked("recommend/getProductList").size());
    }

    @Test
    public void aCategoryWithoutShowTypeStillLetsTheLaterCategoriesLoad() {
        // Taking showType off the second category and adding c04 under the same parent checks that
        // the missing field does not stop the loop before c04's goods are cached.
        LocalCacheUtils.saveCacheData("all_product_c04", null);
        JSONArray tree = standIn.server.data("main").getJSONArray("categoryTree");
        tree.getJSONObject(1).remove("showType");
        tree.add(new JSONObject().fluentPut("uuid", "c04").fluentPut("parentUuid", tree.getJSONObject(0).getString("parentUuid")).fluentPut("showType", "4"));
        start();
        StandIn.idleUntil(() -> LocalCacheUtils.getCacheData("all_product_c04") != null);
    }

    @Test
    public void aClipboardPassphraseAsksForItsLiveRoomAndACouponKeyOpensTheCoupon() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // On start the six-digit text is sent as the id of getLiveDataById, and then both
        // App.clipboardStr and the clipboard are emptied.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "520131"));
        start();
        StandIn.idleUntil(() -> !asked("getLiveDataById/app").isEmpty());
        assertEquals("520131", standIn.server.received().stream().filter(r -> r.path.endsWith("getLiveDataById/app"))
                .findFirst().get().param("id"));
        assertEquals("", App.clipboardStr);
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The live room is started from the application context, so its intent is read from the
        // app's shadow, not the activity's.
        StandIn.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent live = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveAudienceActivity.class.getName(), live.getComponent().getClassName());
        LiveAudienceActivity room = Robolectric.buildActivity(LiveAudienceActivity.class, live).setup().get();
        StandIn.idleUntil(() -> text(room, R.id.tv_live_anchor).equals("王健康") && text(room, R.id.tv_live_state).equals("直播状态 1"));
        assertEquals("playing\nrtmp://live.example/r1", text(room, R.id.tv_live_player));

        // A key of this other form makes the main screen open BrowserActivity on the coupon page,
        // with the coupon number from the server in the URL.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "YD8F3K2Q"));
        MainActivity main = start();
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent coupon = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals("https://h5.example/coupon/detail?no=C1001", coupon.getStringExtra(BrowserActivity.PARAM_URL));
    }

    @Test
    public void theHomeLiveBlockShowsTheServersTitleAndPicturesAndOpensTheLiveList() {
        // Starts with no switchData; the block is ready once its third picture exists and has a
        // click listener.
        App.switchData = null;
        MainActivity main = start();
        StandIn.idleUntil(() -> main.findViewById(R.id.live_pic3) != null && main.findViewById(R.id.live_pic3).hasOnClickListeners());
        assertEquals("健康直播", text(main, R.id.live_title));
        View pic = main.findViewById(R.id.live_pic3);
        // The picture's layout params must be given a positive width.
        assertTrue(pic.getLayoutParams().width > 0);
        pic.performClick();
        assertEquals(LiveListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFunctionRowOpensTheScreenOfEachTitle() {
        // The row is built from call_doctor, which is cleared so the row starts empty; a pause and
        // resume after the cache fills rebuilds it with three items.
        LocalCacheUtils.saveCacheData("call_doctor", null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewGroup row = main.findViewById(R.id.home_function_view);
        assertEquals(0, row.getChildCount());
        StandIn.idleUntil(() -> LocalCacheUtils.getCacheData("call_doctor") != null);
        // The city set here is what the nearby store screen shows, so it reaches that screen
        // through the third item's intent.
        main.location.city = "上海";
        controller.pause().resume();
        assertEquals(3, row.getChildCount());
        row.getChildAt(0).performClick();
        Intent cleaner = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), cleaner.getComponent().getClassName());
        assertEquals("https://h5.example/cleaner/index", cleaner.getStringExtra(BrowserActivity.PARAM_URL));
        // Opening the first item also raises App.kefuFlag.
        assertTrue(App.kefuFlag);
        row.getChildAt(1).performClick();
        assertEquals("com.galsalor.lib_author.activity.AuthorActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        row.getChildAt(2).performClick();
        Intent near = shadowOf(app).getNextStartedActivity();
        assertEquals(NearbyStoreActivity.class.getName(), near.getComponent().getClassName());
        Activity stores = Robolectric.buildActivity(NearbyStoreActivity.class, near).setup().get();
        assertEquals("上海 附近的门店", text(stores, R.id.tv_nearby_location));
    }

    @Test
    public void theHomeTabsShowTheirFourTitlesAndSwitchPages() {
        MainActivity main = start();
        // The video cache being filled marks the media lists as loaded before the pager is read.
        StandIn.idleUntil(() -> LocalCacheUtils.getCacheData("multi_media_video") != null);
        ViewPager pager = main.findViewById(R.id.headlines_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        String titles = "";
        for (int i = 0; i < 4; i++) {
            titles += pager.getAdapter().getPageTitle(i);
        }
        assertEquals("头条直播视频展会", titles);
        // Index 2 is the video page; idling the main looper lets the pager attach its fragment.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment video = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoFragment).findFirst().get();
        assertEquals("三分钟学会测血压", ((TextView) video.getView().findViewById(R.id.tv_media_list)).getText().toString());
    }

    @Test
    public void theNewsAndAuthorTabsShowTheirModulesPagesAndAVisitorsFollowOpensTheLogin() {
        LocalCacheUtils.saveCacheData("home_channels", null); // the channels are the server's answer, not an earlier test's
        MainActivity main = start();
        // A tourists uuid means the visitor session is in place before the tabs are switched, so
        // the follow below opens the mine tab instead of sending a follow request.
        StandIn.idleUntil(() -> SPUtils.getInstance("sp_user").getString("sp_customerUuid").startsWith("tourists"));
        main.findViewById(R.id.tab_news).performClick();
        main.findViewById(R.id.tab_author).performClick(); // before the news tab's channels are in
        shadowOf(Looper.getMainLooper()).idle();
        AuthorFragment authors = (AuthorFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        assertTrue(authors.isVisible());
        // The author list belongs to the pager's first page fragment, which authorList finds.
        StandIn.idleUntil(() -> authorList(authors).getAdapter().getItemCount() == 3);
        assertEquals("王健康", ((TextView) authorList(authors).getChildAt(0).findViewById(R.id.tv_read_name)).getText().toString());
        authorList(authors).getChildAt(0).findViewById(R.id.tv_author_follow).performClick();
        assertEquals("mine", shadowOf(app).getNextStartedActivity().getStringExtra("tab"));
        // Once traffic has settled, no follow request must have been sent.
        standIn.idleUntilQuiet(300);
        assertTrue(asked("isfocusOperation/app").isEmpty());
        main.findViewById(R.id.tab_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the news tab, its menu shows the six channels from the server.
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.rv_menu)).getAdapter().getItemCount());
    }

    /**
     * Looks up the first page by the tag a FragmentPagerAdapter gives it, android:switcher:<pager
     * id>:0; this throws a NullPointerException if that page or its view does not exist yet.
     */
    private static RecyclerView authorList(AuthorFragment authors) {
        return authors.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_author + ":0").getView().findViewById(R.id.recycler_view);
    }
}
