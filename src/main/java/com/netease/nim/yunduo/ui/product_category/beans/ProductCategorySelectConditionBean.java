package com.netease.nim.yunduo.ui.product_category.beans;

import java.io.Serializable;

/** One sub-category of a level-one category (its filter conditions). */
public class ProductCategorySelectConditionBean implements Serializable {
}
