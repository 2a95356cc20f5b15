/*
 * Holds one recommended product with its name, description, image and up to three prices, all read
 * only through getters. priceType picks which extra price applies, and unityPriceState decides
 * whether the unity price is struck through.
 */
package com.galsalor.lib_author.bean;

/** A product an author recommends, with its prices. */
public class RecommendedWorkBean {
    private String productName;
    private String description;
    private String productImg;
    /**
     * Prices stay strings as received and are never parsed here, so any format passes through.
     */
    private String unityPrice;
    /** 0: the unity price is struck through. */
    private int unityPriceState;
    /** 1: staff price, 2: voucher price, other: none. */
    private int priceType;
    private String specialPriceMark;
    /**
     * Only one of these two prices is used for a row, chosen by priceType.
     */
    private String staffPrice;
    private String voucherPrice;

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getUnityPrice() {
        return unityPrice;
    }

    public int getUnityPriceState() {
        return unityPriceState;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getSpecialPriceMark() {
        return specialPriceMark;
    }

    public String getStaffPrice() {
        return staffPrice;
    }

    public String getVoucherPrice() {
        return voucherPrice;
    }
}
