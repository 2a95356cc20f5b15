package com.netease.nim.yunduo.base;

/** Base of the presenters: empty lifecycle hooks for those that need none. */
public abstract class BasePresenter implements BaseInf.BasePresenter {
    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }
}
