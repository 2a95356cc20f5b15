package com.netease.nim.yunduo.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the yunduo screens: shows bindLayout(), binds the ButterKnife fields and clicks, then
 * hands on to doBusiness. onDestroyView runs when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(bindLayout());
        unbinder = ButterKnife.bind(this);
        doBusiness(mContext);
    }

    @Override
    protected void onDestroy() {
        onDestroyView();
        unbinder.unbind();
        super.onDestroy();
    }

    public abstract int bindLayout();

    public abstract void doBusiness(Context mContext);

    public abstract void onDestroyView();
}
