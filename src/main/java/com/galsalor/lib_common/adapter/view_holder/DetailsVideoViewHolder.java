package com.galsalor.lib_common.adapter.view_holder;

import android.content.Context;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.databinding.ItemDetailsVideoBinding;

/** The video row of an article: the shared player goes into flVideo. */
public class DetailsVideoViewHolder extends BaseViewHolder<ItemDetailsVideoBinding> {
    public DetailsVideoViewHolder(ItemDetailsVideoBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean bean, int position) {
    }
}
