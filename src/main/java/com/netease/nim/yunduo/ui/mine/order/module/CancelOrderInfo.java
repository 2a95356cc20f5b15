/*
 * Holds one product line of an order as listed for cancellation: its ids and display fields as
 * text, and two counts. ExchangeDetail extends it with a further count.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/** A cancellable product: aCancelQty of its quantity are to be cancelled. */
public class CancelOrderInfo {
    private String orderDetail;
    private String productName;
    private String productIntro;
    /**
     * The price is kept as text, so nothing here does arithmetic on it.
     */
    private String productPrice;
    private String productImage;
    /**
     * Both counts default to 0 when the answer leaves them out.
     */
    private int quantity;
    private int aCancelQty;

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductIntro() {
        return productIntro;
    }

    public void setProductIntro(String productIntro) {
        this.productIntro = productIntro;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * The accessors keep the field's lowercase a (getaCancelQty, not getACancelQty), so a property
     * name derived from them matches the field aCancelQty.
     */
    public int getaCancelQty() {
        return aCancelQty;
    }

    public void setaCancelQty(int aCancelQty) {
        this.aCancelQty = aCancelQty;
    }
}
