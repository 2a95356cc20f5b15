package com.galsalor.lib_common.base;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;

/** A row holder on its binding, filled from the row's ItemBean by init. */
public abstract class BaseViewHolder<B extends ViewDataBinding> extends BaseRecyclerAdapter.BaseRecyclerViewHolder<B> {
    protected B dataBinding;

    public BaseViewHolder(B dataBinding) {
        super(dataBinding);
        this.dataBinding = dataBinding;
    }

    public abstract void init(Context context, ItemBean bean, int position);
}
