/*
 * Shows one row per shipment: the courier name, tracking number and status in one delivery_info
 * string, then its products one per line. Tapping a row starts LogisticsDetailActivity with the
 * shipment's id under "deliveryMain". The list is stored by reference, so its owner changes it and
 * then notifies the adapter.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.logistics.LogisticsDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryProductInfo;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsListData;

import java.util.List;

/** The shipments of an order: courier, tracking number, state and products; a tap opens its trace. */
public class LogisticsItemAdapter extends RecyclerView.Adapter<LogisticsItemAdapter.LogisticsViewHolder> {
    private final Context mContext;
    private final List<LogisticsListData> logisticsList;

    public LogisticsItemAdapter(Context mContext, List<LogisticsListData> logisticsList) {
        this.mContext = mContext;
        this.logisticsList = logisticsList;
    }

    @NonNull
    @Override
    public LogisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogisticsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.logistics_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LogisticsViewHolder holder, int position) {
        LogisticsListData logistics = logisticsList.get(position);
        holder.logisInfo.setText(mContext.getString(R.string.delivery_info, logistics.getLogisCompanyName(), logistics.getLogisCode(), logistics.getStatusName()));
        StringBuilder products = new StringBuilder();
        // A separator is added only between entries, because the first append adds none; two
        // products give two lines and no trailing break, and an empty product list leaves the text
        // blank.
        for (DeliveryProductInfo product : logistics.getProductInfo()) {
            products.append(products.length() == 0 ? "" : "\n").append(mContext.getString(R.string.order_product_line, product.getProductName(), product.getQuantity()));
        }
        holder.logisProducts.setText(products);
        // The lambda captures this row's shipment and is replaced on every bind, so a recycled row
        // opens the shipment it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, LogisticsDetailActivity.class);
            intent.putExtra("deliveryMain", logistics.getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list; the count is its size at the time of the call.
        return logisticsList.size();
    }

    static class LogisticsViewHolder extends RecyclerView.ViewHolder {
        TextView logisInfo, logisProducts;

        LogisticsViewHolder(View itemView) {
            super(itemView);
            logisInfo = itemView.findViewById(R.id.logis_info);
            logisProducts = itemView.findViewById(R.id.logis_products);
        }
    }
}
