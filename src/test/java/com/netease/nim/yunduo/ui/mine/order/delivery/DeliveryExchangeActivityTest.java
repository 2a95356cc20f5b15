/*
 * Loads the exchange form for delivery dl7001 and checks that the quantity buttons keep each
 * product's count within its bounds and that the total label always equals the sum of the rows.
 */
package com.netease.nim.yunduo.ui.mine.order.delivery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DeliveryExchangeActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theQuantitiesToExchangeStayWithinWhatWasDelivered() {
        Activity activity = Robolectric.buildActivity(DeliveryExchangeActivity.class, new Intent().putExtra("order_id", "dl7001")).setup().get();
        TextView total = activity.findViewById(R.id.total_num);
        RecyclerView products = activity.findViewById(R.id.refund_product_list);
        // Waiting for two laid-out children means both rows are bound before their buttons are
        // clicked.
        StandIn.idleUntil(() -> products.getChildCount() == 2);
        assertEquals("共3件", total.getText().toString());
        View second = products.getChildAt(1);
        assertEquals("艾草足浴包", ((TextView) second.findViewById(R.id.product_name)).getText().toString());
        // The plus on the second row and two minuses on the first end with rows of 0 and 2, so the
        // total falls from 3 to 2, the sum of the rows.
        second.findViewById(R.id.plus_btn).performClick();
        View first = products.getChildAt(0);
        first.findViewById(R.id.reduce_btn).performClick();
        first.findViewById(R.id.reduce_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("0", ((TextView) first.findViewById(R.id.product_quantity)).getText().toString());
        assertEquals("2", ((TextView) second.findViewById(R.id.product_quantity)).getText().toString());
        assertEquals("共2件", total.getText().toString());
        // Rebinding every row shows the counts are kept in the adapter's data, not only in the row
        // views: the first row still reads 0 afterwards.
        products.getAdapter().notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        assertEquals("0", ((TextView) products.getChildAt(0).findViewById(R.id.product_quantity)).getText().toString());
    }
}
