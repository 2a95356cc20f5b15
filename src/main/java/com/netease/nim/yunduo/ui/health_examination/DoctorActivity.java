package com.netease.nim.yunduo.ui.health_examination;

import java.util.List;

/** The doctors screen: the banners and one row a doctor, laid out as the hospitals screen. */
public class DoctorActivity extends HospitalActivity implements HospitalDoctorContract.view_doctor {

    @Override
    HospitalDoctorPresenter createPresenter() {
        return new HospitalDoctorPresenter((HospitalDoctorContract.view_doctor) this);
    }

    @Override
    public void resultDoctorList(List<HospitalDoctorBean> doctorList, List<String> bannerList) {
        showList(doctorList, bannerList, true);
    }
}
