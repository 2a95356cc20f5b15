package com.netease.nim.yunduo.ui.mine.order.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.cancel.CancelOrderActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryRecordActivity;
import com.netease.nim.yunduo.ui.mine.order.invoice.InvoiceActivity;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryData;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryProductInfo;
import com.netease.nim.yunduo.ui.mine.order.module.NewOrderDetail;
import com.netease.nim.yunduo.ui.mine.order.module.OrderDetail;
import com.netease.nim.yunduo.ui.mine.order.module.OrderMyselfAddressBean;
import com.netease.nim.yunduo.ui.nearby.CustomerServiceActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情: the order of the extra "order_id" (extra "orderType": "virtual" through the proxy, else a
 * mall order) with its products, state, address or pick-up points and sums, and the steps its state
 * allows: cancel, confirm receipt (its deliveries), invoice, customer service. Reloads on return.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.view {
    protected String orderId;
    protected String orderType;
    private OrderDetailPresenter presenter;

    @Override
    public int bindLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void doBusiness(Context context) {
        orderId = getIntent().getStringExtra("order_id");
        orderType = getIntent().getStringExtra("orderType") == null ? "mall" : getIntent().getStringExtra("orderType");
        ((TextView) findViewById(R.id.bar_title)).setText(R.string.order_detail_title);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        findViewById(R.id.cancel_btn).setOnClickListener(v -> cancel());
        findViewById(R.id.received_btn).setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", 0);
            map.put("pageSize", 20);
            map.put("orderMain", orderId);
            askReceived(map);
        });
        findViewById(R.id.invoice_btn).setOnClickListener(v -> startActivity(new Intent(mContext, InvoiceActivity.class).putExtra("order_id", orderId)));
        findViewById(R.id.kefu_btn).setOnClickListener(v -> askOrderInfo());
        presenter = new OrderDetailPresenter(this);
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    protected void load() {
        if ("virtual".equals(orderType)) {
            Map<String, String> map = new HashMap<>();
            map.put("id", orderId);
            presenter.requestNewOrderDetails(map);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("id", orderId);
            presenter.requestOrderDetails(map);
        }
    }

    protected void cancel() {
        startActivity(new Intent(mContext, CancelOrderActivity.class).putExtra("order_id", orderId).putExtra("orderType", orderType));
    }

    protected void askReceived(Map<String, Object> map) {
        presenter.requestReceived(map);
    }

    protected void askOrderInfo() {
        presenter.requestOrderInfo(orderId);
    }

    protected void askKefu(Map<String, Object> map) {
        presenter.requestKefuInfo(map);
    }

    protected void show(OrderDetail order) {
        if (order == null) {
            return;
        }
        setText(R.id.order_status, order.getStatusName());
        setText(R.id.order_code, getString(R.string.order_code_label, order.getOrderCode()) + "\n" + getString(R.string.order_create_time, order.getCreateTime()));
        setText(R.id.order_address, order.getAddress() == null ? "" : getString(R.string.order_address_label, order.getAddress()));
        StringBuilder products = new StringBuilder();
        int number = 0;
        for (DeliveryProductInfo product : order.getProductInfo()) {
            products.append(products.length() == 0 ? "" : "\n").append(getString(R.string.order_product_line, product.getProductName(), product.getQuantity()));
            number += product.getQuantity();
        }
        setText(R.id.order_products, products);
        setText(R.id.order_total, getString(R.string.order_total, number, order.getTotalPrice()) + "\n" + getString(R.string.order_freight, order.getFreight()));
        setText(R.id.order_invoice, order.getInvoice() == null ? "" : getString(R.string.order_invoice_label, order.getInvoice()));
        setVisible(R.id.order_invoice, order.getInvoice() != null);
        String status = order.getStatus();
        boolean virtual = "virtual".equals(orderType);
        setVisible(R.id.cancel_btn, "WAIT_PAY".equals(status) || !virtual && "WAIT_DELIVERY".equals(status));
        setVisible(R.id.received_btn, "WAIT_RECEIVE".equals(status));
        setVisible(R.id.invoice_btn, !virtual && order.getInvoice() == null && status.matches("WAIT_DELIVERY|WAIT_RECEIVE|FINISHED"));
        if ("self".equals(order.getDeliveryType())) {
            Map<String, Object> map = new HashMap<>();
            map.put("orderMain", orderId);
            presenter.requestGetSelfs(map);
        }
    }

    protected void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    protected void setVisible(int id, boolean visible) {
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void orderDetailsData(OrderDetail orderDetail) {
        show(orderDetail);
    }

    @Override
    public void orderNewDetailsData(NewOrderDetail orderDetail) {
        show(orderDetail);
    }

    @Override
    public void orderGetSelfs(List<OrderMyselfAddressBean> selfs) {
        StringBuilder text = new StringBuilder(getString(R.string.order_self_label));
        for (OrderMyselfAddressBean self : selfs) {
            text.append("\n").append(getString(R.string.order_self_line, self.getName(), self.getAddress(), self.getPhone()));
        }
        setText(R.id.order_address, text);
    }

    /** One delivery opens its detail, several their record. */
    @Override
    public void receivedData(String data) {
        List<DeliveryData> deliveries = JSON.parseArray(data, DeliveryData.class);
        if (deliveries == null || deliveries.isEmpty()) {
            return;
        }
        if (deliveries.size() == 1 && !deliveries.get(0).getProductInfo().isEmpty()) {
            startActivity(new Intent(mContext, DeliveryDetailActivity.class).putExtra("order_id", deliveries.get(0).getProductInfo().get(0).getDeliveryMain()));
        } else {
            startActivity(new Intent(mContext, DeliveryRecordActivity.class).putExtra("order_id", orderId).putExtra("order_type", "received"));
        }
    }

    /** The order's card, then the customer-service page for it. */
    @Override
    public void orderInfoData(String data) {
        JSONObject card = JSON.parseObject(data);
        if (card == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderUuid", card.getString("orderUuid"));
        askKefu(map);
    }

    @Override
    public void kefuData(String data) {
        JSONObject kefu = JSON.parseObject(data);
        if (kefu != null) {
            startActivity(new Intent(mContext, CustomerServiceActivity.class).putExtra("param_url", kefu.getString("url")));
        }
    }

    @Override
    public void requestFail(String msg, String code) {
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
    }
}
