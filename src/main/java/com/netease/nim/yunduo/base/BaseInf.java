package com.netease.nim.yunduo.base;

/** The shapes shared by every screen contract: views, presenters and models. */
public class BaseInf {
    public interface BaseView {
    }

    public interface BasePresenter {
        void onCreate();

        void onDestroy();
    }

    public interface BaseModel {
    }
}
