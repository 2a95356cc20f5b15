/*
 * Parses the health examination answers. fastjson picks a named field out of the answer text, and
 * GsonUtil turns that field into a list. setHealthTestList fills the banners and parent
 * categories. setExaminationString replaces the examination list on each call. Each getter returns
 * null until its setter has run.
 */
package com.netease.nim.yunduo.ui.health_examination;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.utils.GsonUtil;

import java.util.List;

/** Holds the parsed answers of the health examination requests. */
public class HealthTestModel {
    private List<String> bannerData;
    private List<HeathTestBean> parentCategory;
    private List<HeathTestBean> examination;

    public void setHealthTestList(String data) {
        JSONObject object = JSON.parseObject(data);
        bannerData = GsonUtil.changeGsonToList(object.getString("bannerList"), String.class);
        parentCategory = GsonUtil.changeGsonToList(object.getString("parentCategory"), HeathTestBean.class);
    }

    public List<String> getBannerData() {
        return bannerData;
    }

    public List<HeathTestBean> getParentCategory() {
        return parentCategory;
    }

    /**
     * Each call replaces the previous page; appending pages is the adapter's job.
     */
    public void setExaminationString(String data) {
        examination = GsonUtil.changeGsonToList(JSON.parseObject(data).getString("examinationList"), HeathTestBean.class);
    }

    public List<HeathTestBean> getExamination() {
        return examination;
    }
}
