/*
 * Shows one tab of the user's order list, filtered by a status code and query type taken from the
 * fragment arguments, and loads it 20 rows at a time behind a pull-to-refresh layout. When code is
 * "virtual" it asks the presenter for the virtual order list; any other code asks for the mall
 * list. The presenter answers through orderNewListData, orderListData or requestFail, which append
 * to the one orderItemList that backs a single OrderListAdapter. Row actions come back from the
 * adapter through the handler (cancel, delivery or return lookup, delete), and a successful cancel
 * or delete reloads the list and posts an EventBus refresh event. presenter.onCreate must run
 * before the first request, because it builds the HTTP helper the mall requests use.
 */
package com.netease.nim.yunduo.ui.mine.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.bean.event.VirtualPayEvent;
import com.galsalor.lib_common.bean.login.MessageEventEntity;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.example.customview.widget.TipViewUtils;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.ui.mine.order.adapter.OrderListAdapter;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryRecordActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.ReturnGoodsDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryData;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryProductInfo;
import com.netease.nim.yunduo.ui.mine.order.module.OrderItem;
import com.netease.nim.yunduo.ui.mine.order.module.OrderList;
import com.netease.nim.yunduo.ui.mine.order.module.OrderTitle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描    述：订单所有状态列表
 */
public class OrderFragment extends BaseFragment implements OrderContract.view {
    @Override
    public int getLayoutId() {
        return R.layout.layout_order_fragment;
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.order_list_fra)
    RecyclerView orderListRecyclerView;
    /**
     * The same list instance is handed to OrderListAdapter, so refreshData clears it in place
     * rather than replacing it, which keeps the adapter's reference valid.
     */
    private List<OrderItem> orderItemList;
    private Context mContext;
    /**
     * Sent as "status" to the mall endpoint or as "codeType" to the virtual one; the value
     * "WAIT_DELIVERY" also enables the purchased-product broadcast.
     */
    private String status;
    /**
     * "virtual" selects the virtual order endpoint and its string-valued parameters; any other
     * value selects the mall endpoint.
     */
    private String code;
    private KProgressHUD kProgressHUD;
    private String queryType;
    /**
     * Zero-based page index: refresh resets it to 0, load-more increments it before asking, and a
     * failed load-more decrements it again.
     */
    private int pageNum = 0;
    private boolean isLoaddingMore = false;
    private OrderPreseenter presenter;
    /**
     * Static, so it holds the handler from the most recent newInstance call across all instances;
     * a pull-to-refresh sends it an empty message 0.
     */
    private static Handler messageHandler;
    private OrderListAdapter orderListAdapter;
    /**
     * Set from row messages 2 and 3; receivedData uses it to choose which screen to open.
     */
    private String orderType = "";
    /**
     * Main order id of the last delivery lookup, passed on to DeliveryRecordActivity.
     */
    private String orderMainId = "";
    @BindView(R.id.nodata_layout)
    LinearLayout noDataLayout;
    // 是否正在刷新数据
    private boolean mIsRefreshing = false;
    /**
     * Both keys are stored as CharSequence, and initView reads them back with toString, so both
     * must be present.
     */
    public static OrderFragment newInstance(OrderTitle orderTitle, Handler handler, String code) {
        Bundle args = new Bundle();
        args.putCharSequence("status", orderTitle.getCode()); // 状态
        args.putCharSequence("queryType", orderTitle.getQueryType()); // 类别
        args.putString("code", code);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        messageHandler = handler;
        return fragment;
    }

