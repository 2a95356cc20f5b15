package com.netease.nim.yunduo.ui.product_category.beans;

import java.io.Serializable;

/** One product of a category's list. */
public class RecommendProductBean implements Serializable {
}
