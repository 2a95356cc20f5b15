/*
 * Drives the order-cancel form under Robolectric and then reads the orders back from the rule's
 * server data to see what the submit changed. start builds the form from the order_id and
 * orderType extras. text reads a label, order looks up one order by id, and pickReason carries a
 * choice through the reason sheet and back into the form with receiveResult. The cases are a
 * partial cancel of a mall order, a virtual order that is refused until a reason is picked, and a
 * mall submit answered with status 500.
 */
package com.netease.nim.yunduo.ui.mine.order.cancel;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.ui.mine.order.actionsheet.ActionSheetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CancelOrderActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * setup() takes the form through create, start and resume, but its order data comes back
     * later, so every test idles until the total label shows the expected count before touching
     * the form.
     */
    private CancelOrderActivity start(String orderId, String orderType) {
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("orderType", orderType);
        return Robolectric.buildActivity(CancelOrderActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Scans the orders array on each call, so a read after a submit sees the server's current
     * state; returns null when no order has the id.
     */
    private JSONObject order(String id) {
        for (Object order : standIn.server.data("orders").getJSONArray("orders")) {
            if (id.equals(((JSONObject) order).getString("id"))) {
                return (JSONObject) order;
            }
        }
        return null;
    }

    /** Opens the reason sheet from the form, picks the entry there and hands the pick back. */
    private static void pickReason(CancelOrderActivity form, int entry) {
        // The click must launch the sheet for a result; the intent taken here is passed back
        // unchanged in receiveResult, so the form can match the reply to its own request.
        form.findViewById(R.id.exchange_reason).performClick();
        Intent sheetIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ActionSheetActivity.class.getName(), sheetIntent.getComponent().getClassName());
        ActionSheetActivity sheet = Robolectric.buildActivity(ActionSheetActivity.class, sheetIntent).setup().get();
        RecyclerView list = sheet.findViewById(R.id.sheet_list);
        // A RecyclerView outside a window has no children until it is measured and laid out;
        // without these two calls findViewHolderForAdapterPosition returns null and the click
        // below fails.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1000);
        list.findViewHolderForAdapterPosition(entry).itemView.performClick();
        // Picking an entry must finish the sheet with a result code and intent, which the next
        // line forwards to the form.
        assertTrue(sheet.isFinishing());
        shadowOf(form).receiveResult(sheetIntent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
    }

    @Test
    public void partOfAnOrderIsCancelledWithTheChosenQuantitiesAndReason() {
        // Reset first so the assertion at the end proves this cancel raised the flag, not an
        // earlier test.
        App.orderListReload = false;
        CancelOrderActivity form = start("o1003", "mall");
        StandIn.idleUntil(() -> "共4件".equals(text(form, R.id.total_num)));
        RecyclerView products = form.findViewById(R.id.refund_product_list);
        // The holder is created and bound by hand, so the clicks reach the adapter's first row
        // without depending on the list's layout.
        RecyclerView.ViewHolder first = products.getAdapter().createViewHolder(products, 0);
        products.getAdapter().bindViewHolder(first, 0);
        first.itemView.findViewById(R.id.reduce_btn).performClick();
        first.itemView.findViewById(R.id.reduce_btn).performClick();
        // Two reductions on the first product take the total from 4 items to 2.
        StandIn.idleUntil(() -> "共2件".equals(text(form, R.id.total_num)));
        pickReason(form, 2);
        assertEquals("重复下单", text(form, R.id.exchange_reason));
        form.findViewById(R.id.commit_btn).performClick();
        StandIn.idleUntil(form::isFinishing);
        assertTrue(App.orderListReload);
        // After the commit the order keeps one product line with 2 units and stays WAIT_DELIVERY,
        // so only the chosen quantity was cancelled; sheet entry index 2 is stored as cancelReason
        // "3".
        JSONArray left = order("o1003").getJSONArray("productInfo");
        assertEquals(1, left.size());
        assertEquals(2, left.getJSONObject(0).getIntValue("quantity"));
        assertEquals("WAIT_DELIVERY", order("o1003").getString("status"));
        assertEquals("3", order("o1003").getString("cancelReason"));
    }

    @Test
    public void aVirtualOrderNeedsAReasonThenIsCancelledThroughTheProxy() {
        CancelOrderActivity form = start("v2001", "virtual");
        StandIn.idleUntil(() -> "共1件".equals(text(form, R.id.total_num)));
        // Committing with no reason chosen still sends a request to the proxy path named in the
        // real-path header, but the order stays WAIT_PAY and the form stays open.
        form.findViewById(R.id.commit_btn).performClick();
        StandIn.idleUntil(() -> standIn.server.received().stream().anyMatch(r -> "/xnOrderMain/cancelDataSubmit".equals(r.headers.get("real-path"))));
        // The progress dialog closing marks the end of the refused round, so the reason is picked
        // only after it.
        StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
        assertEquals("WAIT_PAY", order("v2001").getString("status"));
        pickReason(form, 0);
        form.findViewById(R.id.commit_btn).performClick();
        StandIn.idleUntil(form::isFinishing);
        assertEquals("CANCELLED", order("v2001").getString("status"));
    }

    @Test
    public void aFailedSubmitPutsTheProgressAwayAndKeepsTheForm() {
        // Cancel submits for mall orders now get status 500.
        standIn.server.on("/api/user/center/v0/cancelDataSubmit/app", request -> Reply.status(500));
        CancelOrderActivity form = start("o1001", "mall");
        StandIn.idleUntil(() -> "共2件".equals(text(form, R.id.total_num)));
        form.findViewById(R.id.commit_btn).performClick();
        // The progress dialog is already showing right after the click, before any reply has come
        // back.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
        // After the failure the form is still open, and its back button closes it.
        form.findViewById(R.id.backBtn).performClick();
        assertTrue(form.isFinishing());
    }
}
