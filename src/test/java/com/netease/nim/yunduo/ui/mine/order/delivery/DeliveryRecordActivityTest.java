/*
 * Walks the delivery screens, each loaded from an order_id extra. The record screen lists the
 * packages of an order, the return-goods screen shows one package, and the detail screen lists the
 * products of one delivery. On the record screen a package row starts ReturnGoodsDetailActivity
 * with that delivery's id. On the detail screen a product row starts the exchange form for the
 * same delivery.
 */
package com.netease.nim.yunduo.ui.mine.order.delivery;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeliveryRecordActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDeliveryScreensShowWhatTheyAreGiven() {
        Activity record = Robolectric.buildActivity(DeliveryRecordActivity.class,
                new Intent().putExtra("order_id", "o1006").putExtra("order_type", "returnGoods")).setup().get();
        // The header counts packages, and each list item is a plain string holding courier,
        // tracking number, state and the product lines.
        StandIn.idleUntil(() -> "共2个包裹".equals(text(record, R.id.delivery_info)));
        ListView deliveries = record.findViewById(R.id.delivery_list);
        assertEquals("京东物流 JD0098765432（已签收）\n鼻氧管 ×5", deliveries.getAdapter().getItem(0));
        // Position 1 is the second package; its delivery id dl6002, not the order id the record
        // was opened with, becomes the next screen's order_id.
        deliveries.performItemClick(null, 1, 1);
        Intent next = shadowOf(record).getNextStartedActivity();
        assertEquals(ReturnGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dl6002", next.getStringExtra("order_id"));

        // The intent captured from the record screen is reused as it is, so the return screen gets
        // exactly the extras the record screen set.
        Activity returns = Robolectric.buildActivity(ReturnGoodsDetailActivity.class, next).setup().get();
        StandIn.idleUntil(() -> "顺丰速运 SF5556667778（运输中）".equals(text(returns, R.id.delivery_info)));
        assertEquals("制氧机 ×1", ((ListView) returns.findViewById(R.id.delivery_list)).getAdapter().getItem(0));

        Activity detail = Robolectric.buildActivity(DeliveryDetailActivity.class, new Intent().putExtra("order_id", "dl7001")).setup().get();
        // The wait is on the adapter rather than on the header, because the header text is
        // asserted next; dl7001 yields two product rows.
        StandIn.idleUntil(() -> ((ListView) detail.findViewById(R.id.delivery_list)).getAdapter() != null);
        assertEquals("中通快递 ZT7788990011（已签收）", text(detail, R.id.delivery_info));
        assertEquals(2, ((ListView) detail.findViewById(R.id.delivery_list)).getAdapter().getCount());
    }

    @Test
    public void aProductOfADeliveryOpensTheDeliverysExchangeForm() {
        Activity detail = Robolectric.buildActivity(DeliveryDetailActivity.class, new Intent().putExtra("order_id", "dl7001")).setup().get();
        ListView products = detail.findViewById(R.id.delivery_list);
        StandIn.idleUntil(() -> products.getAdapter() != null);
        // Any product row, here the second, opens the exchange form with the delivery's id rather
        // than a product id.
        products.performItemClick(null, 1, 1);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DeliveryExchangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dl7001", next.getStringExtra("order_id"));
    }
}
