package com.netease.nim.yunduo.ui.mine.order.module;

import java.util.List;

/** The products of an order that can be cancelled. */
public class CancelOrder {
    private List<CancelOrderInfo> productInfo;

    public List<CancelOrderInfo> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<CancelOrderInfo> productInfo) {
        this.productInfo = productInfo;
    }
}
