package com.netease.nim.yunduo.ui.livevideo.bean;

/** A product recommended in a live room or video. */
public class LiveProductBean {
    private String productUuid;
    private String productName;
    private String price;

    public String getProductUuid() {
        return productUuid;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }
}
