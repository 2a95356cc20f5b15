package com.netease.nim.yunduo.ui.mine.order.module;

/** A virtual order, shown as an order detail. */
public class NewOrderDetail extends OrderDetail {
}
