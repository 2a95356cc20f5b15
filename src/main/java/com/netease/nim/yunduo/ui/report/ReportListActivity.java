package com.netease.nim.yunduo.ui.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;
import com.netease.nim.yunduo.utils.SPUtils;

import java.util.List;
import java.util.function.Function;

/** Base of the report screens that show rows: a title, a status line, an optional input and the rows, fed by ReportPresenter. */
public abstract class ReportListActivity extends BaseActivity {
    protected ReportPresenter presenter;
    protected TextView title;
    protected TextView status;
    protected EditText input;
    protected LinearLayout list;

    @Override
    public int bindLayout() {
        return R.layout.activity_report_list;
    }

    @Override
    public void doBusiness(Context mContext) {
        title = findViewById(R.id.tv_report_title);
        status = findViewById(R.id.tv_report_status);
        input = findViewById(R.id.et_report_input);
        list = findViewById(R.id.ll_report_list);
        presenter = createPresenter();
        presenter.onCreate();
        start();
    }

    protected abstract ReportPresenter createPresenter();

    /** Shows the screen's parts and sends its first requests. */
    protected abstract void start();

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
    }

    protected String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    /** The person whose reports are shown: the extra showUuid, or the signed-in user. */
    protected String showUuid() {
        return extra("showUuid").isEmpty() ? SPUtils.getInstance("sp_user").getString("sp_customerUuid") : extra("showUuid");
    }

    /** The relation chosen in the screen's spinner, as ReportPresenter.getShowType numbers it (1 mate ... 7 others). */
    protected int relation() {
        return ((Spinner) findViewById(R.id.sp_report_relation)).getSelectedItemPosition() + 1;
    }

    /** A row of text; with a click it is a link. */
    protected TextView addRow(ViewGroup into, CharSequence text, View.OnClickListener click) {
        TextView row = new TextView(this);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(15);
        row.setText(text);
        row.setTextColor(click == null ? Color.parseColor("#333333") : Color.parseColor("#1565C0"));
        row.setOnClickListener(click);
        into.addView(row);
        return row;
    }

    /** A titled part of the screen, for its rows. */
    protected LinearLayout section(int header) {
        addRow(list, getString(header), null).setBackgroundColor(Color.parseColor("#F2F2F2"));
        LinearLayout section = new LinearLayout(this);
        section.setOrientation(LinearLayout.VERTICAL);
        list.addView(section);
        return section;
    }

    /** Puts one row per item in place of the rows there were, or a "none" row. */
    protected void showRows(ViewGroup into, List<ReportCatesBean> items, Function<ReportCatesBean, String> text,
                            Function<ReportCatesBean, View.OnClickListener> click) {
        into.removeAllViews();
        if (items == null || items.isEmpty()) {
            addRow(into, getString(R.string.report_none), null);
            return;
        }
        for (ReportCatesBean item : items) {
            addRow(into, text.apply(item), click == null ? null : click.apply(item));
        }
    }

    /** Opens a screen with string extras given as key, value, key, value... */
    protected void open(Class<?> screen, String... extras) {
        Intent intent = new Intent(this, screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        startActivity(intent);
    }
}
