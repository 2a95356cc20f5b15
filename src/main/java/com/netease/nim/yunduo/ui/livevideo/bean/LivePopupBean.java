package com.netease.nim.yunduo.ui.livevideo.bean;

/** A product of a live room or video with its place in the list. */
public class LivePopupBean {
    private String sortNo;
    private LiveProductBean product;

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public LiveProductBean getProduct() {
        return product;
    }

    public void setProduct(LiveProductBean product) {
        this.product = product;
    }
}