    /**
     * Receives row actions from the adapter: 1 cancels the order id in obj, 2 and 3 carry a
     * JSONObject with order_type and order_id, and 4 deletes the order id in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 1: //取消订单
                    if (presenter != null) {
                        AlertViewUtils.loadingShow(kProgressHUD, "提交中请稍后...");
                        presenter.cancelOrder(msg.obj.toString());
                    }
                    break;
                // Both cases record the order type and then fetch the order's delivery records;
                // the screen to open is chosen later in receivedData.
                case 2:
                case 3:
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    orderType = jsonObject.getString("order_type");
                    requestData(jsonObject.getString("order_id"));
                    break;
                case 4: // 删除订单
                    if (presenter != null) {
                        AlertViewUtils.loadingShow(kProgressHUD, "提交中请稍后...");
                        presenter.deteleOrder(msg.obj.toString());
                    }
                default:
                    break;
            }
        }
    };

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // EventBus throws when a subscriber registers twice, so registration is guarded;
        // onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = getContext();
        kProgressHUD = KProgressHUD.create(mContext);
        orderItemList = new ArrayList<>();
        // 刷新过程中拦截列表的触摸事件
        orderListRecyclerView.setOnTouchListener((v, event) -> mIsRefreshing);
        orderListRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        orderListRecyclerView.setLayoutFrozen(true);

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // Relies on newInstance having put both keys, since toString is called on the values
            // directly.
            status = mBundle.getCharSequence("status").toString();
            queryType = mBundle.getCharSequence("queryType").toString();
            code = mBundle.getString("code");
        }
        // The presenter is built once; onCreate must run before refreshData below so the HTTP
        // helper exists.
        if (null == presenter) {
            presenter = new OrderPreseenter(this);
        }
        presenter.onCreate();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshData();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mIsRefreshing = true;
            // The host's handler is told about the refresh before the reload starts.
            messageHandler.sendEmptyMessage(0);
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, and requestFail gives it back if the
            // request fails.
            pageNum++;
            loadMoreData(pageNum);
        });
    }

    /**
     * Clears the rows and notifies the adapter right away so the list is empty while page 0 loads,
     * then sends a request shaped for the chosen endpoint.
     */
    public void refreshData() {
        pageNum = 0;
        if (null != orderItemList) {
            orderItemList.clear();
        } else {
            orderItemList = new ArrayList<>();
        }
        if (null != orderListAdapter) {
            orderListAdapter.notifyDataSetChanged();
        }
        // For example, a virtual tab with status S sends pageNum "0", pageSize "20", codeType S,
        // orderType "virtual" and an empty search, all as strings.
        if (code.equals("virtual")) {
            Map<String, String> map = new HashMap<>();
            map.put("pageNum", String.valueOf(pageNum));
            map.put("pageSize", String.valueOf(20));
            map.put("codeType", status);
            map.put("orderType", code);
            map.put("search", "");

            if (presenter != null) {
                presenter.requestNewOrderList(map);
            }
        } else {
            // The mall endpoint takes typed values: integer page fields, a fixed type of PURCHASE,
            // and the tab's queryType.
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", pageNum);
            map.put("pageSize", 20);
            map.put("status", status);
            map.put("type", "PURCHASE");
            map.put("search", "");
            map.put("queryType", queryType);
            if (presenter != null) {
                presenter.requestOrderList(map);
            }
        }
    }

    public void loadMoreData(int pageNum) {
        // The flag marks a load-more in flight: its empty reply shows the "no more data" toast and
        // its failure gives the page back. Its reply or failure resets it.
        isLoaddingMore = true;
        if (code.equals("virtual")) {
            Map<String, String> map = new HashMap<>();
            map.put("pageNum", String.valueOf(pageNum));
            map.put("pageSize", String.valueOf(20));
            map.put("codeType", status);
            map.put("orderType", code);
            map.put("search", "");
            if (presenter != null) {
                presenter.requestNewOrderList(map);
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", pageNum);
            map.put("pageSize", 20);
            map.put("status", status);
            map.put("type", "PURCHASE");
            map.put("search", "");
            map.put("queryType", queryType);
            presenter.requestOrderList(map);
        }
    }

    /**
     * Always asks for the first 20 delivery records of the order and keeps its id for the
     * navigation in receivedData.
     */
    public void requestData(String orderId) {
        orderMainId = orderId;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 0);
        map.put("pageSize", 20);
        map.put("orderMain", orderId);
        presenter.requestReceived(map);
    }

