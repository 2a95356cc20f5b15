/*
 * Loads one page of after-sale requests for a status, optionally narrowed to one order, into a
 * JSON array that the inner adapter reads directly. The first setup, pull-to-refresh and a
 * successful cancel all go through refreshData, and replies come back through the contract's view
 * methods. The receipt button looks up the deliveries for the row's order and saves that order id
 * in orderMain, so receivedData can use it when several deliveries come back.
 */
package com.netease.nim.yunduo.ui.mine.order.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryRecordActivity;
import com.netease.nim.yunduo.ui.mine.order.detail.AfterOrderDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryData;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryProductInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of CheckAfterSaleActivity: the after-sale orders of its status (of the order "order_id"
 * when given). A row opens its detail, its order code the order's after-sale detail; it looks up the
 * order's deliveries, or cancels a request still waiting for review.
 */
public class AfterSaleFragment extends BaseFragment implements AfterSaleContract.view {
    private AfterSalePresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private View noDataLayout;
    /**
     * Read by position by the inner adapter; only afterSaleListData changes it.
     */
    private final JSONArray afterSaleList = new JSONArray();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new AfterSaleAdapter();
    /**
     * Order id of the latest receipt tap, read only when that lookup returns several deliveries.
     */
    private String orderMain;

    public static AfterSaleFragment newInstance(String status, String orderId) {
        Bundle args = new Bundle();
        args.putString("status", status);
        // orderId may be null; refreshData then sends an empty string as orderMain, because
        // Bundle.getString with a default returns the default for a null value.
        args.putString("order_id", orderId);
        AfterSaleFragment fragment = new AfterSaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_fragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The presenter is created before refreshData runs below, which depends on it.
        presenter = new AfterSalePresenter(this);
        presenter.onCreate();
        refreshLayout = view.findViewById(R.id.refresh_layout);
        noDataLayout = view.findViewById(R.id.nodata_layout);
        RecyclerView list = view.findViewById(R.id.order_list_fra);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Load-more is off and every request asks for page 0 of size 20, so only the first page is
        // ever requested.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> refreshData());
        refreshData();
    }

    private void refreshData() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", 0);
        param.put("pageSize", 20);
        param.put("status", getArguments().getString("status"));
        param.put("orderMain", getArguments().getString("order_id", ""));
        presenter.requestAfterSaleList(param);
    }

    @Override
    public void afterSaleListData(String data) {
        // The refresh spinner is stopped on both success and failure, so a pull never stays stuck.
        refreshLayout.finishRefresh();
        // Cleared and then refilled, so each reply replaces the list instead of extending it.
        afterSaleList.clear();
        afterSaleList.addAll(JSON.parseArray(data));
        adapter.notifyDataSetChanged();
        // An empty reply shows the no-data layout, which is hidden again once rows exist.
        noDataLayout.setVisibility(afterSaleList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void receivedData(String data) {
        List<DeliveryData> deliveries = JSON.parseArray(data, DeliveryData.class);
        // Zero deliveries shows a toast; exactly one opens its detail by delivery id; two or more
        // open the record list for orderMain with order_type "received".
        if (deliveries.isEmpty()) {
            ToastUtils.showShort(getContext(), getString(R.string.logistics_no_data));
        } else if (deliveries.size() == 1) {
            startActivity(new Intent(getContext(), DeliveryDetailActivity.class).putExtra("order_id", deliveries.get(0).getId()));
        } else {
            startActivity(new Intent(getContext(), DeliveryRecordActivity.class).putExtra("order_id", orderMain).putExtra("order_type", "received"));
        }
    }

    @Override
    public void cancelOrderData(String data) {
        ToastUtils.showShort(getContext(), getString(R.string.after_sale_cancelled));
        // Reloads the list so the row reflects the cancel.
        refreshData();
    }

    @Override
    public void requestFail(String msg, String code) {
        refreshLayout.finishRefresh();
        ToastUtils.showShort(getContext(), msg);
    }

    @Override
    public void DetoryViewAndThing() {
        presenter.onDestroy();
    }

    private class AfterSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; views are
            // looked up by id on each bind instead of being cached.
            return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.after_sale_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JSONObject afterSale = afterSaleList.getJSONObject(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.order_code)).setText(getString(R.string.order_code_label, afterSale.getString("orderMainCode")));
            ((TextView) row.findViewById(R.id.order_status)).setText(afterSale.getString("typeName") + " " + afterSale.getString("statusName"));
            StringBuilder products = new StringBuilder();
            // productInfo is converted to DeliveryProductInfo objects and joined one per line with
            // no leading break.
            for (DeliveryProductInfo product : afterSale.getJSONArray("productInfo").toJavaList(DeliveryProductInfo.class)) {
                products.append(products.length() == 0 ? "" : "\n").append(getString(R.string.order_product_line, product.getProductName(), product.getQuantity()));
            }
            ((TextView) row.findViewById(R.id.order_products)).setText(products);
            // A row tap opens the after-sale detail with its id under "uuid"; the order code view
            // has its own listener, so taps on it open the order's after-sale detail instead.
            row.setOnClickListener(v -> startActivity(new Intent(getContext(), AfterSaleDetailActivity.class).putExtra("uuid", afterSale.getString("id"))));
            row.findViewById(R.id.order_code).setOnClickListener(v -> startActivity(new Intent(getContext(), AfterOrderDetailActivity.class).putExtra("order_id", afterSale.getString("orderMain"))));
            row.findViewById(R.id.received_btn).setOnClickListener(v -> {
                // Saved before the request so receivedData can pass it on if several deliveries
                // come back.
                orderMain = afterSale.getString("orderMain");
                Map<String, Object> param = new HashMap<>();
                param.put("pageNum", 0);
                param.put("pageSize", 20);
                param.put("orderMain", orderMain);
                presenter.requestReceived(param);
            });
            View cancelBtn = row.findViewById(R.id.cancel_btn);
            // Visibility is set on every bind, so a recycled row shows cancel only for requests in
            // WAIT_AUDIT.
            cancelBtn.setVisibility("WAIT_AUDIT".equals(afterSale.getString("status")) ? View.VISIBLE : View.GONE);
            cancelBtn.setOnClickListener(v -> presenter.cancelOrder(afterSale.getString("id")));
        }

        @Override
        public int getItemCount() {
            return afterSaleList.size();
        }
    }
}
