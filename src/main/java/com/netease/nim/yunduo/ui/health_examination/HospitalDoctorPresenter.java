/*
 * Loads the hospital-and-doctor index in one POST and sends the view either the hospital list or
 * the doctor list, each with the shared banner data. Which list is sent depends on the view that
 * built the presenter. onCreate creates the request object and must come before
 * requestHospitalDoctorData. onDestroy drops the model and the request object so that a late reply
 * is ignored.
 */
package com.netease.nim.yunduo.ui.health_examination;

import android.text.TextUtils;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.base.BasePostRequest;

import java.util.HashMap;

public class HospitalDoctorPresenter implements HospitalDoctorContract.presenter {
    /**
     * Only one of these two view fields is set, by whichever constructor was used. The other stays
     * null.
     */
    private HospitalDoctorContract.view_hospital mViewHospital;
    private HospitalDoctorContract.view_doctor mViewDoctor;
    private BasePostRequest basePostRequest;
    private HospitalDoctorModel model;

    public HospitalDoctorPresenter(HospitalDoctorContract.view_hospital view) {
        model = new HospitalDoctorModel();
        mViewHospital = view;
    }

    public HospitalDoctorPresenter(HospitalDoctorContract.view_doctor view) {
        model = new HospitalDoctorModel();
        mViewDoctor = view;
    }

    @Override
    public void onCreate() {
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model = null;
        }
        if (basePostRequest != null) {
            basePostRequest = null;
        }
    }

    @Override
    public void requestHospitalDoctorData() {
        // No parameters are sent, so the endpoint is called with an empty map.
        HashMap<String, String> map = new HashMap<>();
        basePostRequest.requestString("https://api.health.example/api/appinteface/appHospitalDoctor/hospitalindex",
                map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String des, String info) {
                // An empty body shows a short toast and leaves the view untouched. requestFail
                // does nothing, so failures show nothing. A reply after onDestroy is dropped.
                if (model == null) {
                    return;
                }
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showShort(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                    return;
                }
                // Parse into the model before reading, because the hospital, doctor and banner
                // data all come from this one reply.
                model.setHospitalDoctorString(result);
                // a presenter serves either the hospital view or the doctor view
                if (mViewHospital != null) {
                    mViewHospital.resultHospitalList(model.getHospitalData(), model.getBannerData());
                } else {
                    // Reached when the doctor constructor was used, so mViewDoctor is the non-null
                    // view here.
                    mViewDoctor.resultDoctorList(model.getDoctorData(), model.getBannerData());
                }
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }
}