    @Override
    public void DetoryViewAndThing() {
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void orderNewListData(String response) {
        // Clearing the flag lets touches reach the list again.
        mIsRefreshing = false;
        // A reply that arrives after the view is gone is dropped before any view is touched.
        if (orderListRecyclerView == null) {
            return;
        }
        // When parsing yields null, no rows change and only the indicators are stopped below.
        List<OrderItem> page = GsonUtil.changeGsonToList(response, OrderItem.class);
        if (null != page) {
            // An empty page stops both indicators and shows the empty layout only when no rows
            // are loaded, without touching them.
            if (page.size() == 0) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isLoaddingMore) {
                    ToastUtils.showShort(mContext, getResources().getString(R.string.no_more_data));
                }
                isLoaddingMore = false;
                noDataLayout.setVisibility(orderItemList.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            } else {
                orderListRecyclerView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }
            // Pages are appended, so a load-more extends the list, while a refresh has already
            // emptied it.
            orderItemList.addAll(page);
            isLoaddingMore = false;

            // The adapter is created only on the first non-empty page, tagged "virtual"; later
            // pages just notify it.
            if (null == orderListAdapter) {
                orderListAdapter = new OrderListAdapter(mContext, orderItemList, queryType, handler,"virtual", status);
                orderListRecyclerView.setAdapter(orderListAdapter);
                orderListRecyclerView.setItemViewCacheSize(100);
            }
            orderListAdapter.notifyDataSetChanged();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void orderListData(String response) {
        mIsRefreshing = false;
        if (orderListRecyclerView == null) {
            return;
        }
        // The mall reply is an object whose rows sit under getList; a null object or list skips
        // straight to stopping the indicators.
        OrderList orderList = JSONObject.parseObject(response, OrderList.class);
        if (null != orderList && null != orderList.getList()) {
            if (orderList.getList().size() == 0) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isLoaddingMore) {
                    ToastUtils.showShort(mContext, getResources().getString(R.string.no_more_data));
                }
                isLoaddingMore = false;
                noDataLayout.setVisibility(orderItemList.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            } else {
                orderListRecyclerView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }
            orderItemList.addAll(orderList.getList());
            isLoaddingMore = false;
            // 发送购买商品列表
            sendMessageBuyProduct(orderList);
            if (null == orderListAdapter) {
                // The mall adapter is tagged "mall" but otherwise shares the same list, handler
                // and status as the virtual one.
                orderListAdapter = new OrderListAdapter(mContext, orderItemList, queryType, handler, "mall", status);
                orderListRecyclerView.setAdapter(orderListAdapter);
                orderListRecyclerView.setItemViewCacheSize(100);
            }
            orderListAdapter.notifyDataSetChanged();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 发送购买商品列表
     *
     * @param orderList 订单列表
     */
    private void sendMessageBuyProduct(OrderList orderList) {
        // Runs only for the first page of the WAIT_DELIVERY tab. Example: rows with createTime T,
        // T, U post the products of the two T rows; if the first row's createTime is empty, only
        // its own products are posted.
        if (pageNum == 0 && status.equals("WAIT_DELIVERY")) {
            if (null != orderList && null != orderList.getList() && orderList.getList().size() > 0) {
                List<DeliveryProductInfo> infoList = new ArrayList<>();
                String createTime = orderList.getList().get(0).getCreateTime();
                if (TextUtils.isEmpty(createTime)) {
                    infoList.addAll(orderList.getList().get(0).getProductInfo());
                } else {
                    for (OrderItem orderItem : orderList.getList()) {
                        if (createTime.equals(orderItem.getCreateTime())) {
                            infoList.addAll(orderItem.getProductInfo());
                        }
                    }
                }
                if (infoList.size() > 0) {
                    // Nothing is posted when the collected product list is empty.
                    EventBus.getDefault().post(new MessageEventEntity(true, infoList, 68200));
                }
            }
        }
    }

    @Override
    public void requestFail(String msg, String code) {
        mIsRefreshing = false;
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (isLoaddingMore) {
            // Example: a load-more of page 2 fails, so pageNum goes back to 1 and the next
            // load-more asks for page 2 again.
            pageNum--;
            isLoaddingMore = false;
        }
        // Cancel and delete failures also arrive here, so the progress HUD they showed is
        // dismissed.
        AlertViewUtils.loadingDismiss(kProgressHUD);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void cancelOrderData(String response) {
        AlertViewUtils.loadingDismiss(kProgressHUD);
        TipViewUtils.showSuccess(mContext, "操作成功！");
        // Reloads this tab, then posts event 47300 so other subscribers can refresh as well.
        refreshData();
        // 发送刷新列表数据
        EventBus.getDefault().post(new MessageEventEntity(true, null, 47300));
    }

    @Override
    public void receivedData(String response) {
        // An empty reply or an empty record list opens nothing.
        if (response == null || response.isEmpty()) {
            return;
        }
        List<DeliveryData> dataList = JSONArray.parseArray(response, DeliveryData.class);
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        //  页面跳转
        if (dataList.size() == 1 && dataList.get(0).getProductInfo().size() == 1) {
            switch (orderType) {
                case "received":
                    Intent intent = new Intent(mContext, DeliveryDetailActivity.class);
                    intent.putExtra("order_id", dataList.get(0).getProductInfo().get(0).getDeliveryMain());
                    startActivity(intent);
                    break;
                case "returnGoods":
                    intent = new Intent(mContext, ReturnGoodsDetailActivity.class);
                    intent.putExtra("order_id", dataList.get(0).getId());
                    startActivity(intent);
                    break;
            }
        } else if (dataList.size() > 1) {
            Intent intent = new Intent(mContext, DeliveryRecordActivity.class);
            intent.putExtra("order_id", orderMainId);
            intent.putExtra("order_type", orderType);
            startActivity(intent);
        } else {
            switch (orderType) {
                case "received":
                    Intent intent = new Intent(mContext, DeliveryRecordActivity.class);
                    intent.putExtra("order_id", orderMainId);
                    intent.putExtra("order_type", orderType);
                    startActivity(intent);
                    break;
                case "returnGoods":
                    intent = new Intent(mContext, ReturnGoodsDetailActivity.class);
                    intent.putExtra("order_id", dataList.get(0).getId());
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void deteleOrderData(String response) {
        AlertViewUtils.loadingDismiss(kProgressHUD);
        TipViewUtils.showSuccess(mContext, "操作成功！");
        refreshData();
        // 发送刷新列表数据
        EventBus.getDefault().post(new MessageEventEntity(true, null, 47300));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here, paired with the guarded registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 虚拟商品支付结果
     *
     * @param event 支付事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(VirtualPayEvent event) {
        // A virtual payment result posted on EventBus reloads this tab from page 0 on the main
        // thread.
        refreshData();
    }
}
