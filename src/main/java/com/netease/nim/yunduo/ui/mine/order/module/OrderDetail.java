/*
 * Adds to an order-list entry the fields a detail screen shows: address, delivery type, freight
 * and invoice, all as text. AfterSaleDetail and NewOrderDetail extend it without adding fields.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/** An order with its address (or pick-up: deliveryType "self"), freight and the invoice applied for. */
public class OrderDetail extends OrderItem {
    private String address;
    private String deliveryType;
    private String freight;
    private String invoice;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }
}
