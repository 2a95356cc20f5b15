/*
 * Reuses the delivery detail screen to list every delivery of one order. load swaps in the list
 * URL and sends the order id as "orderMain". show parses an array, puts the count in the summary
 * line and builds one row per delivery from describe plus its products.
 */
package com.netease.nim.yunduo.ui.mine.order.delivery;

import android.content.Intent;
import android.widget.ArrayAdapter;

import com.alibaba.fastjson.JSON;
import com.galsalor.lib_common.constants.CommonNet;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryData;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送记录: the deliveries of an order (extra "order_id"); a delivery opens its detail, or its
 * return when the extra "order_type" is "returnGoods".
 */
public class DeliveryRecordActivity extends DeliveryDetailActivity {
    @Override
    protected void load() {
        title.setText(R.string.delivery_record_title);
        // Unlike the parent, no item listener is set here; show installs it once data exists.
        request(CommonNet.RECEIVED_LIST_URL, "orderMain");
    }

    @Override
    protected void show(String data) {
        List<DeliveryData> deliveries = JSON.parseArray(data, DeliveryData.class);
        if (deliveries == null) {
            return;
        }
        deliveryInfo.setText(getString(R.string.delivery_count, deliveries.size()));
        List<String> lines = new ArrayList<>();
        for (DeliveryData delivery : deliveries) {
            StringBuilder line = new StringBuilder(describe(delivery));
            // Each product adds one more line under its delivery's header in the same row.
            for (DeliveryProductInfo product : delivery.getProductInfo()) {
                line.append('\n').append(getString(R.string.order_product_line, product.getProductName(), product.getQuantity()));
            }
            lines.add(line.toString());
        }
        deliveryList.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, lines));
        // The listener captures this parse's list, so a position maps to the delivery shown in
        // that row.
        deliveryList.setOnItemClickListener((parent, view, position, id) -> {
            // Read at click time; any other value, including an absent extra, opens the plain
            // detail.
            boolean returnGoods = "returnGoods".equals(getIntent().getStringExtra("order_type"));
            Intent intent = new Intent(mContext, returnGoods ? ReturnGoodsDetailActivity.class : DeliveryDetailActivity.class);
            intent.putExtra("order_id", deliveries.get(position).getId());
            startActivity(intent);
        });
    }
}
