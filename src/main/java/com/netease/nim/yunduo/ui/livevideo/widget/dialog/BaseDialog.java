package com.netease.nim.yunduo.ui.livevideo.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment on the layout of setUpLayoutId(): onCreateView inflates it into mMenuView,
 * and the subclass binds its views and runs initView().
 */
public abstract class BaseDialog extends DialogFragment {
    protected View mMenuView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMenuView = inflater.inflate(setUpLayoutId(), container, false);
        return mMenuView;
    }

    public abstract int setUpLayoutId();

    public abstract void initView();
}
