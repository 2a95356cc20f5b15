/*
 * Covers the shipment list of an order and the trace of one shipment. Given a title and an
 * order_id, the list screen shows one row per delivery with its courier line and products. A row
 * starts LogisticsDetailActivity with the delivery id in deliveryMain. When a further page holds
 * nothing, the list says so, and after a refresh that finds no deliveries it shows its empty
 * layout. The detail screen shows the courier, the numbers, the address and an image, lists the
 * trace newest first, and copies the tracking number.
 */
package com.netease.nim.yunduo.ui.mine.order.logistics;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckLogisticsActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theShipmentsOfTheOrderOpenTheirTrace() {
        Activity list = Robolectric.buildActivity(CheckLogisticsActivity.class,
                new Intent().putExtra("title_str", "查看物流").putExtra("order_id", "o1006")).setup().get();
        RecyclerView shipments = list.findViewById(R.id.order_list);
        // Both rows must be laid out, because the second row's child views are read directly.
        StandIn.idleUntil(() -> shipments.getAdapter() != null && shipments.getChildCount() == 2);
        assertEquals("查看物流", text(list, R.id.bar_title));
        assertEquals("顺丰速运 SF5556667778（运输中）", ((TextView) shipments.getChildAt(1).findViewById(R.id.logis_info)).getText().toString());
        assertEquals("制氧机 ×1", ((TextView) shipments.getChildAt(1).findViewById(R.id.logis_products)).getText().toString());
        // The second shipment passes its delivery id dl6002 as deliveryMain.
        shipments.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LogisticsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dl6002", next.getStringExtra("deliveryMain"));

        ((CheckLogisticsActivity) list).loadMoreData(1);
        StandIn.idleUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, shipments.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.nodata_layout).getVisibility());

        // The orders array is read by position, so this relies on o1006 being the sixth entry;
        // clearing its deliveries makes the next refresh come back empty.
        standIn.server.data("orders").getJSONArray("orders").getJSONObject(5).getJSONArray("deliveries").clear(); // o1006's
        ((CheckLogisticsActivity) list).refreshData();
        // The refresh replaces the rows instead of appending to them, so the list ends with no
        // children and the empty layout shows.
        StandIn.idleUntil(() -> list.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, shipments.getChildCount());
    }

    @Test
    public void theTraceShowsNewestFirstAndTheNumberCopies() {
        Activity detail = Robolectric.buildActivity(LogisticsDetailActivity.class, new Intent().putExtra("deliveryMain", "dl6001")).setup().get();
        RecyclerView timeLine = detail.findViewById(R.id.time_line);
        // Two trace entries are expected, and the first child, the newest, is the signed-for
        // state.
        StandIn.idleUntil(() -> timeLine.getAdapter() != null && timeLine.getChildCount() == 2);
        assertEquals("京东物流", text(detail, R.id.logis_company_name));
        assertEquals("运单号：JD0098765432", text(detail, R.id.logis_code));
        assertEquals("订单编号：MO202612080006", text(detail, R.id.order_main_code));
        assertEquals("收货地址：北京市海淀区中关村大街1号 张伟 13800000001", text(detail, R.id.address));
        // Only checks that some drawable was set on the image.
        assertNotNull(((ImageView) detail.findViewById(R.id.logistics_image)).getDrawable());
        assertEquals("已签收", ((TextView) timeLine.getChildAt(0).findViewById(R.id.time_line_context)).getText().toString());

        // The copy button puts the bare tracking number, without the label prefix, on the
        // clipboard and confirms with a toast.
        detail.findViewById(R.id.copy_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("JD0098765432", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
