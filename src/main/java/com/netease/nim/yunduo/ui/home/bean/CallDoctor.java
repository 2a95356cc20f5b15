package com.netease.nim.yunduo.ui.home.bean;

import java.io.Serializable;

/** One icon of the home function row (cached under "call_doctor"); title names what it opens. */
public class CallDoctor implements Serializable {
    private String imgUrl;
    private String title;
    private String returnUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
