/*
 * One presenter serves two screens. The hospitals screen and the doctors screen each get a list
 * and banners from its single request.
 */
package com.netease.nim.yunduo.ui.health_examination;

import com.netease.nim.yunduo.base.BaseInf;

import java.util.List;

/** The hospitals screen and the doctors screen, each with its banners. */
public class HospitalDoctorContract {
    public interface view_hospital extends BaseInf.BaseView {
        void resultHospitalList(List<HospitalDoctorBean> hospitalList, List<String> bannerList);
    }

    public interface view_doctor extends BaseInf.BaseView {
        void resultDoctorList(List<HospitalDoctorBean> doctorList, List<String> bannerList);
    }

    /**
     * A single request whose answer goes to whichever view the presenter was built with.
     */
    public interface presenter extends BaseInf.BasePresenter {
        void requestHospitalDoctorData();
    }
}
