/*
 * Lists the products of one delivery for exchange and keeps a running total. doBusiness builds the
 * list around exchangeList, gives the adapter a main-thread Handler, then posts the delivery id,
 * and the response fills the list. Any message the adapter sends to the handler re-sums the
 * quantities, so the total follows every change the adapter reports.
 */
package com.netease.nim.yunduo.ui.mine.order.delivery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.adapter.DeliveryExchangeAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.ExchangeDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 我要换货: the products of the delivery (extra "order_id": its id), each with the number to exchange. */
public class DeliveryExchangeActivity extends BaseActivity {
    /**
     * Final, so the instance handed to the adapter stays the one that is filled and summed here.
     */
    private final List<ExchangeDetail> exchangeList = new ArrayList<>();
    private TextView totalNumber;

    @Override
    public int bindLayout() {
        return R.layout.activity_delivery_exchange;
    }

    @Override
    public void doBusiness(Context context) {
        ((TextView) findViewById(R.id.bar_title)).setText(R.string.exchange_title);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        totalNumber = findViewById(R.id.total_num);
        RecyclerView list = findViewById(R.id.refund_product_list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // The message contents are ignored: any message recomputes the total and counts as
        // handled.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            count();
            return true;
        });
        list.setAdapter(new DeliveryExchangeAdapter(mContext, exchangeList, handler));
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("order_id"));
        new BaseHttpRequest().sendPostData(CommonNet.EXCHANGE_DETAIL_URL, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // Appends rather than replaces, so the list is expected to be empty when the
                // response arrives. Then the adapter is told to redraw and the total is computed
                // once.
                exchangeList.addAll(JSON.parseArray(data.getData(), ExchangeDetail.class));
                list.getAdapter().notifyDataSetChanged();
                count();
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    private void count() {
        int number = 0;
        for (ExchangeDetail detail : exchangeList) {
            // The total is the sum of quantities, for example 2 and 3 give 5; an empty list shows
            // 0.
            number += detail.getQuantity();
        }
        totalNumber.setText(getString(R.string.exchange_total, number));
    }

    @Override
    public void onDestroyView() {
    }
}
