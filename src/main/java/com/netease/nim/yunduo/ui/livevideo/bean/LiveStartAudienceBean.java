/*
 * Holds what a viewer screen starts from: nine values fixed by the constructor, plus a praise
 * state and count set afterwards. VideoPlayerActivity passes the room id for both liveRoomId and
 * videoId and leaves the group, pull URL and begin time null. It then sets the praise pair from
 * intent extras parsed as ints.
 */
package com.netease.nim.yunduo.ui.livevideo.bean;

/** What a viewer's screen was opened with: the room, its anchor and stream, or the video and its praise. */
public class LiveStartAudienceBean {
    private String liveRoomId;
    private String mGroupId;
    private String authorId;
    private String videoId;
    private String fileId;
    private String pullUrl;
    private String memberCount;
    private String title;
    private String beginTime;
    /**
     * Stays 0 until setPraiseState runs. VideoPlayerActivity also stores 0 when its extra is
     * missing or not numeric.
     */
    private int praiseState;
    /**
     * Declared long, like VideoInfoBean's count, so the two can be copied between without
     * narrowing. The value VideoPlayerActivity sets comes from an int parse that is widened.
     */
    private long praiseAmount;

    /**
     * Positional, with nine String parameters, so a swapped argument still compiles.
     * VideoPlayerActivity relies on this exact order.
     */
    public LiveStartAudienceBean(String liveRoomId, String mGroupId, String authorId, String videoId, String fileId,
                                 String pullUrl, String memberCount, String title, String beginTime) {
        this.liveRoomId = liveRoomId;
        this.mGroupId = mGroupId;
        this.authorId = authorId;
        this.videoId = videoId;
        this.fileId = fileId;
        this.pullUrl = pullUrl;
        this.memberCount = memberCount;
        this.title = title;
        this.beginTime = beginTime;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public String getmGroupId() {
        return mGroupId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getTitle() {
        return title;
    }

    public String getBeginTime() {
        return beginTime;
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
}
