/*
 * Renders an author detail list of ItemBean rows in two layouts, a header and a works section,
 * choosing the layout from each item's item_type. getItemViewType reads that type,
 * onCreateViewHolder inflates the matching data-binding layout into a holder, and onInitView casts
 * the holder back by the same type and hands it the context, item and position. The works holder
 * also receives the activity given through setBaseActivity, so that setter must run before the
 * first works row is created.
 */
package com.galsalor.lib_author.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.adapter.viewholder.AuthorDetailHeaderViewHolder;
import com.galsalor.lib_author.adapter.viewholder.AuthorDetailWorkViewHolder;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.res_author.databinding.LayoutDetailHeaderBinding;
import com.galsalor.res_author.databinding.LayoutDetailWorksBinding;

import org.jetbrains.annotations.NotNull;

public class AuthorDetailAdapter extends BaseRecyclerAdapter<ItemBean> {

    /**
     * These values must equal the item_type stored in each ItemBean, since getItemViewType returns
     * that field unchanged.
     */
    public static final int TYPE_HEARDE = 0;
    public static final int TYPE_WROKS = 1;
    private MBaseActivity baseActivity;

    public void setBaseActivity(MBaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public AuthorDetailAdapter(Context context) {
        super(context);
    }
    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, int position) {
        // Any type other than TYPE_HEARDE is treated as a works row, matching the holder built for
        // TYPE_WROKS.
        if (getItemViewType(position)==TYPE_HEARDE){
            ((AuthorDetailHeaderViewHolder)holder).init(mContext,itemBean,position);
        }else{
            ((AuthorDetailWorkViewHolder)holder).init(mContext,itemBean,position);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder viewHolder=null;
        switch (viewType){
            case TYPE_HEARDE:
                LayoutDetailHeaderBinding layoutDetailHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_detail_header, parent, false);
                viewHolder = new AuthorDetailHeaderViewHolder(layoutDetailHeaderBinding);
                break;
            case TYPE_WROKS:
                LayoutDetailWorksBinding layoutDetailWorksBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_detail_works, parent, false);
                // baseActivity is read here, at creation time, so a later setBaseActivity call
                // does not reach holders that were already built.
                viewHolder = new AuthorDetailWorkViewHolder(layoutDetailWorksBinding,baseActivity);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItem_type();
    }
}
