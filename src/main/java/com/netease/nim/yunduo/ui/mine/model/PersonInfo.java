/*
 * Carries a profile's image URL and introduction as two mutable strings with plain getters and
 * setters; both stay null until set.
 */
package com.netease.nim.yunduo.ui.mine.model;

/** A user's public profile: head image and introduction. */
public class PersonInfo {
    private String imgUrl;
    private String introduce;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
