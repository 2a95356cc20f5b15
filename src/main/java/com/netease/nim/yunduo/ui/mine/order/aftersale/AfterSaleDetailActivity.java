/*
 * Shows the details of one after-sale record. On start it sets the bar title, creates the
 * presenter and its HTTP helper, asks for the record named by the "uuid" extra with type PURCHASE,
 * and wires the back button. The presenter answers through afterSaleDetail, which only prints the
 * raw reply text to standard output, or through requestFail, which shows the message as a short
 * toast. onDestroyView releases the presenter, so a reply that arrives later is dropped.
 */
package com.netease.nim.yunduo.ui.mine.order.aftersale;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class AfterSaleDetailActivity extends BaseActivity implements AfterSaleContract.detailView {

    @BindView(R.id.bar_title)
    TextView title;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    private AfterSaleDetailPresenter presenter;

    @Override
    public void doBusiness(Context context) {
        title.setText("售后详情");
        // The presenter is made once and then reused. onCreate has to run before loadData, because
        // requestAfterSaleDetail sends through the HTTP helper that onCreate creates.
        if (presenter == null) {
            presenter = new AfterSaleDetailPresenter(this);
        }
        presenter.onCreate();
        loadData();
        Event();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("uuid"));
        map.put("type", "PURCHASE");
        presenter.requestAfterSaleDetail(map);

    }

    private void Event() {

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void requestFail(String msg, String code) {
        ToastUtils.showShort(mContext, msg);
    }


    @Override
    public void afterSaleDetail(String resultData) {
        System.out.println("------------------resultData---------------------:" + resultData);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_after_sale_detail;
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
    }
}
