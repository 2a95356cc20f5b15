package com.netease.nim.yunduo.ui.mine.order.module;

/** One shipment in the logistics list of an order. */
public class LogisticsListData extends DeliveryData {
}
