package com.netease.nim.yunduo.ui.mine.order.module;

/** One after-sale order (a return or an exchange) of an order, with the products it takes back. */
public class AfterSaleDetail extends DeliveryData {
    private String orderMain;
    private String orderMainCode;
    private String status;
    private String typeName;

    public String getOrderMain() {
        return orderMain;
    }

    public void setOrderMain(String orderMain) {
        this.orderMain = orderMain;
    }

    public String getOrderMainCode() {
        return orderMainCode;
    }

    public void setOrderMainCode(String orderMainCode) {
        this.orderMainCode = orderMainCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
