/*
 * Carries the start data of the anchor's live screen and of a replay. The constructor fixes six
 * values: id, author, thumbnail, title, token and the product flag. Both
 * LivePlayBackModel.setStartInfo and LiveStartModel.setStartInfo call it. The stream, H5 page,
 * live, group, file, product and playback fields start null and are filled only through their
 * setters.
 */
package com.netease.nim.yunduo.ui.livevideo.bean;

import java.io.Serializable;

/** What the anchor's start-live screen or a replay is opened with: the room, its anchor, stream, H5 pages and replay ids. */
public class LiveStartInfoBean implements Serializable {
    private String id;
    private String authorId;
    private String thumbnailUrl;
    private String title;
    private String token;
    /**
     * Kept as the raw int the caller passes; no range is checked here.
     */
    private int haveProduct;
    private String userSmallId;
    private String productUrl;
    private String couponUrl;
    private String setUrl;
    private String liveId;
    private String pushType;
    private String groupId;
    private String pushUrl;
    private String rtmppullUrl;
    private String fileId;
    private String productId;
    private String playbackId;

    /**
     * Keep this parameter order: both models call it positionally as id, authorId, thumbnailUrl,
     * title, token, haveProduct. Five of the six are Strings, so swapping two of them compiles
     * without any error.
     */
    public LiveStartInfoBean(String id, String authorId, String thumbnailUrl, String title, String token, int haveProduct) {
        this.id = id;
        this.authorId = authorId;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        this.token = token;
        this.haveProduct = haveProduct;
    }

    public String getId() {
        return id;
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

    public String getProductUrl() {
        return productUrl;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public String getSetUrl() {
        return setUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Setters only assign and return nothing, so nothing is validated or chained. A null argument
     * simply clears the field.
     */
    public void setUserSmallId(String userSmallId) {
        this.userSmallId = userSmallId;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public void setSetUrl(String setUrl) {
        this.setUrl = setUrl;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setRtmppullUrl(String rtmppullUrl) {
        this.rtmppullUrl = rtmppullUrl;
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
