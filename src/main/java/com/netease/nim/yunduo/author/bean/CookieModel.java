package com.netease.nim.yunduo.author.bean;

/** The user cookie of the H5 pages: COOKIENAME_FRONTACCESSINFO01 holds it as URL-encoded JSON. */
public class CookieModel {
    private String customerUuid;
    private String tokenId;

    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getTokenId() {
        return tokenId;
    }
}
