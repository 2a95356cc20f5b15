/*
 * Drives DetailsMainActivity against the StandIn rule's server. It covers articles, newsletters,
 * paywalls, failed and empty answers, likes, collections, comments and replies, reply paging, font
 * size, navigation and the shared video player. Layouts are asserted as sequences of item_type
 * values read by types() from the BaseRecyclerAdapter's backing list. Static helpers open the
 * screen with extras, force a large measure and layout so RecyclerView creates view holders, and
 * read text from rows; ChildCommentActivityTest reuses them. signedIn runs before each test: it
 * turns the comment switch on, stores a signed-in user and resets the font size to 0.
 */
package com.galsalor.lib_details.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.bean.event.VirtualPayEvent;
import com.galsalor.lib_common.utils.SPUtils;
import com.galsalor.lib_common.utils.font.FontSizeUtils;
import com.galsalor.lib_common.view.video.VideoUtil;
import com.galsalor.lib_details.bean.DetailsCommentBean;
import com.galsalor.lib_details.view_model.DetailsMainActivityViewModel;
import com.galsalor.res_details.R;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.StandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class DetailsMainActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void signedIn() {
        // App.switchData is static and read when comments are sent; one test overrides it to
        // switch comments off.
        App.switchData = "[{\"switchKeyName\":\"comment\",\"functionSwitch\":\"1\"}]";
        SPUtils.getInstance("sp_user").put("sp_login_name", "读者小林");
        SPUtils.getInstance("sp_user").put("sp_customerUuid", "u-1001");
        FontSizeUtils.putFontSize(0);
    }

    /**
     * Takes extras as key/value pairs, so the count must be even. For example, open("news_id",
     * "n-101", "channel_id", "ch-1") puts two extras.
     */
    static ActivityController<DetailsMainActivity> open(String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(DetailsMainActivity.class, intent).setup();
    }

    static RecyclerView list(android.app.Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // An exact 1000 by 20000 measure followed by layout makes the RecyclerView bind a view
        // holder for every position that fits. findViewHolderForAdapterPosition only finds holders
        // that were bound this way.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    /**
     * Reads types from the adapter's data rather than from views, so rows that are not laid out
     * are counted too.
     */
    static List<Integer> types(DetailsMainActivity activity) {
        List<Integer> types = new ArrayList<>();
        for (Object row : ((BaseRecyclerAdapter<?>) list(activity, R.id.rv_details).getAdapter()).getList()) {
            types.add(((ItemBean) row).getItem_type());
        }
        return types;
    }

    static View row(android.app.Activity activity, int listId, int position) {
        return list(activity, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the live JSONObject held in the server data, or null when no article has the id.
     * Edits to it change what the next request is answered with.
     */
    private JSONObject article(String id) {
        for (Object article : standIn.server.data("details").getJSONArray("articles")) {
            if (id.equals(((JSONObject) article).getString("id"))) {
                return (JSONObject) article;
            }
        }
        return null;
    }

    private static DetailsMainActivity loaded(String newsId) {
        DetailsMainActivity activity = open("news_id", newsId, "channel_id", "ch-1").get();
        // Waits until rows of type 10 and type 20 are both present; in n-101's layout they come
        // last.
        StandIn.idleUntil(() -> types(activity).contains(10) && types(activity).contains(20));
        return activity;
    }

    @Test
    public void anArticleShowsItsRowsFirstCommentsRelatedNewsAndGoods() {
        DetailsMainActivity activity = loaded("n-101");
        // The 17 types include three comment rows of type 7 at positions 6 to 8 and two rows of
        // type 20 before the final 10.
        assertEquals(List.of(0, 17, 3, 4, 6, 7, 7, 7, 13, 8, 9, 9, 9, 19, 20, 20, 10), types(activity));
        assertEquals("春季养肝正当时", text(activity.findViewById(R.id.include), R.id.tv_title));
        assertFalse(activity.findViewById(R.id.btn_like).isSelected());
        assertEquals("春季养肝正当时", text(row(activity, R.id.rv_details, 0), R.id.tv_title));
        assertEquals("春季养肝，饮食宜清淡，多吃绿色蔬菜。\n\n作息规律，少熬夜。", text(row(activity, R.id.rv_details, 2), R.id.tv_content).trim());
        assertEquals("老陈", text(row(activity, R.id.rv_details, 5), R.id.tv_name));
        assertEquals("相关新闻", text(row(activity, R.id.rv_details, 9), R.id.tv_name));
        assertEquals("三分钟学会办公室拉伸", text(row(activity, R.id.rv_details, 10), R.id.tv_recommended_title));
        assertEquals("护肝片", text(row(activity, R.id.rv_details, 15), R.id.tv_goods_title));
        assertEquals("本文版权归作者所有，未经授权不得转载。", text(row(activity, R.id.rv_details, 16), R.id.tv_copyright));
        // The preview of the comment with three replies shows two and "more".
        assertEquals(3, list(activity, R.id.rv_details).findViewHolderForAdapterPosition(6).itemView
                .<RecyclerView>findViewById(R.id.rv_comment_refer).getAdapter().getItemCount());
    }

    @Test
    public void anArticleWithoutCommentsShowsThePlaceholder() {
        DetailsMainActivity activity = open("news_id", "n-104").get();
        // Waiting for the comments request first ensures the type 11 row reflects an actual empty
        // answer; 11 takes the place of the comment rows.
        StandIn.idleUntil(() -> standIn.server.received().stream().anyMatch(r -> r.path.endsWith("comments/app")));
        StandIn.idleUntil(() -> types(activity).contains(10));
        assertEquals(List.of(0, 3, 4, 6, 11), types(activity).subList(0, 5));
    }

    @Test
    public void aFailedDetailRequestEndsTheSpinner() {
        // Replaces the details handler with a "500" failure. The spinner still stops, and the
        // screen falls back to the list 0, 2, 3, 4, 6, 11, 8, 19, 10.
        standIn.server.on("/api/homePage/v0/newsDetails/app", request -> Reply.fail("500", "服务器错误"));
        DetailsMainActivity activity = open("news_id", "n-101").get();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout spinner = activity.findViewById(R.id.srl_layout);
        StandIn.idleUntil(() -> !spinner.isRefreshing());
        assertEquals(List.of(0, 2, 3, 4, 6, 11, 8, 19, 10), types(activity));
    }

    @Test
    public void aPaidArticleShowsThePaywallUntilAPaymentReloadsIt() {
        DetailsMainActivity activity = open("news_id", "n-103").get();
        StandIn.idleUntil(() -> types(activity).contains(18));
        // The paid article n-103 ends with the paywall row of type 18 at position 5, which carries
        // the tag and price text.
        assertEquals(List.of(0, 3, 8, 19, 10, 18), types(activity));
        assertEquals("购买作者专栏，阅读全文", text(row(activity, R.id.rv_details, 5), R.id.tv_tag));
        assertEquals("支付9.9元即可阅读全文", text(row(activity, R.id.rv_details, 5), R.id.tv_price));

        // Granting jurisdiction on the server and then posting VirtualPayEvent makes the screen
        // reload. After the reload, 18 is gone and 4, 6 and 11 are present.
        article("n-103").put("jurisdiction", true);
        EventBus.getDefault().post(new VirtualPayEvent());
        StandIn.idleUntil(() -> types(activity).contains(20));
        assertFalse(types(activity).contains(18));
        assertTrue(types(activity).containsAll(List.of(4, 6, 11)));
    }

    @Test
    public void aNewsletterLoadsThroughItsOwnRequestWithItsPaywall() {
        DetailsMainActivity open = open("news_id", "e-201", "news_type", "1").get();
        // The first row's object is set only once the newsletter detail has arrived, so the wait
        // ends on that row. The newsletter layout is 0, 17, 3 and hides ll_menu.
        StandIn.idleUntil(() -> ((ItemBean) ((BaseRecyclerAdapter<?>) list(open, R.id.rv_details).getAdapter()).getItem(0)).getObject() != null);
        assertEquals(List.of(0, 17, 3), types(open));
        assertEquals(View.GONE, open.findViewById(R.id.ll_menu).getVisibility());
        assertEquals("本期导读：春季养生。", text(row(open, R.id.rv_details, 2), R.id.tv_content).trim());

        DetailsMainActivity locked = open("news_id", "e-202", "news_type", "1").get();
        StandIn.idleUntil(() -> types(locked).contains(18));
        // The locked newsletter e-202 shows its paywall tag at row 3, with newsletter wording.
        assertEquals("购买电子报，阅读全文", text(row(locked, R.id.rv_details, 3), R.id.tv_tag));
    }

    @Test
    public void pullToRefreshReloadsTheArticle() throws Exception {
        DetailsMainActivity activity = loaded("n-101");
        // The server title changes before the refresh, so seeing the new title proves the article
        // was fetched again.
        article("n-101").put("title", "春季养肝（更新）");
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = activity.findViewById(R.id.srl_layout);
        refresh.setRefreshing(true);
        // setRefreshing(true) does not call the refresh listener, so the private mListener field
        // is read by reflection and onRefresh is called directly.
        java.lang.reflect.Field listener = refresh.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        StandIn.idleUntil(() -> !refresh.isRefreshing() && types(activity).contains(7));
        assertEquals("春季养肝（更新）", text(row(activity, R.id.rv_details, 0), R.id.tv_title));
        // Still exactly three type 7 rows, so the refresh replaced the comments rather than
        // appending to them.
        assertEquals(3, types(activity).stream().filter(type -> type == 7).count());
    }

    @Test
    public void repliesAndACommentAppearAtOnceAndReachTheServer() {
        // Sets the logged-in value the server's main data answers with; the new comment's nickName
        // asserted below comes from it.
        standIn.server.data("main").put("loggedIn", "c0002");
        DetailsMainActivity activity = loaded("n-101");
        TextView input = activity.findViewById(R.id.et_input);
        // A reply to the comment of "阿梅" (row 6), then a reply to the newest reply under it.
        row(activity, R.id.rv_details, 6).findViewById(R.id.tv_comment).performClick();
        input.setText("多吃菠菜");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.idleUntil(() -> input.getText().length() == 0);
        // The reply appears at once as the first entry of that comment's sonComments.
        DetailsCommentBean commented = (DetailsCommentBean) ((ItemBean) ((BaseRecyclerAdapter<?>) list(activity, R.id.rv_details).getAdapter()).getItem(6)).getObject();
        assertEquals("多吃菠菜", commented.getSonComments().get(0).getContent());
        RecyclerView replies = row(activity, R.id.rv_details, 6).findViewById(R.id.rv_comment_refer);
        replies.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        replies.layout(0, 0, 800, 2000);
        // Nested position 1 is a reply, so this send becomes a reply to a reply.
        replies.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_comment).performClick();
        input.setText("同意");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.idleUntil(() -> input.getText().length() == 0);

        // With no reply target left after the previous sends, this text posts a top-level comment.
        // A fourth type 7 row then appears, and the new comment sits at row 5.
        input.setText("写得好");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.idleUntil(() -> types(activity).stream().filter(type -> type == 7).count() == 4);
        assertEquals("写得好", text(row(activity, R.id.rv_details, 5), R.id.tv_content));
        // The soft keyboard is hidden after sending.
        assertFalse(shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());

        JSONObject details = standIn.server.data("details");
        // In the server data, the new entries land after the existing ones. replies index 3 is the
        // first reply, sent to comment c-3. Index 4 is the reply to a reply, with level "1" and
        // bname of the replied user. comments index 5 is the new comment.
        assertEquals("c-3", details.getJSONArray("replies").getJSONObject(3).getString("commentsId"));
        JSONObject second = details.getJSONArray("replies").getJSONObject(4);
        assertEquals("1", second.getString("level"));
        assertEquals("小王", second.getString("bname"));
        assertEquals("写得好", details.getJSONArray("comments").getJSONObject(5).getString("content"));
        assertEquals("13800000002", details.getJSONArray("comments").getJSONObject(5).getString("nickName"));

        // The new comment moved "阿梅" down a row: a reply there still goes under her comment.
        row(activity, R.id.rv_details, 7).findViewById(R.id.tv_comment).performClick();
        input.setText("补充");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.idleUntil(() -> input.getText().length() == 0);
        DetailsCommentBean moved = (DetailsCommentBean) ((ItemBean) ((BaseRecyclerAdapter<?>) list(activity, R.id.rv_details).getAdapter()).getItem(7)).getObject();
        assertEquals("补充", moved.getSonComments().get(0).getContent());
    }

    @Test
    public void withCommentsSwitchedOffSendingSaysSo() {
        App.switchData = "[{\"switchKeyName\":\"comment\",\"functionSwitch\":\"0\"}]";
        DetailsMainActivity activity = open("news_id", "n-101").get();
        TextView input = activity.findViewById(R.id.et_input);
        input.setText("写得好");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // With the switch off, sending only shows a toast, and the comment button is hidden.
        assertEquals("暂不支持评论！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_comment).getVisibility());
    }

    @Test
    public void moreRepliesLoadPageByPage() {
        DetailsMainActivity activity = loaded("n-101");
        // Row 6 is the comment with three replies, and nested position 2 is its "more" row. The
        // first page requested from commentsForSelf has pageNum "0".
        RecyclerView replies = list(activity, R.id.rv_details).findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.rv_comment_refer);
        replies.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        replies.layout(0, 0, 800, 2000);
        replies.findViewHolderForAdapterPosition(2).itemView.performClick();
        StandIn.idleUntil(() -> row(activity, R.id.rv_details, 6).<RecyclerView>findViewById(R.id.rv_comment_refer)
                .getAdapter().getItemViewType(2) == 16);
        assertTrue(standIn.server.received().stream().anyMatch(r -> r.path.endsWith("commentsForSelf/app") && "0".equals(r.param("pageNum"))));
    }

    @Test
    public void moreRepliesAfterTwoPostsLoadUnderTheirOwnComment() {
        DetailsMainActivity activity = loaded("n-101");
        TextView input = activity.findViewById(R.id.et_input);
        // Two new comments shift the rows below them by two, from 6 to 8 and from 7 to 9.
        for (String content : List.of("写得好", "再来一条")) {
            input.setText(content);
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            StandIn.idleUntil(() -> input.getText().length() == 0);
        }
        // "阿梅" is now row 8 and "小王" row 9.
        RecyclerView replies = row(activity, R.id.rv_details, 8).findViewById(R.id.rv_comment_refer);
        replies.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        replies.layout(0, 0, 800, 2000);
        replies.findViewHolderForAdapterPosition(2).itemView.performClick();
        StandIn.idleUntil(() -> row(activity, R.id.rv_details, 8).<RecyclerView>findViewById(R.id.rv_comment_refer)
                .getAdapter().getItemViewType(2) == 16);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list(activity, R.id.rv_details).getAdapter();
        // The loaded page lands under row 8's comment as its third son comment, while row 9's
        // comment gains nothing.
        assertEquals("阿梅", ((DetailsCommentBean) ((ItemBean) adapter.getItem(8)).getObject()).getSonComments().get(2).getBname());
        assertTrue(((DetailsCommentBean) ((ItemBean) adapter.getItem(9)).getObject()).getSonComments().isEmpty());
    }

    @Test
    public void likeAndCollectReachTheServer() {
        DetailsMainActivity activity = loaded("n-101");
        // Likes the article, collects it and likes the comment at row 5. Two identityOperation
        // requests and one collectionOperation request are expected.
        activity.findViewById(R.id.btn_like).performClick();
        activity.findViewById(R.id.btn_collection).performClick();
        row(activity, R.id.rv_details, 5).findViewById(R.id.tv_like_count).performClick();
        StandIn.idleUntil(() -> standIn.server.received().stream().filter(r -> r.path.endsWith("identityOperation/app")).count() == 2
                && standIn.server.received().stream().anyMatch(r -> r.path.endsWith("collectionOperation/app")));
        assertTrue(activity.findViewById(R.id.btn_like).isSelected());
        // The article's praise goes from 12 to 13; the unlike below brings it back to 12.
        assertEquals(13, article("n-101").getIntValue("praiseAmount"));
        assertEquals(1, article("n-101").getIntValue("collectionState"));
        JSONObject comment = standIn.server.data("details").getJSONArray("comments").getJSONObject(3);
        // The fourth comment in the server data is the one at row 5; its count of 2 is also shown
        // on the row.
        assertEquals(2, comment.getIntValue("praiseAmount"));
        assertEquals("2", text(row(activity, R.id.rv_details, 5), R.id.tv_like_count));

        activity.findViewById(R.id.btn_like).performClick();
        StandIn.idleUntil(() -> article("n-101").getIntValue("praiseAmount") == 12);
        assertFalse(activity.findViewById(R.id.btn_like).isSelected());

        // A reply's like (the newest under "阿梅", of 小王) reaches the server and shows at once.
        RecyclerView replies = row(activity, R.id.rv_details, 6).findViewById(R.id.rv_comment_refer);
        replies.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        replies.layout(0, 0, 800, 2000);
        // Nested position 0 is liked, and the matching server entry is replies index 2.
        replies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like_count).performClick();
        StandIn.idleUntil(() -> standIn.server.data("details").getJSONArray("replies").getJSONObject(2).getIntValue("praiseAmount") == 1);
        // Measures and lays out again so the holder is rebound with the updated like state.
        replies.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        replies.layout(0, 0, 800, 2000);
        assertEquals("1", text(replies.findViewHolderForAdapterPosition(0).itemView, R.id.tv_like_count));
        assertTrue(replies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like_count).isSelected());
    }

    @Test
    public void anEmptyAnswerIsAFailureAndLikeCollectAndCoverWaitForTheArticle() {
        // Answers both detail endpoints with success code "0" but null data, which the screen
        // handles like a failure. The like tapped before loading has no visible effect.
        standIn.server.on("/api/homePage/v0/newsDetails/app", request -> Reply.ok("0", null));
        standIn.server.on("/api/newsletter/v0/newsletterDetails/app", request -> Reply.ok("0", null));
        DetailsMainActivity activity = open("news_id", "n-101").get();
        activity.findViewById(R.id.btn_like).performClick();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout spinner = activity.findViewById(R.id.srl_layout);
        StandIn.idleUntil(() -> !spinner.isRefreshing());
        assertEquals(List.of(0, 2, 3, 4, 6, 11, 8, 19, 10), types(activity));
        // After the failed load, like, collection and the tap on row 1 leave both buttons
        // unselected.
        activity.findViewById(R.id.btn_like).performClick();
        activity.findViewById(R.id.btn_collection).performClick();
        row(activity, R.id.rv_details, 1).performClick();
        assertFalse(activity.findViewById(R.id.btn_like).isSelected());
        assertFalse(activity.findViewById(R.id.btn_collection).isSelected());

        DetailsMainActivity failed = open("news_id", "e-201", "news_type", "1").get();
        // ViewModelProvider on the same activity returns the instance the screen uses, so
        // newsletterResult can be read directly.
        DetailsMainActivityViewModel newsletter = new ViewModelProvider(failed).get(DetailsMainActivityViewModel.class);
        StandIn.idleUntil(() -> newsletter.getNewsletterResult().getValue() != null);
        // The first newsletter answer, with null data, is reported under the key fail.
        assertTrue(newsletter.getNewsletterResult().getValue().containsKey("fail"));
        // Refreshes after the failure (a payment): one that fails again, then one that is answered.
        EventBus.getDefault().post(new VirtualPayEvent());
        // Lets the refresh from the first payment event run against the still-failing handler
        // before the handler is replaced.
        standIn.idleUntilQuiet(300);
        standIn.server.on("/api/newsletter/v0/newsletterDetails/app", request -> Reply.ok("0", new JSONObject().fluentPut("title", "快讯")));
        EventBus.getDefault().post(new VirtualPayEvent());
        StandIn.idleUntil(() -> newsletter.getNewsletterResult().getValue().containsKey("success"));
        // The title-only answer ends the list with the paywall row 18.
        assertEquals(List.of(0, 17, 3, 18), types(failed));
    }

    @Test
    public void fontSizeChangesTheTextAndBackFinishes() {
        DetailsMainActivity activity = loaded("n-101");
        // iv_menu opens a dialog with the font seek bar. The listener is called directly with
        // fromUser true, as a user drag would pass.
        activity.findViewById(R.id.include).findViewById(R.id.iv_menu).performClick();
        SeekBar seekBar = ShadowDialog.getLatestDialog().findViewById(R.id.seek_bar);
        seekBar.setProgress(3);
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 3, true);
        assertEquals(3, FontSizeUtils.getFontSize());
        // Level 3 yields 26sp titles and 22sp body text; dividing the pixel size by scaledDensity
        // converts it to sp.
        assertEquals(26f, ((TextView) row(activity, R.id.rv_details, 0).findViewById(R.id.tv_title)).getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(22f, ((TextView) row(activity, R.id.rv_details, 2).findViewById(R.id.tv_content)).getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);

        activity.findViewById(R.id.btn_comment).performClick();
        activity.findViewById(R.id.include).findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreCommentsAndRelatedNewsOpenTheirScreens() {
        DetailsMainActivity activity = loaded("n-101");
        // Row 8, of type 13, opens ChildCommentActivity for the same news_id. Row 10, of type 9,
        // opens the related article n-102.
        row(activity, R.id.rv_details, 8).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChildCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("n-101", comments.getStringExtra("news_id"));

        row(activity, R.id.rv_details, 10).performClick();
        Intent related = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsMainActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("n-102", related.getStringExtra("news_id"));
    }

    @Test
    public void theVideoRowPlaysInTheSharedPlayerWhichPausesWithTheScreen() {
        // The controller is kept so the test can pause and resume the screen.
        ActivityController<DetailsMainActivity> controller = open("news_id", "n-102");
        DetailsMainActivity activity = controller.get();
        // VideoUtil holds one player shared across screens; the wait ends when that player is
        // playing and the layout has loaded.
        StandIn.idleUntil(() -> types(activity).contains(10) && VideoUtil.getInstance().getMsuperPlayerView().isPlaying());
        assertEquals(2, (int) types(activity).get(1));
        assertEquals("5285890799710670616", VideoUtil.getInstance().getMsuperPlayerView().getFileId());
        // n-102's answer marks it as both liked and collected, so both buttons start selected.
        assertTrue(activity.findViewById(R.id.btn_like).isSelected());
        assertTrue(activity.findViewById(R.id.btn_collection).isSelected());

        controller.pause();
        assertFalse(VideoUtil.getInstance().getMsuperPlayerView().isPlaying());
        controller.resume();
        // Lays the list out again after resume, before the player is checked.
        list(activity, R.id.rv_details);
        assertTrue(VideoUtil.getInstance().getMsuperPlayerView().isPlaying());
    }
}
