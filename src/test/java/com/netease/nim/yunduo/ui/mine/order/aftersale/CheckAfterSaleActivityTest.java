/*
 * Checks the after-sale list screen under Robolectric against the server's logistics data. It
 * covers the four tabs, the rows on the first page, and which screen each row action opens. Rows
 * are read from the RecyclerView in the first pager child once three are laid out. One test
 * cancels a waiting after-sale and follows a row into its detail. Another holds the list reply on
 * a latch until the screen is destroyed. The last follows a row's order code into the order's
 * after-sale detail.
 */
package com.netease.nim.yunduo.ui.mine.order.aftersale;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryRecordActivity;
import com.netease.nim.yunduo.ui.mine.order.detail.AfterOrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

import backend.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckAfterSaleActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsItsAfterSaleOrdersWhichOpenCancelAndLookUp() {
        Activity activity = Robolectric.buildActivity(CheckAfterSaleActivity.class).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getChildCount());
        assertEquals("待审核", ((TextView) tabs.getChildAt(1)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.after_sale_viewpager);
        RecyclerView all = pager.getChildAt(0).findViewById(R.id.order_list_fra);
        // getChildCount counts laid-out children, so the wait ends only when three rows are bound
        // and attached.
        StandIn.idleUntil(() -> all.getChildCount() == 3);
        assertEquals("换货 处理中", text(all.getChildAt(0), R.id.order_status));
        assertEquals("鼻氧管 ×2", text(all.getChildAt(0), R.id.order_products));

        // The first row's receive button opens the delivery record for order o1006.
        all.getChildAt(0).findViewById(R.id.received_btn).performClick();
        StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeliveryRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("o1006", record.getStringExtra("order_id"));

        View waiting = all.getChildAt(1);
        assertEquals("订单号：MO202612010007", text(waiting, R.id.order_code));
        // Cancel is hidden on the first row, which is processing, and shown on the second, which
        // is waiting.
        assertEquals(View.GONE, all.getChildAt(0).findViewById(R.id.cancel_btn).getVisibility());
        waiting.findViewById(R.id.cancel_btn).performClick();
        // The server entry is held by reference, so its status is read after the row text has
        // turned to the cancelled state.
        JSONObject cancelled = standIn.server.data("logistics").getJSONArray("afterSales").getJSONObject(0);
        StandIn.idleUntil(() -> text(all.getChildAt(1), R.id.order_status).equals("退货 已撤销"));
        assertEquals("CANCELLED", cancelled.getString("status"));

        all.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AfterSaleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("as3001", detail.getStringExtra("uuid"));
        // The detail is built from the started intent, so its details request carries the uuid as
        // its id parameter.
        Activity detailActivity = Robolectric.buildActivity(AfterSaleDetailActivity.class, detail).setup().get();
        StandIn.idleUntil(() -> standIn.server.received().stream().anyMatch(r -> r.path.endsWith("queryAfterOrderDetails/app") && "as3001".equals(r.param("id"))));
        detailActivity.findViewById(R.id.backBtn).performClick();
        assertTrue(detailActivity.isFinishing());
    }

    @Test
    public void aListThatFailsAfterTheScreenClosesIsDropped() {
        CountDownLatch closed = new CountDownLatch(1);
        standIn.server.on("/api/user/center/v0/listCheckAfterSale/app", request -> {
            // The 500 reply is released only after destroy, so it reaches a screen that has
            // already been closed. The test passes if waiting through that reply raises nothing.
            closed.await();
            return Reply.status(500);
        });
        Robolectric.buildActivity(CheckAfterSaleActivity.class).setup().destroy();
        closed.countDown();
        StandIn.idleUntil(() -> standIn.server.received().size() > 0);
        standIn.idleUntilQuiet(300);
    }

    @Test
    public void anAfterSaleRowsOrderCodeOpensItsOrdersAfterSaleDetail() {
        Activity activity = Robolectric.buildActivity(CheckAfterSaleActivity.class).setup().get();
        RecyclerView all = ((ViewPager) activity.findViewById(R.id.after_sale_viewpager)).getChildAt(0).findViewById(R.id.order_list_fra);
        StandIn.idleUntil(() -> all.getChildCount() == 3);
        // A tap on the order code, not on the row, opens the order's after-sale detail. That
        // detail loads and shows the order code.
        all.getChildAt(0).findViewById(R.id.order_code).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AfterOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(AfterOrderDetailActivity.class, next).setup().get();
        StandIn.idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.order_code).contains("MO202612080006"));
    }
}
