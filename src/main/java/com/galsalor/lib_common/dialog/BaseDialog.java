package com.galsalor.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A dialog on a data-binding layout as wide as the screen. When it is first shown, getResId() is
 * bound and init() runs.
 */
public abstract class BaseDialog<B extends ViewDataBinding> extends Dialog {
    protected B dataBinding;

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getResId(), null, false);
        setContentView(dataBinding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(getCanceled());
        init();
    }

    /** Whether a touch outside the dialog closes it. */
    protected boolean getCanceled() {
        return true;
    }

    protected abstract int getResId();

    protected abstract void init();
}
