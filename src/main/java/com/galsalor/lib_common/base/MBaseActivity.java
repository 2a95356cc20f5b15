package com.galsalor.lib_common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.screen.NotchTools;

/**
 * A screen on a data-binding layout with its view model. onCreate runs createViewModel, binds
 * getLayoutRes(), then initData, initView and onListener in that order.
 */
public abstract class MBaseActivity<B extends ViewDataBinding, V> extends AppCompatActivity {
    protected B dataBinding;
    protected V viewModel;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createViewModel();
        if (isFullScreen()) {
            NotchTools.getInstance().fullScreenUseNotch(this, null);
        }
        dataBinding = DataBindingUtil.setContentView(this, getLayoutRes());
        mContext = this;
        initData();
        initView();
        onListener();
    }

    /** True lays the screen under a see-through status bar. */
    protected boolean isFullScreen() {
        return false;
    }

    protected abstract int getLayoutRes();

    protected abstract void createViewModel();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void onListener();
}
