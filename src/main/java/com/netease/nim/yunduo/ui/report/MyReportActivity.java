/*
 * Shows one person's report home: the uuid from the showUuid extra, or the signed-in user when it
 * is absent, goes into each request, and each answer refills one section through showRows.
 * Clicking a doctor sends terminate, and the terminate answer reloads the categories. Clicking a
 * category opens ReportSecondActivity for the same person.
 */
package com.netease.nim.yunduo.ui.report;

import android.widget.LinearLayout;

import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;

import java.util.List;

/**
 * My reports home (or a bound person's, by the extra showUuid): family doctors, the health top list,
 * the report categories, the health manager's ad, hot goods and the health messages.
 */
public class MyReportActivity extends ReportListActivity implements ReportContract.view_self {
    private LinearLayout doctors;
    private LinearLayout top;
    private LinearLayout cates;
    private LinearLayout ads;
    private LinearLayout goods;
    private LinearLayout messages;

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void start() {
        title.setText(R.string.report_my_title);
        addRow(list, getString(R.string.report_family), v -> open(BindListActivity.class));
        // Sections appear in creation order, doctors first and goods last, not in field order.
        doctors = section(R.string.report_doctors);
        cates = section(R.string.report_cates);
        messages = section(R.string.report_messages);
        top = section(R.string.report_top);
        ads = section(R.string.report_ads);
        goods = section(R.string.report_goods);
        // The showType extra is passed as given, empty when absent.
        presenter.requestReportFirstCates(showUuid(), extra("showType"));
        presenter.requestNewDoctorAdviceWithOrder(showUuid());
        // Every argument but the person is a fixed value.
        presenter.requestStmartMessage(0, "0", "0", "0", "", showUuid());
        presenter.requestDoctorAdviceList();
    }

    @Override
    public void familyDoctorData(List<ReportCatesBean> list) {
        // Clicking a doctor sends terminate for this person and that doctor.
        showRows(doctors, list, doctor -> getString(R.string.report_doctor, doctor.getName()),
                doctor -> v -> presenter.terminate(showUuid(), doctor.getUuid()));
    }

    @Override
    public void healthTop(List<ReportCatesBean> list) {
        showRows(top, list, ReportCatesBean::getName, null);
    }

    @Override
    public void reportFirstCatesData(List<ReportCatesBean> list) {
        // Each row shows a category's name and count; the click carries the person and the
        // category name to the second level.
        showRows(cates, list, cate -> getString(R.string.report_count, cate.getName(), cate.getCount()),
                cate -> v -> open(ReportSecondActivity.class, "showUuid", showUuid(), "parentMenuName", cate.getName()));
    }

    @Override
    public void HealthManagerData(List<ReportCatesBean> list) {
        showRows(ads, list, ReportCatesBean::getName, null);
    }

    @Override
    public void hotGoodsData(List<ReportCatesBean> list) {
        showRows(goods, list, ReportCatesBean::getName, null);
    }

    @Override
    public void healthMessageData(List<ReportCatesBean> list) {
        // Time first, two spaces, then the name; a click asks for that advice's details.
        showRows(messages, list, message -> message.getTime() + "  " + message.getName(),
                message -> v -> presenter.requestInquireAdviceDetails(message.getUuid()));
    }

    @Override
    public void terminate(String code) {
        // The answer's code is not used; after the toast the categories are asked for again.
        ToastUtils.showLong(this, getString(R.string.report_terminated));
        presenter.requestReportFirstCates(showUuid(), extra("showType"));
    }
}
