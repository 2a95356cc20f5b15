/*
 * Holds one shipment of an order: its id, courier name, tracking code, status text and the product
 * lines shipped in it. LogisticsListData and LogisticsDetailData extend it, and the latter adds
 * the order, address and trace data.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

import java.util.List;

/** One delivery (shipment) of an order, with the products it holds. */
public class DeliveryData {
    private String id;
    private String logisCompanyName;
    private String logisCode;
    private String statusName;
    /**
     * Stays null when the answer carries no product list; nothing here replaces null with an empty
     * list.
     */
    private List<DeliveryProductInfo> productInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogisCompanyName() {
        return logisCompanyName;
    }

    public void setLogisCompanyName(String logisCompanyName) {
        this.logisCompanyName = logisCompanyName;
    }

    public String getLogisCode() {
        return logisCode;
    }

    public void setLogisCode(String logisCode) {
        this.logisCode = logisCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public List<DeliveryProductInfo> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<DeliveryProductInfo> productInfo) {
        this.productInfo = productInfo;
    }
}
