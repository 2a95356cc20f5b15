/*
 * doBusiness sets up the banner row and the list, then gets its presenter from createPresenter and
 * asks it for the data. DoctorActivity overrides createPresenter to register itself as the doctor
 * view. Each answer goes to showList, which reuses HealthTestActivity.showBanner. showList then
 * sets a new HospitalDoctorAdapter, with the doctor flag false for hospitals.
 */
package com.netease.nim.yunduo.ui.health_examination;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.health_examination.adapter.HospitalDoctorAdapter;

import java.util.List;

/** The hospitals screen: the banners and one row a hospital. */
public class HospitalActivity extends BaseActivity implements HospitalDoctorContract.view_hospital {
    HospitalDoctorPresenter presenter;
    private LinearLayout llBanner;
    private RecyclerView rvList;

    @Override
    public int bindLayout() {
        return R.layout.activity_hospital_doctor;
    }

    @Override
    public void doBusiness(Context mContext) {
        llBanner = findViewById(R.id.ll_health_banner);
        rvList = findViewById(R.id.rv_hospital_doctor);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        presenter = createPresenter();
        presenter.onCreate();
        presenter.requestHospitalDoctorData();
    }

    /**
     * The hook that DoctorActivity overrides to give the presenter its doctor view.
     */
    HospitalDoctorPresenter createPresenter() {
        return new HospitalDoctorPresenter(this);
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
    }

    @Override
    public void resultHospitalList(List<HospitalDoctorBean> hospitalList, List<String> bannerList) {
        showList(hospitalList, bannerList, false);
    }

    void showList(List<HospitalDoctorBean> list, List<String> bannerList, boolean doctor) {
        HealthTestActivity.showBanner(llBanner, bannerList);
        // A new adapter is set on each answer, so it replaces the list shown before.
        rvList.setAdapter(new HospitalDoctorAdapter(this, list, doctor));
    }
}
