package com.netease.nim.yunduo.ui.mine.order.module;

/** A product of a delivery on the exchange form: quantity of it to exchange, at most aXchgQty. */
public class ExchangeDetail extends CancelOrderInfo {
    private int aXchgQty;

    public int getaXchgQty() {
        return aXchgQty;
    }

    public void setaXchgQty(int aXchgQty) {
        this.aXchgQty = aXchgQty;
    }
}
