/*
 * Holds one product line used in two places: OrderItem lists these as the products of an order,
 * and DeliveryData as the products of a shipment. Every field is set from outside, with no checks.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/** A product of an order or of one of its deliveries (deliveryMain: the delivery it went in). */
public class DeliveryProductInfo {
    private String orderDetail;
    private String deliveryMain;
    private String productName;
    private String productImage;
    /**
     * The price stays as text as received, and nothing here parses it.
     */
    private String productPrice;
    /**
     * An int that defaults to 0 when the answer leaves it out.
     */
    private int quantity;

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getDeliveryMain() {
        return deliveryMain;
    }

    public void setDeliveryMain(String deliveryMain) {
        this.deliveryMain = deliveryMain;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
