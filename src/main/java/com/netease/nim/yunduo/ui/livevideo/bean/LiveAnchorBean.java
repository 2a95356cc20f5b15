/*
 * Serializable anchor details, parsed from JSON by LiveStartModel.setAnchorData through GsonUtil.
 * Only the follow state has a setter, so it alone can change locally after the answer arrives.
 * AnchorInfoPopupWindow reads isFocusOn == 1 as followed.
 */
package com.netease.nim.yunduo.ui.livevideo.bean;

import java.io.Serializable;

/** The anchor of a live room or video, as the author details answer gives it. */
public class LiveAnchorBean implements Serializable {
    private String authorId;
    private String id;
    private String name;
    private String imageUrl;
    private String introduce;
    private int fansAmount;
    private int isFavoriteOn;
    private int isFocusOn;

    public String getAuthorId() {
        return authorId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getFansAmount() {
        return fansAmount;
    }

    public int getIsFavoriteOn() {
        return isFavoriteOn;
    }

    public int getIsFocusOn() {
        return isFocusOn;
    }

    public void setIsFocusOn(int isFocusOn) {
        this.isFocusOn = isFocusOn;
    }
}
