/*
 * Holds a product's promotions as parsed from the promotions answer.
 */
package com.netease.nim.yunduo.ui.product.bean;

import com.netease.nim.yunduo.author.bean.product.PromotionsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The promotions of a product. */
public class ProductActivityBean implements Serializable {
    /**
     * Starts as an empty list.
     */
    public List<PromotionsBean> promotions = new ArrayList<>();
}
