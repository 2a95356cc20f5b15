/*
 * Lists the templates of one report category and leads on to a chosen template's years. start
 * titles the screen with the parentMenuName extra and asks ReportPresenter for that category's
 * templates. The answer comes back through getSecondListData; on failure the message goes into the
 * status view.
 */
package com.netease.nim.yunduo.ui.report;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;

import java.util.List;

/** The report templates under one category (extra parentMenuName); each opens its years. */
public class ReportSecondActivity extends ReportListActivity implements ReportContract.view_second {
    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void start() {
        title.setText(extra("parentMenuName"));
        presenter.requestReportSecondCates(showUuid(), extra("parentMenuName"));
    }

    @Override
    public void getSecondListData(List<ReportCatesBean> cates) {
        // Each row is labelled with report_count, filled with the template's name and count. A tap
        // passes showUuid, basicTemp and templateId, which are the three extras
        // ReportYearsActivity reads for its own request.
        showRows(list, cates, cate -> getString(R.string.report_count, cate.getName(), cate.getCount()),
                cate -> v -> open(ReportYearsActivity.class, "showUuid", showUuid(), "basicTemp", cate.getBasicTemp(), "templateId", cate.getTemplateId()));
    }

    @Override
    public void fail(String msg) {
        status.setText(msg);
    }
}
