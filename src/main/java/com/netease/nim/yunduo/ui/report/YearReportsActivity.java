/*
 * Shows the reports of one template for one chosen year, with that year as the title. The three
 * extras set by ReportYearsActivity go straight into the request, and the answer comes back
 * through resultReportListByYears.
 */
package com.netease.nim.yunduo.ui.report;

import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;

import java.util.List;

/** The reports of one template in one year (extras templateId, chooseYear). */
public class YearReportsActivity extends ReportListActivity implements ReportContract.view_year {
    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void start() {
        title.setText(extra("chooseYear"));
        presenter.requestReportByYears(showUuid(), extra("chooseYear"), extra("templateId"));
    }

    @Override
    public void resultReportListByYears(List<ReportCatesBean> reports) {
        // Each row is the report's time, name and address separated by two spaces, and null is
        // given as the tap action.
        showRows(list, reports, report -> report.getTime() + "  " + report.getName() + "  " + report.getAddress(), null);
    }
}
