package com.netease.nim.yunduo.ui.product.bean;

/** A customer's comment on a product; goodNumber counts those who found it useful. */
public class ProductCommentBean {
    public String id;
    public String customerName;
    public String content;
    public int goodNumber;
}
