/*
 * Flattens the child lists of every given type into one list and splits it by position. Positions
 * below imageCount came from the first type and get the image holder and layout; the rest get the
 * grid holder and layout. Each holder receives its child and an index counted within its own
 * section, so both sections start at 0. The list is built once in the constructor, and nothing
 * here changes it afterwards.
 */
package com.netease.nim.yunduo.ui.health_examination.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.health_examination.ChildListBean;
import com.netease.nim.yunduo.ui.health_examination.HeathTestBean;
import com.netease.nim.yunduo.ui.health_examination.holder.ExaminationGridViewHolder;
import com.netease.nim.yunduo.ui.health_examination.holder.ExaminationImageHolder;
import com.netease.nim.yunduo.utils.view.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The children of the examination types: those of the first type as pictures of their product
 * lists, those of the other types as grid cells of the equipment to add.
 */
public class ExaminationTypeAdapter extends RecyclerView.Adapter<BaseHolder<ChildListBean>> {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_GRID = 1;
    private final Context mContext;
    private final List<ChildListBean> children = new ArrayList<>();
    /**
     * Number of children taken from the first type. It stays 0 when types is null or empty, or
     * when the first type's child list is null.
     */
    private int imageCount;

    public ExaminationTypeAdapter(Context context, List<HeathTestBean> types) {
        mContext = context;
        for (int i = 0; types != null && i < types.size(); i++) {
            if (types.get(i).getChildList() != null) {
                children.addAll(types.get(i).getChildList());
            }
            // Read right after type 0's children are added, so it counts only those. For example,
            // a first type with 3 children and a second with 5 give imageCount 3 and 8 items in
            // all.
            if (i == 0) {
                imageCount = children.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < imageCount ? TYPE_IMAGE : TYPE_GRID;
    }

    @NonNull
    @Override
    public BaseHolder<ChildListBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMAGE) {
            return new ExaminationImageHolder(mContext, R.layout.item_examination_image, parent, viewType);
        }
        return new ExaminationGridViewHolder(mContext, R.layout.item_examination_grid, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<ChildListBean> holder, int position) {
        // The index passed is relative to the row's section. With imageCount 3, position 1 is
        // image index 1 and position 4 is grid index 1.
        holder.refreshData(children.get(position), position < imageCount ? position : position - imageCount);
    }

    @Override
    public int getItemCount() {
        return children.size();
    }
}
