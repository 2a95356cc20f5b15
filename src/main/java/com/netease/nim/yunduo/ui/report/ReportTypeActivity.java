/*
 * Shows the report types from ReportPresenter and opens MyReportActivity for the tapped one. start
 * sets a fixed title and requests the types, which arrive through reportTypeData.
 */
package com.netease.nim.yunduo.ui.report;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;

import java.util.List;

/** The report types; each opens my reports of that type. */
public class ReportTypeActivity extends ReportListActivity implements ReportContract.view_type {
    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void start() {
        title.setText(R.string.report_type_title);
        presenter.requestReportType();
    }

    @Override
    public void reportTypeData(List<ReportCatesBean> types) {
        // Rows are labelled with the type's name, but it is the type's uuid, not its name, that
        // goes on as the showType extra.
        showRows(list, types, ReportCatesBean::getName, type -> v -> open(MyReportActivity.class, "showType", type.getUuid()));
    }
}
