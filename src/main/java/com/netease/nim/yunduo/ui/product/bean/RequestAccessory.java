package com.netease.nim.yunduo.ui.product.bean;

/** An accessory bought with the product (an element of the add-to-cart "accessory" list). */
public class RequestAccessory {
}
