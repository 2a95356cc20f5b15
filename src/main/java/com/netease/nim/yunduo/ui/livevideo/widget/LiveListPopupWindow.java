/*
 * The base for list popups. A subclass supplies each row's text, action label and action handler,
 * and may override onRow to handle a tap on the row itself. setRows stores the list and refresh
 * rebuilds every row view from it. A change in a subclass's state shows only after refresh runs.
 */
package com.netease.nim.yunduo.ui.livevideo.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nim.yunduo.R;

import java.util.ArrayList;
import java.util.List;

/** A bottom popup that lists rows, each with a text and an action button. */
abstract class LiveListPopupWindow<T> extends PopupWindow {
    final Context context;
    final TextView title;
    private final LinearLayout rows;
    private List<T> data = new ArrayList<>();

    LiveListPopupWindow(Context context, int titleRes) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_live_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        title = getContentView().findViewById(R.id.tv_popup_title);
        title.setText(titleRes);
        rows = getContentView().findViewById(R.id.ll_popup_rows);
    }

    void setRows(List<T> list) {
        // A null list becomes an empty one. A non-null list is kept by reference, so later changes
        // to it appear at the next refresh.
        data = list == null ? new ArrayList<>() : list;
        refresh();
    }

    void refresh() {
        // All rows are removed and inflated again on every refresh; no row views are reused.
        rows.removeAllViews();
        for (T item : data) {
            // Inflating against rows with attach false gives the row LinearLayout layout params;
            // addView then attaches it at the end.
            View row = LayoutInflater.from(context).inflate(R.layout.item_live_row, rows, false);
            ((TextView) row.findViewById(R.id.tv_row_text)).setText(text(item));
            TextView action = row.findViewById(R.id.tv_row_action);
            action.setText(action(item));
            action.setOnClickListener(v -> onAction(item));
            row.setOnClickListener(v -> onRow(item));
            rows.addView(row);
        }
    }

    abstract String text(T item);

    abstract String action(T item);

    abstract void onAction(T item);

    void onRow(T item) {
    }
}
