package com.netease.nim.yunduo.ui.mine.order.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.ui.mine.order.cancel.CancelOrderActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryRecordActivity;
import com.netease.nim.yunduo.ui.mine.order.invoice.InvoiceActivity;
import com.netease.nim.yunduo.ui.nearby.CustomerServiceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static <T extends Activity> T start(Class<T> screen, String orderId, String orderType) {
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("orderType", orderType);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StandIn.idleUntil(() -> !text(activity, R.id.order_status).isEmpty());
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Intent next(Activity activity, Class<?> screen) {
        StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private JSONObject order(String id) {
        for (Object order : standIn.server.data("orders").getJSONArray("orders")) {
            if (id.equals(((JSONObject) order).getString("id"))) {
                return (JSONObject) order;
            }
        }
        return null;
    }

    @Test
    public void aMallOrderShowsItsProductsSumsAndStepsAndOpensItsDeliveryOnReceipt() {
        OrderDetailActivity detail = start(OrderDetailActivity.class, "o1005", "mall");
        assertEquals("待收货", text(detail, R.id.order_status));
        assertEquals("订单号：MO202612100005\n下单时间：2026-12-10 14:30:00", text(detail, R.id.order_code));
        assertEquals("收货地址：北京市朝阳区建国路88号 张伟 13800000001", text(detail, R.id.order_address));
        assertEquals("护腰靠垫 ×1", text(detail, R.id.order_products));
        assertEquals("共1件 合计：¥137.00\n运费：¥8.00", text(detail, R.id.order_total));
        assertTrue(shown(detail, R.id.received_btn) && shown(detail, R.id.invoice_btn));
        assertFalse(shown(detail, R.id.cancel_btn));
        detail.findViewById(R.id.received_btn).performClick();
        assertEquals("dl5001", next(detail, DeliveryDetailActivity.class).getStringExtra("order_id"));
        detail.findViewById(R.id.invoice_btn).performClick();
        assertEquals("o1005", next(detail, InvoiceActivity.class).getStringExtra("order_id"));

        OrderDetailActivity several = start(OrderDetailActivity.class, "o1006", "mall");
        several.findViewById(R.id.received_btn).performClick();
        assertEquals("o1006", next(several, DeliveryRecordActivity.class).getStringExtra("order_id"));
    }

    @Test
    public void aSelfPickupOrderListsItsPickupPointsOnceAndIsCancelledInTheForm() {
        OrderDetailActivity detail = start(OrderDetailActivity.class, "o1004", "mall");
        StandIn.idleUntil(() -> text(detail, R.id.order_address).startsWith("自提点"));
        assertEquals("自提点：\n朝阳门店 北京市朝阳区朝阳北路20号 010-65000001\n海淀门店 北京市海淀区学院路5号 010-62000002", text(detail, R.id.order_address));
        detail.findViewById(R.id.cancel_btn).performClick();
        Intent cancel = next(detail, CancelOrderActivity.class);
        assertEquals("o1004", cancel.getStringExtra("order_id"));
        assertEquals("mall", cancel.getStringExtra("orderType"));
    }

    @Test
    public void aVirtualOrderComesThroughTheProxyWithoutInvoice() {
        OrderDetailActivity detail = start(OrderDetailActivity.class, "v2001", "virtual");
        assertEquals("家庭医生年卡 ×1", text(detail, R.id.order_products));
        assertTrue(standIn.server.received().stream().anyMatch(r -> "/xnOrderMain/queryByOrderNoXnOrder".equals(r.headers.get("real-path"))));
        assertTrue(shown(detail, R.id.cancel_btn));
        assertFalse(shown(detail, R.id.invoice_btn) || shown(detail, R.id.received_btn));
    }

    @Test
    public void customerServiceOpensTheServicePageForTheOrdersCard() {
        OrderDetailActivity detail = start(OrderDetailActivity.class, "o1007", "mall");
        detail.findViewById(R.id.kefu_btn).performClick();
        String url = next(detail, CustomerServiceActivity.class).getStringExtra("param_url");
        assertEquals("https://service.vendor.example/web/index.php?orderUuid=o1007", url);
    }

    @Test
    public void anAfterSaleOrderIsCancelledAtOnceAndShowsItsNewState() {
        AfterOrderDetailActivity detail = start(AfterOrderDetailActivity.class, "o1002", null);
        assertEquals("售后订单详情", text(detail, R.id.bar_title));
        assertFalse(shown(detail, R.id.invoice_btn));
        detail.findViewById(R.id.cancel_btn).performClick();
        StandIn.idleUntil(() -> "已取消".equals(text(detail, R.id.order_status)));
        assertEquals("CANCELLED", order("o1002").getString("status"));
        assertFalse(shown(detail, R.id.cancel_btn));
    }

    @Test
    public void aFailedRequestIsToldAndTheScreenStaysEmpty() {
        standIn.server.on("/api/user/center/v0/queryMallOrderDetails/app", request -> Reply.status(500));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("order_id", "o1001")).setup().get();
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("", text(detail, R.id.order_status));
    }
}
