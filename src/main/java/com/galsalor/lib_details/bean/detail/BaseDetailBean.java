/*
 * Holds the fields that the article and newsletter detail beans share, read through getters. Only
 * id, author and time have setters, so callers can overwrite just those three and the rest stay as
 * filled in. Price, pay type and order id are strings, and jurisdiction is a boolean field, so it
 * is false unless it is set.
 */
package com.galsalor.lib_details.bean.detail;

import com.google.gson.annotations.SerializedName;

/** What an article and a newsletter share on the detail screen: head row, listen button, paywall. */
public class BaseDetailBean {
    private String id;
    private String title;
    private String author;
    private String time;
    private String audioUrl;
    private String originalType;
    /**
     * abstract is a reserved word in Java, so the JSON key "abstract" is stored in abstractX
     * through Gson's SerializedName mapping.
     */
    @SerializedName("abstract")
    private String abstractX;
    private String price;
    private String payType;
    private String orderId;
    private boolean jurisdiction;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getOriginalType() {
        return originalType;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public String getPrice() {
        return price;
    }

    public String getPayType() {
        return payType;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean getJurisdiction() {
        return jurisdiction;
    }
}
