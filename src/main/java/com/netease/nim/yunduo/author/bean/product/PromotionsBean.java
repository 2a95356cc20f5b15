package com.netease.nim.yunduo.author.bean.product;

import java.io.Serializable;

/** One promotion of a product: its kind, title and what the chosen count gets of it. */
public class PromotionsBean implements Serializable {
    public String promotionId;
    public String typeName;
    public String groupTitle;
    public String groupSubTitle;
}
