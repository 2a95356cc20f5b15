/*
 * Video details. The id, author, praise state and count, and follow state can be overwritten after
 * parsing, while the title, type and play count are read-only. praiseAmount and playAmount are
 * long counts, and praiseState and isFocusOn are int flags.
 */
package com.netease.nim.yunduo.ui.livevideo.bean;

/** A recorded video: its type, anchor, praise and follow state. */
public class VideoInfoBean {
    private String id;
    private String title;
    private String authorId;
    private int videoType;
    private int praiseState;
    /**
     * Kept as long, like LiveStartAudienceBean's praise count, so it can be copied across without
     * narrowing.
     */
    private long praiseAmount;
    private long playAmount;
    private int isFocusOn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public long getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(long praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public long getPlayAmount() {
        return playAmount;
    }

    public int getIsFocusOn() {
        return isFocusOn;
    }

    /**
     * Lets the follow state be changed in place after parsing, without waiting for a new video
     * answer.
     */
    public void setIsFocusOn(int isFocusOn) {
        this.isFocusOn = isFocusOn;
    }
}
