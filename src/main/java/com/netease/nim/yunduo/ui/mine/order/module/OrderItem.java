/*
 * Holds one order as the order list shows it: id, order code, status code and its display name,
 * creation time and total price, all as text, plus its product lines. OrderDetail extends it, and
 * OrderList holds a page of them.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

import java.util.List;

/** One order of the order list, with its products. */
public class OrderItem {
    private String id;
    private String orderCode;
    /**
     * status holds the code and statusName the text shown; they are set separately, and nothing
     * here keeps them in step.
     */
    private String status;
    private String statusName;
    /**
     * Time and total stay as text, and nothing here parses them.
     */
    private String createTime;
    private String totalPrice;
    private List<DeliveryProductInfo> productInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<DeliveryProductInfo> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<DeliveryProductInfo> productInfo) {
        this.productInfo = productInfo;
    }
}
