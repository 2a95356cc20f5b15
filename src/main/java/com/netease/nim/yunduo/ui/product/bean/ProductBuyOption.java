package com.netease.nim.yunduo.ui.product.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The options a product is sold in (sizes, packs), each its own product. */
public class ProductBuyOption implements Serializable {
    public List<Option> options = new ArrayList<>();

    public static class Option implements Serializable {
        public String productUuid;
        public String name;
        public String price;
        public int stock;
    }
}
