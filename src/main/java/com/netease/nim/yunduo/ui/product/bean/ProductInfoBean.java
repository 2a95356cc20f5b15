package com.netease.nim.yunduo.ui.product.bean;

/** A product as the detail screen shows it, and as the rank and recommended lists list it. */
public class ProductInfoBean {
    public String productUuid;
    public String name;
    public String price;
    public String image;
}
