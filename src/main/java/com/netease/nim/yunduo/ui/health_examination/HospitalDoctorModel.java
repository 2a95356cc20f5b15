/*
 * Keeps the hospital index answer as a parsed JSONObject. Each getter converts its named field
 * with GsonUtil on every call, so each call builds a new list. setHospitalDoctorString must run
 * before any getter.
 */
package com.netease.nim.yunduo.ui.health_examination;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.utils.GsonUtil;

import java.util.List;

/** Holds the parsed answer of the hospital index: hospitals, doctors and banners. */
public class HospitalDoctorModel {
    private JSONObject data;

    public void setHospitalDoctorString(String data) {
        this.data = JSON.parseObject(data);
    }

    /**
     * Each call parses "hospitalList" again; callers should keep the result rather than call this
     * repeatedly.
     */
    public List<HospitalDoctorBean> getHospitalData() {
        return GsonUtil.changeGsonToList(data.getString("hospitalList"), HospitalDoctorBean.class);
    }

    public List<HospitalDoctorBean> getDoctorData() {
        return GsonUtil.changeGsonToList(data.getString("doctorList"), HospitalDoctorBean.class);
    }

    public List<String> getBannerData() {
        return GsonUtil.changeGsonToList(data.getString("bannerList"), String.class);
    }
}
