package com.netease.nim.yunduo.ui.health_examination;

/** A hospital or a doctor, with the page it opens. */
public class HospitalDoctorBean {
    private String name;
    private String imgUrl;
    private String returnUrl;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
