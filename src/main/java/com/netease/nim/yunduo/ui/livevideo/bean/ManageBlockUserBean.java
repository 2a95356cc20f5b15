package com.netease.nim.yunduo.ui.livevideo.bean;

/** The room's notice that the anchor blacklisted a viewer. */
public class ManageBlockUserBean {
    private final String isBlack;
    private final String userId;

    public ManageBlockUserBean(String isBlack, String userId) {
        this.isBlack = isBlack;
        this.userId = userId;
    }

    public String getIsBlack() {
        return isBlack;
    }

    public String getUserId() {
        return userId;
    }
}
