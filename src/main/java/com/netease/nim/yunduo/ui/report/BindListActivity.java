/*
 * Builds the family bind screen on the shared row layout: two link rows, then three sections that
 * resultBindList refills. The bind list request carries the type extra; rename, unbind, agree and
 * refuse go through the presenter, and resultHandRequest reloads the whole list. Rename takes its
 * new nickname from the screen's input field.
 */
package com.netease.nim.yunduo.ui.report;

import android.view.View;
import android.widget.LinearLayout;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Family binds: the people I bound (open their reports, rename, unbind), those who bound me, and the
 * bind requests waiting for me (agree or refuse). The extra type picks a relation, 0 for all.
 */
public class BindListActivity extends ReportListActivity implements ReportContract.view_other {
    private LinearLayout mine;
    private LinearLayout masters;
    private LinearLayout applies;

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void start() {
        title.setText(R.string.report_family);
        // The input is shown because rename reads the nickname from it.
        input.setVisibility(View.VISIBLE);
        input.setHint(R.string.report_nick_hint);
        addRow(list, getString(R.string.report_bind_person), v -> open(BindPersonActivity.class));
        addRow(list, getString(R.string.report_register_other), v -> open(RegisterForOtherActivity.class));
        mine = section(R.string.report_bound);
        masters = section(R.string.report_masters);
        applies = section(R.string.report_applies);
        // An absent type extra means 0, all relations; a present one must be a number, or parseInt
        // throws.
        presenter.requestBindList(extra("type").isEmpty() ? 0 : Integer.parseInt(extra("type")));
    }

    @Override
    public void resultBindList(List<ReportCatesBean> customerInfos, List<ReportCatesBean> masterCustomerInfos, List<ReportCatesBean> subCustomerInfos) {
        // Clicking the person opens their reports by passing their uuid as showUuid.
        people(mine, customerInfos, person -> person.getNickName() + " (" + person.getName() + ")",
                person -> v -> open(MyReportActivity.class, "showUuid", person.getUuid()),
                R.string.report_rename, person -> presenter.requestEditBindNickName(person.getUuid(), input),
                R.string.report_unbind, person -> presenter.requestUnbind(person.getUuid()));
        // Those who bound me get no actions; here the name comes first, while the mine section
        // puts the nickname first.
        showRows(masters, masterCustomerInfos, person -> person.getName() + " (" + person.getNickName() + ")", null);
        // Agree sends "1" and refuse "2", each with the person's uuid and the message uuid of the
        // request.
        people(applies, subCustomerInfos, person -> getString(R.string.report_apply_from, person.getName()), null,
                R.string.report_agree, person -> presenter.requestHandleBindApply("1", person.getUuid(), person.getMessUuid()),
                R.string.report_refuse, person -> presenter.requestHandleBindApply("2", person.getUuid(), person.getMessUuid()));
    }

    /** One line per person: the person, then two actions. */
    private void people(LinearLayout section, List<ReportCatesBean> people, Function<ReportCatesBean, String> text,
                        Function<ReportCatesBean, View.OnClickListener> click, int first, Consumer<ReportCatesBean> firstAction,
                        int second, Consumer<ReportCatesBean> secondAction) {
        // Old lines are removed first, so each answer replaces the section.
        section.removeAllViews();
        // Only a null list shows the none row; an empty list leaves the section with no lines.
        if (people == null) {
            addRow(section, getString(R.string.report_none), null);
            return;
        }
        for (ReportCatesBean person : people) {
            // A new LinearLayout is horizontal, so the person and both actions sit in one line.
            LinearLayout line = new LinearLayout(this);
            // Without a click the person's text is plain; the two actions are always links.
            addRow(line, text.apply(person), click == null ? null : click.apply(person));
            addRow(line, getString(first), v -> firstAction.accept(person));
            addRow(line, getString(second), v -> secondAction.accept(person));
            section.addView(line);
        }
    }

    @Override
    public void resultHandRequest() {
        // Reloads with the same type once the presenter reports the request handled.
        presenter.requestBindList(extra("type").isEmpty() ? 0 : Integer.parseInt(extra("type")));
    }

    @Override
    public void reportFail() {
        // Shows a fixed failure text in the status line; the sections keep what they had.
        status.setText(R.string.report_fail);
    }
}
