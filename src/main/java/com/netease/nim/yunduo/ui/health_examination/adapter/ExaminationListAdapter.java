/*
 * Keeps every page received so far in its own list. addData appends a page and notifies only the
 * inserted range, so the rows already shown are not rebound.
 */
package com.netease.nim.yunduo.ui.health_examination.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.health_examination.HeathTestBean;
import com.netease.nim.yunduo.ui.health_examination.holder.ExaminationListHolder;

import java.util.ArrayList;
import java.util.List;

/** The examinations of a type, page after page. */
public class ExaminationListAdapter extends RecyclerView.Adapter<ExaminationListHolder> {
    private final Context mContext;
    /**
     * The adapter owns this list; items are copied in from each page, so later changes to the
     * caller's page list do not reach it.
     */
    private final List<HeathTestBean> examinations = new ArrayList<>();

    public ExaminationListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Example: with 10 rows held and a page of 10, this calls notifyItemRangeInserted(10, 10). The
     * page must not be null.
     */
    public void addData(List<HeathTestBean> page) {
        int start = examinations.size();
        examinations.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    @NonNull
    @Override
    public ExaminationListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExaminationListHolder(mContext, R.layout.item_examination_list, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ExaminationListHolder holder, int position) {
        // The position is passed along with the bean, so the holder knows where the row sits in
        // the accumulated list.
        holder.refreshData(examinations.get(position), position);
    }

    @Override
    public int getItemCount() {
        return examinations.size();
    }
}
