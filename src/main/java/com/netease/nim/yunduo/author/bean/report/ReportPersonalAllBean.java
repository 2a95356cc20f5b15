package com.netease.nim.yunduo.author.bean.report;

/** A person found by ID card, to apply to bind. */
public class ReportPersonalAllBean {
    private String uuid;
    private String realName;
    private String idCard;

    public String getUuid() {
        return uuid;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }
}
