/*
 * Lets the user cancel an order. It loads the order's products, tracks how many of each to cancel,
 * takes a reason and a free-text description, and submits them. The "orderType" extra picks the
 * route. "virtual" uses the presenter's proxy requests and submits only the order id, reason and
 * description. Any other type uses the direct requests, whose submit also carries a per-product
 * quantity list. The product adapter posts to the handler when a quantity changes, which rebuilds
 * the total and that list. The reason comes back from an action-sheet activity, and a successful
 * submit closes the screen.
 */
package com.netease.nim.yunduo.ui.mine.order.cancel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.actionsheet.ActionSheetActivity;
import com.netease.nim.yunduo.ui.mine.order.adapter.CancelOrderAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.ActionSheet;
import com.netease.nim.yunduo.ui.mine.order.module.CancelOrder;
import com.netease.nim.yunduo.ui.mine.order.module.CancelOrderInfo;
import com.netease.nim.yunduo.utils.DataConvertUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancelOrderActivity extends BaseActivity implements CancelOrderContract.view {

    @BindView(R.id.bar_title)
    TextView title;

    @BindView(R.id.description)
    EditText description;

    @BindView(R.id.exchange_reason)
    TextView exchangeReason;

    @BindView(R.id.commit_btn)
    TextView commitBtn;

    @BindView(R.id.refund_product_list)
    RecyclerView refundProductRecyclerView;

    @BindView(R.id.total_num)
    TextView totalNumber;

    @BindView(R.id.backBtn)
    ImageView backBtn;


    private CancelOrderPresenter presenter;
    /**
     * Reason choices built from the cancel_order array. The label's current text is marked as
     * selected in this list each time the sheet opens.
     */
    private List<ActionSheet> reasonActionSheet;
    /**
     * Built from the same array as reasonActionSheet. On submit it is looked up with the reason
     * label's current text to get the value sent as "reason".
     */
    private Map<String, String> reasonMap;
    private CancelOrderAdapter adapter;
    private List<CancelOrderInfo> cancelOrderInfoList;
    private String orderType;
    private String mOrderType;
    private KProgressHUD kProgressHUD;
    private Map<String, String> statusMap;
    /**
     * JSON array of orderDetail and quantity pairs, rebuilt by caculateNumber. It stays empty
     * until products load, and only the non-virtual submit sends it.
     */
    private String detailsData = "";


    @Override
    public void doBusiness(Context context) {
        title.setText("取消订单");
        kProgressHUD = KProgressHUD.create(mContext);
        // A grid with a span of one lays the products out as a single vertical column.
        refundProductRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        initView();
        Event();
        loadData();
    }


    private void initView() {
        if (presenter == null) {
            presenter = new CancelOrderPresenter(this);
        }
        // Must run before loadData, because the direct requests use the HTTP helper that onCreate
        // creates.
        presenter.onCreate();

        reasonActionSheet = DataConvertUtils.arrayToActionList(mContext, R.array.cancel_order);
        reasonMap = DataConvertUtils.arrayToMap(mContext, R.array.cancel_order);
        cancelOrderInfoList = new ArrayList<>();
        orderType = getIntent().getStringExtra("orderType");
    }


    private void loadData() {
        // The virtual route sends a String map holding the order id and the order type. The other
        // route sends only the id, in an Object map.
        if (orderType.equals("virtual")){
            Map<String,String> map=new HashMap<>();
            map.put("id",getIntent().getStringExtra("order_id"));
            map.put("orderType",getIntent().getStringExtra("orderType"));
            presenter.requestNewCancelOrder(map);
        }else {
            Map<String, Object> map = new HashMap<>();
            map.put("id", getIntent().getStringExtra("order_id"));
            presenter.requestCancelOrder(map);
        }

    }

    private void commitData(){
        AlertViewUtils.loadingShow(kProgressHUD, "提交中请稍后...");
        Map map = new HashMap<>();
        map.put("orderMain", getIntent().getStringExtra("order_id"));
        map.put("details", detailsData);
        // The display text of the chosen reason is turned back into its submit value through
        // reasonMap.
        map.put("reason", reasonMap.get(exchangeReason.getText()));
        map.put("description", description.getText().toString().trim());
        presenter.requestCancelOrderCommit(map);
    }


    private void commitNewData(){
        AlertViewUtils.loadingShow(kProgressHUD, "提交中请稍后...");
        Map map = new HashMap<>();
        map.put("orderMain", getIntent().getStringExtra("order_id"));
        map.put("reason", reasonMap.get(exchangeReason.getText()));
        map.put("description", description.getText().toString().trim());
        presenter.requestNewCancelOrderCommit(map);
    }

    private void Event() {

        exchangeReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataConvertUtils.actionSheetDataSelect(reasonActionSheet, exchangeReason.getText().toString());
                Intent actionSheetIntent = new Intent(mContext, ActionSheetActivity.class);
                // Request code 200 is the one onActivityResult checks to accept the chosen reason.
                actionSheetIntent.putParcelableArrayListExtra("action_sheet_data", (ArrayList) reasonActionSheet);
                startActivityForResult(actionSheetIntent, 200);
            }
        });

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderType.equals("virtual")){
                    commitNewData();
                }else {
                    commitData();
                }
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    // the adapter sends what == 0 whenever a cancel quantity changes
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                caculateNumber();
            }
        }
    };

    /**
     * Sums aCancelQty over all products for the total label and rebuilds detailsData in the same
     * pass. For example, two products with quantities 2 and 1 give "共3件" and a two-entry array.
     */
    public void caculateNumber() {
        int refund_product_number = 0;
        JSONArray caculateArray = new JSONArray();
        for (CancelOrderInfo eachCancelOrder : cancelOrderInfoList) {
            refund_product_number += eachCancelOrder.getaCancelQty();
            JSONObject json = new JSONObject();
            json.put("orderDetail", eachCancelOrder.getOrderDetail());
            json.put("quantity", eachCancelOrder.getaCancelQty());
            caculateArray.add(json);
        }
        detailsData = caculateArray.toJSONString();
        totalNumber.setText("共" + refund_product_number + "件");
    }


    @Override
    public void requestFail(String msg, String code) {
        // Only hides the progress dialog. No message is shown, and the screen stays open for
        // another try.
        AlertViewUtils.loadingDismiss(kProgressHUD);
    }


    @Override
    public void receivedCancelOrderData(CancelOrder cancelOrder) {
        // A reply with no products changes nothing, so the list, total and detailsData keep their
        // previous values.
        if (cancelOrder != null && cancelOrder.getProductInfo().size() > 0) {
            cancelOrderInfoList = cancelOrder.getProductInfo();
            // Run once here so that the total and detailsData are correct before the user changes
            // any quantity. The handler passed to the adapter reports later changes.
            caculateNumber();
            adapter = new CancelOrderAdapter(mContext, cancelOrderInfoList, handler);
            refundProductRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void receivedCancelOrderCommitData(String result) {
        AlertViewUtils.loadingDismiss(kProgressHUD);
        if (result != null && !result.isEmpty()) {
            JSONObject result_Json = JSON.parseObject(result);
            // The screen closes only when the reply's message field equals this fixed success
            // text. Before finishing, it sets the shared App.orderListReload flag. Any other reply
            // just hides the dialog and leaves the form as it was.
            if (result_Json.getString("message").equals("请求成功")) {
                App.orderListReload = true;
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection for request 200 changes the label, so a dismissed sheet keeps
        // the previous reason.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            ActionSheet actionSheet = data.getExtras().getParcelable("select_sheet");
            exchangeReason.setText(actionSheet.getName());
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_cancel_order;
    }

    @Override
    public void onDestroyView() {

    }
}
