/*
 * Runs the order detail screen against AfterOrderDetailPresenter, by overriding each ask method
 * instead of using the parent's presenter. super.doBusiness wires the buttons and creates the
 * parent presenter, then this class adds its own, and onDestroyView destroys both. Loading asks
 * for the order with type PURCHASE, and a cancel reply reloads the order.
 */
package com.netease.nim.yunduo.ui.mine.order.detail;

import android.content.Context;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.module.AfterSaleDetail;
import com.netease.nim.yunduo.ui.mine.order.module.OrderDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * 售后订单详情: the order of the extra "order_id" as after-sale service sees it, on the order detail's
 * screen, through AfterOrderDetailPresenter: an unpaid order is cancelled at once; receipt and
 * customer service as on the order detail; no invoice.
 */
public class AfterOrderDetailActivity extends OrderDetailActivity implements AfterOrderDetailContract.view {
    private AfterOrderDetailPresenter afterPresenter;

    @Override
    public void doBusiness(Context context) {
        // Must run first: it reads the order id and binds the buttons whose clicks land in the
        // overrides below.
        super.doBusiness(context);
        setText(R.id.bar_title, getString(R.string.after_order_detail_title));
        afterPresenter = new AfterOrderDetailPresenter(this);
        afterPresenter.onCreate();
    }

    @Override
    protected void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("type", "PURCHASE");
        afterPresenter.requestOrderDetails(map);
    }

    @Override
    protected void cancel() {
        afterPresenter.cancelOrder(orderId);
    }

    @Override
    protected void askReceived(Map<String, Object> map) {
        afterPresenter.requestReceived(map);
    }

    @Override
    protected void askOrderInfo() {
        afterPresenter.requestOrderInfo(orderId);
    }

    @Override
    protected void askKefu(Map<String, Object> map) {
        afterPresenter.requestKefuInfo(map);
    }

    @Override
    protected void show(OrderDetail order) {
        super.show(order);
        if (order != null) {
            // Unlike the parent, cancel is offered only while the order is unpaid, and the invoice
            // button is always hidden.
            setVisible(R.id.cancel_btn, "WAIT_PAY".equals(order.getStatus()));
            setVisible(R.id.invoice_btn, false);
        }
    }

    @Override
    public void orderDetailsData(AfterSaleDetail orderDetail) {
        // AfterSaleDetail goes through the parent's show, so it renders like any order.
        show(orderDetail);
    }

    @Override
    public void cancelOrderData(String data) {
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        afterPresenter.onDestroy();
    }
}
