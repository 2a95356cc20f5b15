/*
 * Holds one pick-up point's name, address and phone as plain text, with no checks or formatting.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/** A pick-up point. */
public class OrderMyselfAddressBean {
    private String name;
    private String address;
    /**
     * The phone is text, so leading zeros and symbols are kept.
     */
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
