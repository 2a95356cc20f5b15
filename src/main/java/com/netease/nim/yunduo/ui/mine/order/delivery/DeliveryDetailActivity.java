/*
 * Shows one delivery. doBusiness finds the views and calls load, which sets the title, posts a
 * request and wires the list's click. request sends the intent's "order_id" under a caller-chosen
 * key with fixed paging. On success it hands the response's data string to show, which parses it
 * and fills the summary line and the product list. Subclasses reuse this path by overriding load,
 * show or describe.
 */
package com.netease.nim.yunduo.ui.mine.order.delivery;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryData;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryProductInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 包裹详情: the delivery (extra "order_id": its id) with its courier, state and products; a product opens the exchange form. */
public class DeliveryDetailActivity extends BaseActivity {
    /**
     * Protected so the record and return screens can fill the same title, summary and list.
     */
    protected TextView title;
    protected TextView deliveryInfo;
    protected ListView deliveryList;

    @Override
    public int bindLayout() {
        return R.layout.activity_delivery;
    }

    @Override
    public void doBusiness(Context context) {
        title = findViewById(R.id.bar_title);
        deliveryInfo = findViewById(R.id.delivery_info);
        deliveryList = findViewById(R.id.delivery_list);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        load();
    }

    protected void load() {
        title.setText(R.string.delivery_detail_title);
        request(CommonNet.RECEIVED_DETAILS_URL, "deliveryMain");
        // Every row opens the exchange form for this same delivery id, whichever product was
        // tapped.
        deliveryList.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(mContext, DeliveryExchangeActivity.class).putExtra("order_id", getIntent().getStringExtra("order_id"))));
    }

    /** Asks the url for the extra "order_id" sent as key, and shows the answer. */
    protected void request(String url, String key) {
        Map<String, Object> map = new HashMap<>();
        // Paging is fixed at pageNum 0 and pageSize 20, so no later page is ever requested.
        map.put("pageNum", 0);
        map.put("pageSize", 20);
        map.put(key, getIntent().getStringExtra("order_id"));
        new BaseHttpRequest().sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // The answer may arrive after the screen is closing; isFinishing skips the update
                // then.
                if (!isFinishing()) {
                    show(data.getData());
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    protected void show(String data) {
        DeliveryData delivery = JSON.parseObject(data, DeliveryData.class);
        // A missing parse result or a missing product list leaves the screen untouched.
        if (delivery == null || delivery.getProductInfo() == null) {
            return;
        }
        deliveryInfo.setText(describe(delivery));
        List<String> lines = new ArrayList<>();
        for (DeliveryProductInfo product : delivery.getProductInfo()) {
            // Each product becomes one row formatted through order_product_line, for example its
            // name with quantity 2.
            lines.add(getString(R.string.order_product_line, product.getProductName(), product.getQuantity()));
        }
        deliveryList.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, lines));
    }

    protected String describe(DeliveryData delivery) {
        // Also used by the record screen, which starts each of its rows with this line.
        return getString(R.string.delivery_info, delivery.getLogisCompanyName(), delivery.getLogisCode(), delivery.getStatusName());
    }

    @Override
    public void onDestroyView() {
    }
}
