/*
 * Shows one shipment chosen by the deliveryMain intent extra: carrier name and logo, tracking code
 * with a copy button, order code, address and a timeline of tracking events. doBusiness creates
 * the presenter, sets up the list layout and the carrier logo map, wires the buttons, and then
 * requests the detail. logisticsDetailData fills the views when the reply arrives. requestFail
 * leaves the screen unchanged.
 */
package com.netease.nim.yunduo.ui.mine.order.logistics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.adapter.LogisticsTimeLineAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsDetailData;
import com.netease.nim.yunduo.utils.ClipboardUtils;
import com.netease.nim.yunduo.utils.LocalResourceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看物流详情
 */

public class LogisticsDetailActivity extends BaseActivity implements CheckLogisticsContract.detailView {


    @BindView(R.id.bar_title)
    TextView title;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.logistics_image)
    ImageView logisticsImage;
    @BindView(R.id.logis_company_name)
    TextView logisCompanyName;
    @BindView(R.id.logis_code)
    TextView logisCode;
    @BindView(R.id.copy_btn)
    Button copyBtn;
    @BindView(R.id.order_image)
    ImageView orderImage;
    @BindView(R.id.order_main_code)
    TextView orderMainCode;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time_line)
    RecyclerView timeLineRecyclerView;

    /**
     * Maps a carrier code to its logo. It is built in doBusiness from two resource arrays, one of
     * images and one of codes. A code with no entry yields null, which leaves the logo view
     * without an image.
     */
    private Map<String, Drawable> logisticsMap;

    /**
     * Updated from each detail reply. The copy button reads it at click time, so it copies the
     * latest code shown.
     */
    private String logisCodeStr = "";

    private LogisticsDetailPresenter presenter;

    private LogisticsTimeLineAdapter timeLineAdapter;


    @Override
    public void doBusiness(Context context) {

        title.setText("物流详情");

        if (presenter == null) {
            presenter = new LogisticsDetailPresenter(this);
        }
        // Must run before loadData below, since it creates the HTTP helper that the request uses.
        presenter.onCreate();

        timeLineRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Built before the request is sent, so it is ready when the reply sets the carrier logo.
        logisticsMap = LocalResourceUtils.getImageMap(mContext, R.array.logis_company_image, R.array.logis_company_code);

        Event();
        loadData();
    }

    private void loadData(){
        Map<String, Object> map = new HashMap<>();
        map.put("deliveryMain",getIntent().getStringExtra("deliveryMain"));
        presenter.requestLogisticsDetail(map);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
    }

    private void Event() {

        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardUtils.copy(logisCodeStr);
                ToastUtils.showShort(mContext,R.string.copy_success);
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void logisticsDetailData(LogisticsDetailData data) {
        if(data != null){
            logisCompanyName.setText(data.getLogisCompanyName());
            logisCodeStr = data.getLogisCode();
            // Each value is inserted into a format string resource, for example the logis_code
            // pattern with the tracking code as its one argument.
            logisCode.setText(String.format(getString(R.string.logis_code),logisCodeStr));
            orderMainCode.setText(String.format(getString(R.string.order_code),data.getOrderMainCode()));
            address.setText(String.format(getString(R.string.order_address),data.getAddress()));
            logisticsImage.setImageDrawable(logisticsMap.get(data.getLogisCompanyCode()));
            // The timeline adapter is set only when there is at least one event, and with none the
            // list keeps whatever it showed. Each qualifying reply creates a new adapter.
            if(data.getInfo() != null && data.getInfo().size() > 0){
               timeLineAdapter = new LogisticsTimeLineAdapter(mContext,data.getInfo());
               timeLineRecyclerView.setAdapter(timeLineAdapter);
               timeLineAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Failures leave whatever is already on screen.
     */
    @Override
    public void requestFail(String msg, String code) {

    }
}
