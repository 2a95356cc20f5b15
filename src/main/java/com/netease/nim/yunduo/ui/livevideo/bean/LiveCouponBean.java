package com.netease.nim.yunduo.ui.livevideo.bean;

/** A cash coupon handed out in a live room. */
public class LiveCouponBean {
    private String cashCouponNo;
    private String money;

    public String getCashCouponNo() {
        return cashCouponNo;
    }

    public String getMoney() {
        return money;
    }
}
