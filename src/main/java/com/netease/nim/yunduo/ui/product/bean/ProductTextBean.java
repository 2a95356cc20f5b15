package com.netease.nim.yunduo.ui.product.bean;

/** A named item with a number or a link: a comment tag and its count, a news title and its page. */
public class ProductTextBean {
    public String name;
    public int count;
    public String url;
}
