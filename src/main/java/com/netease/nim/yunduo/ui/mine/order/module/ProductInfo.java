package com.netease.nim.yunduo.ui.mine.order.module;

/** A product shown with a live room. */
public class ProductInfo {
    private String productName;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
