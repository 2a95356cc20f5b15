package com.netease.nim.yunduo.ui.product.bean;

/** A promotion taken with the product (an element of the add-to-cart "promotions" list). */
public class RequestPromotions {
    public String promotionId;

    public RequestPromotions(String promotionId) {
        this.promotionId = promotionId;
    }
}
