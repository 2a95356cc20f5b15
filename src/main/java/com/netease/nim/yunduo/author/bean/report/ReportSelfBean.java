package com.netease.nim.yunduo.author.bean.report;

import java.util.List;

/** The head of the my-reports page: the family doctors and the health top list. */
public class ReportSelfBean {
    private List<ReportCatesBean> callDoctor;
    private List<ReportCatesBean> contentList;

    public List<ReportCatesBean> getCallDoctor() {
        return callDoctor;
    }

    public List<ReportCatesBean> getContentList() {
        return contentList;
    }
}
