package com.netease.nim.yunduo.ui.product.bean;

import com.netease.nim.yunduo.author.bean.product.PromotionsBean;

/** The promotion as it stands for the chosen products and count. */
public class ProductPromoteInfo {
    public PromotionsBean promotion;
}
