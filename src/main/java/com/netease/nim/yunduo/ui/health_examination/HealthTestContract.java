package com.netease.nim.yunduo.ui.health_examination;

import com.netease.nim.yunduo.base.BaseInf;

import java.util.List;

/** The health examination screen: its banners, its types with their children, and the examinations of a type. */
public class HealthTestContract {
    public interface view extends BaseInf.BaseView {
        void resultBannerList(List<String> bannerList);

        void resultTypeAndChildList(List<HeathTestBean> typeList);

        void resultExaminationList(List<HeathTestBean> examinationList);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestHealthTestProductList();

        void requestExaminationList(String categoryUuid, int pageShow);
    }
}
