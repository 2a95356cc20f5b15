/*
 * Binds in two steps: searching by ID card and relation stores the found person, and apply sends
 * that person's details with the nickname field to the presenter.
 */
package com.netease.nim.yunduo.ui.report;

import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportPersonalAllBean;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;

/** Looks a person up by ID card and applies to bind them as the chosen relation, with a nickname. */
public class BindPersonActivity extends ReportListActivity implements ReportContract.view_info {
    private EditText idCard;
    private EditText nickName;
    private TextView person;
    /**
     * The last person found; null until a search succeeds and again after fail, so apply does
     * nothing without a current match.
     */
    private ReportPersonalAllBean found;

    @Override
    public int bindLayout() {
        return R.layout.activity_bind_person;
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void start() {
        idCard = findViewById(R.id.et_bind_idcard);
        nickName = findViewById(R.id.et_bind_nick);
        person = findViewById(R.id.tv_bind_person);
        // The relation comes from the spinner position, 1 for the first item.
        findViewById(R.id.btn_bind_search).setOnClickListener(v -> presenter.requestBindsInfo(relation(), idCard.getText().toString()));
        findViewById(R.id.btn_bind_apply).setOnClickListener(v -> {
            if (found != null) {
                // The nickname field itself is passed, not its text.
                presenter.requestApplyBind(relation(), found.getIdCard(), found.getRealName(), found.getUuid(), nickName);
            }
        });
    }

    @Override
    public void resultInfo(ReportPersonalAllBean bean) {
        found = bean;
        // Two spaces separate the name and the ID card.
        person.setText(bean.getRealName() + "  " + bean.getIdCard());
    }

    @Override
    public void resultBind() {
        status.setText(R.string.report_applied);
    }

    @Override
    public void fail() {
        found = null;
        person.setText(R.string.report_not_found);
    }
}
