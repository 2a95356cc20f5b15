/*
 * Same pick-one flow as ActionSheetActivity, but for LogisCompany entries. The list arrives under
 * action_sheet_data and is shown one per row, and a tap returns the chosen company under
 * select_sheet with RESULT_OK. Tapping the background finishes without setResult, so the caller
 * receives RESULT_CANCELED and no data.
 */
package com.netease.nim.yunduo.ui.mine.order.actionsheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.module.LogisCompany;

import java.util.List;

public class LogisticsCompanyActionSheetActivity extends BaseActivity {

    @BindView(R.id.main_bg)
    RelativeLayout mainBg;
    @BindView(R.id.sheet_list)
    RecyclerView sheetList;
    private LogisticsCompanyActionSheetAdapter adapter;
    private List<LogisCompany> logisCompanyList;

    @Override
    public void doBusiness(Context context) {

        sheetList.setLayoutManager(new GridLayoutManager(mContext, 1));

        // getParcelableArrayListExtra returns an ArrayList, kept here through the List interface;
        // it is null when the caller put nothing under this key.
        logisCompanyList = this.getIntent().getParcelableArrayListExtra("action_sheet_data");

        // Built once per instance; setOnItemClickListener below depends on this adapter existing.
        if (adapter == null) {
            adapter = new LogisticsCompanyActionSheetAdapter(mContext, logisCompanyList);
            sheetList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        mainBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogisticsCompanyActionSheetActivity.this.finish();
            }
        });

        adapter.setOnItemClickListener(new LogisticsCompanyActionSheetAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("select_sheet", logisCompanyList.get(position));

                intent.putExtras(bundle);
                // The result carries the company at the tapped position.
                setResult(RESULT_OK, intent);

                LogisticsCompanyActionSheetActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public int bindLayout() {
        // A separate layout from ActionSheetActivity's, which must still contain main_bg and
        // sheet_list for the bindings above.
        return R.layout.logistics_company_action_sheet;
    }


}
