/*
 * Shows a delivery for return and lets the user pick a courier. load requests the delivery by
 * "id", reveals the courier field and fetches the courier list into companies. Tapping the field
 * opens a picker with that list under request code 201, and onActivityResult writes the chosen
 * name back.
 */
package com.netease.nim.yunduo.ui.mine.order.delivery;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.actionsheet.LogisticsCompanyActionSheetActivity;
import com.netease.nim.yunduo.ui.mine.order.module.LogisCompany;

import java.util.ArrayList;
import java.util.HashMap;

/** 退货详情: the delivery (extra "order_id": its id) whose products may be sent back, by the courier picked. */
public class ReturnGoodsDetailActivity extends DeliveryDetailActivity {
    private TextView logisCompany;
    /**
     * Filled asynchronously; a tap before the response arrives hands the picker an empty list.
     */
    private ArrayList<LogisCompany> companies = new ArrayList<>();

    @Override
    protected void load() {
        title.setText(R.string.return_goods_title);
        request(CommonNet.DELIVERY_DATA_RETURN, "id");
        logisCompany = findViewById(R.id.logis_company);
        logisCompany.setVisibility(View.VISIBLE);
        logisCompany.setOnClickListener(v -> startActivityForResult(new Intent(mContext, LogisticsCompanyActionSheetActivity.class)
                .putParcelableArrayListExtra("action_sheet_data", companies), 201));
        new BaseHttpRequest().sendPostData(CommonNet.SHOW_LOGIS_COMPANY, new HashMap<>(), new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                companies.addAll(JSON.parseArray(data.getData(), LogisCompany.class));
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own request code with RESULT_OK is handled; a cancelled pick leaves
        // the field as it was.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            // The picker returns the chosen company as a Parcelable under "select_sheet".
            LogisCompany company = data.getParcelableExtra("select_sheet");
            logisCompany.setText(company.getName());
        }
    }
}
