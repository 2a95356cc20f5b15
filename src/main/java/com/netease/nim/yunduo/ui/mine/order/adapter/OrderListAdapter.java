/*
 * Binds each order's code, status, product lines, unit total, time and first product image, then
 * decides which action buttons to show from the status and from whether source is "virtual". The
 * row tap and most buttons start screens directly with the order id. Cancelling an unpaid mall
 * order, receipt, returns and delete are handed to the handler as messages for the owner to act
 * on. The order list is stored by reference, so the owner must notify the adapter after changing
 * it.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.aftersale.CheckAfterSaleActivity;
import com.netease.nim.yunduo.ui.mine.order.cancel.CancelOrderActivity;
import com.netease.nim.yunduo.ui.mine.order.detail.OrderDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.logistics.CheckLogisticsActivity;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryProductInfo;
import com.netease.nim.yunduo.ui.mine.order.module.OrderItem;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

/**
 * The orders of one tab, each with the actions its status allows. The actions go to the handler:
 * 1 cancels an unpaid mall order (obj: its id), 2 and 3 look up the deliveries for receipt and for
 * returns (obj: JSONObject {order_type, order_id}), 4 deletes a closed virtual order (obj: its id).
 * A paid order awaiting delivery, and an unpaid virtual one, are cancelled with a reason in
 * CancelOrderActivity.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {
    private final Context mContext;
    private final List<OrderItem> orderItemList;
    private final Handler handler;
    private final String source;

    /**
     * source is forwarded as orderType to the detail and cancel screens and decides the virtual
     * test in onBindViewHolder.
     */
    public OrderListAdapter(Context mContext, List<OrderItem> orderItemList, String queryType, Handler handler, String source, String status) {
        this.mContext = mContext;
        this.orderItemList = orderItemList;
        this.handler = handler;
        this.source = source;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        OrderItem order = orderItemList.get(position);
        holder.orderCode.setText(mContext.getString(R.string.order_code_label, order.getOrderCode()));
        holder.orderStatus.setText(order.getStatusName());
        StringBuilder products = new StringBuilder();
        int number = 0;
        for (DeliveryProductInfo product : order.getProductInfo()) {
            products.append(products.length() == 0 ? "" : "\n").append(mContext.getString(R.string.order_product_line, product.getProductName(), product.getQuantity()));
            // The total counts units, not lines: quantities 2 and 3 give 5, shown next to the
            // order's total price.
            number += product.getQuantity();
        }
        holder.orderProducts.setText(products);
        holder.orderTotal.setText(mContext.getString(R.string.order_total, number, order.getTotalPrice()));
        holder.orderTime.setText(order.getCreateTime());
        // Only the first product's image is used, and only when the order has products.
        if (!order.getProductInfo().isEmpty()) {
            ImageUtils.setRoundImageWithDefault(mContext, order.getProductInfo().get(0).getProductImage(), R.mipmap.placeholder_one, holder.productImage);
        }

        // Like the buttons below, the row tap is reassigned on every bind, so a recycled row opens
        // the order it now shows.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("order_id", order.getId()).putExtra("orderType", source)));
        String status = order.getStatus();
        boolean virtual = "virtual".equals(source);
        // The cancel that asks for a reason depends on the source: virtual orders at WAIT_PAY,
        // mall orders at WAIT_DELIVERY.
        boolean withReason = virtual ? "WAIT_PAY".equals(status) : "WAIT_DELIVERY".equals(status);
        // Traced: a mall WAIT_PAY order shows cancel without a reason and posts message 1; a mall
        // WAIT_DELIVERY or virtual WAIT_PAY order opens CancelOrderActivity; any other status
        // hides the button.
        show(holder.cancelBtn, withReason || !virtual && "WAIT_PAY".equals(status), v -> {
            if (withReason) {
                Intent intent = new Intent(mContext, CancelOrderActivity.class);
                intent.putExtra("order_id", order.getId());
                intent.putExtra("orderType", source);
                mContext.startActivity(intent);
            } else {
                handler.obtainMessage(1, order.getId()).sendToTarget();
            }
        });
        // Mall-only actions: receipt at WAIT_RECEIVE, returns and logistics at WAIT_RECEIVE or
        // FINISHED, after-sale at FINISHED; a virtual order never shows them.
        show(holder.receivedBtn, !virtual && "WAIT_RECEIVE".equals(status), v -> lookUp(2, "received", order));
        show(holder.returnBtn, !virtual && ("WAIT_RECEIVE".equals(status) || "FINISHED".equals(status)), v -> lookUp(3, "returnGoods", order));
        show(holder.logisticsBtn, !virtual && ("WAIT_RECEIVE".equals(status) || "FINISHED".equals(status)), v -> mContext.startActivity(
                new Intent(mContext, CheckLogisticsActivity.class).putExtra("title_str", mContext.getString(R.string.order_logistics)).putExtra("order_id", order.getId())));
        show(holder.afterSaleBtn, !virtual && "FINISHED".equals(status), v -> mContext.startActivity(new Intent(mContext, CheckAfterSaleActivity.class).putExtra("order_id", order.getId())));
        // Virtual orders can be deleted once FINISHED or CANCELLED; a mall order never shows
        // delete.
        show(holder.deleteBtn, virtual && ("FINISHED".equals(status) || "CANCELLED".equals(status)),
                v -> handler.obtainMessage(4, order.getId()).sendToTarget());
    }

    /**
     * Visibility and listener are set together on every bind because rows are recycled; a button
     * hidden or wired for one order must not carry over to the next.
     */
    private static void show(View button, boolean shown, View.OnClickListener listener) {
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        button.setOnClickListener(listener);
    }

    /**
     * Both lookups share this builder and differ only in what and the order_type label, so the
     * handler gets the same JSON shape for either.
     */
    private void lookUp(int what, String orderType, OrderItem order) {
        JSONObject json = new JSONObject();
        json.put("order_type", orderType);
        json.put("order_id", order.getId());
        handler.obtainMessage(what, json).sendToTarget();
    }

    @Override
    public int getItemCount() {
        return orderItemList.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView orderCode, orderStatus, orderProducts, orderTotal, orderTime, cancelBtn, receivedBtn, returnBtn, deleteBtn, logisticsBtn, afterSaleBtn;
        ImageView productImage;

        OrderViewHolder(View itemView) {
            super(itemView);
            orderCode = itemView.findViewById(R.id.order_code);
            orderStatus = itemView.findViewById(R.id.order_status);
            orderProducts = itemView.findViewById(R.id.order_products);
            orderTotal = itemView.findViewById(R.id.order_total);
            orderTime = itemView.findViewById(R.id.order_time);
            productImage = itemView.findViewById(R.id.product_image);
            cancelBtn = itemView.findViewById(R.id.cancel_btn);
            receivedBtn = itemView.findViewById(R.id.received_btn);
            returnBtn = itemView.findViewById(R.id.return_btn);
            deleteBtn = itemView.findViewById(R.id.delete_btn);
            logisticsBtn = itemView.findViewById(R.id.logistics_btn);
            afterSaleBtn = itemView.findViewById(R.id.after_sale_btn);
        }
    }
}
