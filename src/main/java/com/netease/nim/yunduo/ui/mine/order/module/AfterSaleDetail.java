package com.netease.nim.yunduo.ui.mine.order.module;

/** An order seen from after-sale service, shown as an order detail. */
public class AfterSaleDetail extends OrderDetail {
}
