package com.netease.nim.yunduo.author.bean.report;

import java.util.List;

/**
 * One item of the report answers: a report type or category, a year, a report, a bound person, a
 * message, a template detail or an uploaded picture. state tells which bind list a person came from.
 */
public class ReportCatesBean {
    private String uuid;
    private String name;
    private String templateId;
    private String basicTemp;
    private String year;
    private String count;
    private String state;
    private String nickName;
    private String messUuid;
    private String time;
    private String address;
    private List<ReportCatesBean> list;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getBasicTemp() {
        return basicTemp;
    }

    public String getYear() {
        return year;
    }

    public String getCount() {
        return count;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMessUuid() {
        return messUuid;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public List<ReportCatesBean> getList() {
        return list;
    }
}
