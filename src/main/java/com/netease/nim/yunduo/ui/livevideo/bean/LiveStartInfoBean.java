package com.netease.nim.yunduo.ui.livevideo.bean;

import java.io.Serializable;

/** What a live screen was opened with: the room, its author, cover, title and token, and its pages and ids. */
public class LiveStartInfoBean implements Serializable {
    private String id;
    private String authorId;
    private String thumbnailUrl;
    private String title;
    private String token;
    private int haveProduct;
    private String userSmallId;
    private String productUrl;
    private String setUrl;
    private String liveId;
    private String fileId;
    private String productId;
    private String playbackId;

    public LiveStartInfoBean(String id, String authorId, String thumbnailUrl, String title, String token, int haveProduct) {
        this.id = id;
        this.authorId = authorId;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        this.token = token;
        this.haveProduct = haveProduct;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public int getHaveProduct() {
        return haveProduct;
    }

    public void setUserSmallId(String userSmallId) {
        this.userSmallId = userSmallId;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setSetUrl(String setUrl) {
        this.setUrl = setUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPlaybackId() {
        return playbackId;
    }

    public void setPlaybackId(String playbackId) {
        this.playbackId = playbackId;
    }
}
