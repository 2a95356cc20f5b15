/*
 * Holds raw report answers for ReportPresenter and turns them into ReportCatesBean lists on
 * demand. The home page answer is parsed once with fastjson, and each getter pulls one key back
 * out as a JSON string for GsonUtil to convert. The year report list is kept as text and converted
 * on every call.
 */
package com.netease.nim.yunduo.ui.report.mvp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.utils.GsonUtil;

import java.util.List;

/** The report answers that ReportPresenter keeps: the home page's parts, a year's reports, the doctor's advice. */
public class ReportModel {
    /**
     * Starts as an empty object, so getters called before setSelfReportData read from it rather
     * than from null.
     */
    private JSONObject selfReport = new JSONObject();
    private String thirdReportList;
    private String doctorAdviceList;
    private String inquireAdviceDetails;

    public void setSelfReportData(String data) {
        selfReport = JSON.parseObject(data);
    }

    public List<ReportCatesBean> getReportFirstCates() {
        return GsonUtil.changeGsonToList(selfReport.getString("firstCates"), ReportCatesBean.class);
    }

    public List<ReportCatesBean> getHealthmanageAd() {
        return GsonUtil.changeGsonToList(selfReport.getString("healthmanageAd"), ReportCatesBean.class);
    }

    public List<ReportCatesBean> getHotData() {
        return GsonUtil.changeGsonToList(selfReport.getString("hotData"), ReportCatesBean.class);
    }

    public void setThirdReportList(String data) {
        thirdReportList = data;
    }

    public List<ReportCatesBean> getThirdReportList() {
        // Parses the stored text on each call rather than keeping a converted list.
        return GsonUtil.changeGsonToList(thirdReportList, ReportCatesBean.class);
    }

    public void setDoctorAdviceList(String data) {
        doctorAdviceList = data;
    }

    public void setInquireAdviceDetails(String data) {
        inquireAdviceDetails = data;
    }
}
