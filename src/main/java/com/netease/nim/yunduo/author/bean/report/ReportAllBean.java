package com.netease.nim.yunduo.author.bean.report;

import java.util.List;

/** The bind lists: the people I bound, those who bound me, and the bind requests waiting for me. */
public class ReportAllBean {
    private List<ReportCatesBean> customerInfos;
    private List<ReportCatesBean> masterCustomerInfos;
    private List<ReportCatesBean> subCustomerInfos;

    public List<ReportCatesBean> getCustomerInfos() {
        return customerInfos;
    }

    public List<ReportCatesBean> getMasterCustomerInfos() {
        return masterCustomerInfos;
    }

    public List<ReportCatesBean> getSubCustomerInfos() {
        return subCustomerInfos;
    }
}
