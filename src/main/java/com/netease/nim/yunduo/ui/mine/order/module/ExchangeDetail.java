package com.netease.nim.yunduo.ui.mine.order.module;

/** A product of a delivery on the exchange form: quantity of it to exchange, at most aXchgQty. */
public class ExchangeDetail {
    private String productName;
    private String productIntro;
    private String productPrice;
    private String productImage;
    private int aXchgQty;
    private int quantity;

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

    public int getaXchgQty() {
        return aXchgQty;
    }

    public void setaXchgQty(int aXchgQty) {
        this.aXchgQty = aXchgQty;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
