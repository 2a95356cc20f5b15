package com.netease.nim.yunduo.ui.product_category.beans;

import java.io.Serializable;

/** One level-one category; showType "4" lists all its goods at once. */
public class ProductCategoryNamesBean implements Serializable {
    private String uuid;
    private String showType;

    public String getUuid() {
        return uuid;
    }

    public String getShowType() {
        return showType;
    }
}
