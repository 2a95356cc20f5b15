/*
 * Checks that ChildCommentActivity lists a news item's comments in pages, sends likes to the
 * server and loads reply pages. The test adds eight comments to the StandIn server's details data
 * and opens the screen for n-101. It waits for the first page, triggers load-more, then clicks a
 * like and a reply "more" row. Its row helpers come from DetailsMainActivityTest; those helpers
 * measure and lay out the list so view holders exist.
 */
package com.galsalor.lib_details.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.res_details.R;
import com.netease.nim.yunduo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ChildCommentActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static RecyclerView list(ChildCommentActivity activity) {
        return DetailsMainActivityTest.list(activity, R.id.rv_comment);
    }

    @Test
    public void listsAllCommentsPageByPageWithLikesAndReplyPages() {
        JSONArray comments = standIn.server.data("details").getJSONArray("comments");
        // i from 10 to 17 adds eight comments, c-10 to c-17, published from 10:10 to 10:17, so
        // c-17 is the newest.
        for (int i = 10; i < 18; i++) {
            comments.add(new JSONObject().fluentPut("id", "c-" + i).fluentPut("newsId", "n-101").fluentPut("nickName", "读者" + i)
                    .fluentPut("content", "第" + i + "条").fluentPut("publishedTime", "2026-03-03 10:" + i + ":00"));
        }
        Intent intent = new Intent().putExtra("news_id", "n-101");
        ChildCommentActivity activity = Robolectric.buildActivity(ChildCommentActivity.class, intent).setup().get();
        // The first page holds 11 items, and the newest added comment shows at position 1.
        StandIn.idleUntil(() -> list(activity).getAdapter().getItemCount() == 11);
        assertEquals("第17条", DetailsMainActivityTest.text(DetailsMainActivityTest.row(activity, R.id.rv_comment, 1), R.id.tv_content));

        // onLoadMore is called directly with the refresh layout instead of a swipe; the next page
        // raises the count from 11 to 13.
        activity.onLoadMore(activity.findViewById(R.id.srl_layout));
        StandIn.idleUntil(() -> list(activity).getAdapter().getItemCount() == 13);
        assertEquals("阿梅", DetailsMainActivityTest.text(DetailsMainActivityTest.row(activity, R.id.rv_comment, 10), R.id.tv_name));

        // Likes go to the server; "more" under a comment loads its reply pages.
        View row = DetailsMainActivityTest.row(activity, R.id.rv_comment, 10);
        row.findViewById(R.id.tv_like_count).performClick();
        // Waits until the third comment in the server data records the like; the re-fetched row
        // then shows the count "1".
        StandIn.idleUntil(() -> comments.getJSONObject(2).getIntValue("praiseState") == 1);
        assertEquals("1", ((TextView) DetailsMainActivityTest.row(activity, R.id.rv_comment, 10).findViewById(R.id.tv_like_count)).getText().toString());
        RecyclerView replies = DetailsMainActivityTest.row(activity, R.id.rv_comment, 10).findViewById(R.id.rv_comment_refer);
        replies.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        replies.layout(0, 0, 800, 2000);
        // Position 2 of the nested reply list is clicked. The wait ends when the item at that
        // position has view type 16, which marks the loaded reply page.
        replies.findViewHolderForAdapterPosition(2).itemView.performClick();
        StandIn.idleUntil(() -> DetailsMainActivityTest.row(activity, R.id.rv_comment, 10)
                .<RecyclerView>findViewById(R.id.rv_comment_refer).getAdapter().getItemViewType(2) == 16);
    }
}
