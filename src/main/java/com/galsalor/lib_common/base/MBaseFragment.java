/*
 * Builds a fragment's view from a data-binding layout, then hands setup to subclasses through
 * three hooks once the view exists.
 */
package com.galsalor.lib_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A fragment on a data-binding layout: its view is getLayoutRes() bound, then initData, initView
 * and onListener run in that order.
 */
public abstract class MBaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B dataBinding;
    protected Context mContext;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here; the fragment manager adds the returned root itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        mContext = getContext();
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run here rather than in onCreateView, so the view has been returned and
        // dataBinding is set; they run again each time the fragment's view is recreated.
        initData();
        initView();
        onListener();
    }

    protected abstract int getLayoutRes();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void onListener();
}
