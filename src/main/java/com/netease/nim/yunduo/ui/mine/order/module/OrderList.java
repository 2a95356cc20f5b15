/*
 * Wraps one page of OrderItem entries as the list field of an answer.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

import java.util.List;

/** One page of mall orders. */
public class OrderList {
    private List<OrderItem> list;

    public List<OrderItem> getList() {
        return list;
    }

    public void setList(List<OrderItem> list) {
        this.list = list;
    }
}
