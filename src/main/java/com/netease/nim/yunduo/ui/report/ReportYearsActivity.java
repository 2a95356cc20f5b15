/*
 * Lists the years that hold reports of one template and adds a row for uploading a new one. Unlike
 * the other list screens, the title comes from the answer rather than from an extra. The request
 * carries only showUuid, basicTemp and templateId.
 */
package com.netease.nim.yunduo.ui.report;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;

/** The years with reports of one template (extra templateId); each opens that year's reports. */
public class ReportYearsActivity extends ReportListActivity implements ReportContract.view_third {
    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void start() {
        presenter.requestThirdYear(showUuid(), extra("basicTemp"), extra("templateId"));
    }

    @Override
    public void resultReportYears(ReportCatesBean bean) {
        title.setText(bean.getName());
        // Year rows pass showUuid, chooseYear and templateId, the extras YearReportsActivity
        // reads. The templateId is taken from the returned bean, not from this screen's extra.
        showRows(list, bean.getList(), year -> getString(R.string.report_year, year.getYear(), year.getCount()),
                year -> v -> open(YearReportsActivity.class, "showUuid", showUuid(), "chooseYear", year.getYear(), "templateId", bean.getTemplateId()));
        // The upload row is added after showRows has laid out the years, and it hands only the
        // templateId on to UploadReportActivity.
        addRow(list, getString(R.string.report_upload), v -> open(UploadReportActivity.class, "templateId", bean.getTemplateId()));
    }

    @Override
    public void fail(String msg) {
        status.setText(R.string.report_fail);
    }
}
