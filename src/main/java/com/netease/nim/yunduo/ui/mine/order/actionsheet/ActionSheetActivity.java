/*
 * Lets the user pick one ActionSheet from the list that the launching Intent carries under
 * action_sheet_data, shown one item per row. Tapping the background finishes without setResult,
 * which Android reports to the caller as RESULT_CANCELED with no data. Tapping a row returns that
 * item under select_sheet.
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
import com.netease.nim.yunduo.ui.mine.order.module.ActionSheet;

import java.util.ArrayList;

/**
 * 订单分类筛选
 */

public class ActionSheetActivity extends BaseActivity {

    @BindView(R.id.main_bg)
    RelativeLayout mainBg;
    @BindView(R.id.sheet_list)
    RecyclerView sheetList;
    private ActionSheetAdapter adapter;
    private ArrayList<ActionSheet> actionSheetList;

    @Override
    public void doBusiness(Context context) {

        // A GridLayoutManager with a span count of 1 places one row per line, like a vertical
        // list.
        sheetList.setLayoutManager(new GridLayoutManager(mContext, 1));

        actionSheetList = this.getIntent().getParcelableArrayListExtra("action_sheet_data");

        // The adapter is built only once per instance; the item listener below is attached after
        // this block and relies on the adapter existing.
        if (adapter == null) {
            adapter = new ActionSheetAdapter(mContext, actionSheetList);
            sheetList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        mainBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetActivity.this.finish();
            }
        });

        adapter.setOnItemClickListener(new ActionSheetAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // position indexes actionSheetList, the same list handed to the adapter, so the
                // returned item is the one on the tapped row.
                bundle.putParcelable("select_sheet", actionSheetList.get(position));

                intent.putExtras(bundle);
                // The caller checks for RESULT_OK before reading select_sheet.
                setResult(RESULT_OK, intent);

                ActionSheetActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_action_sheet;
    }


}
