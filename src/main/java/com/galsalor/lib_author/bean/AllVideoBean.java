/*
 * Holds one video entry, whose fields have no setters and are only read through getters. It is
 * Serializable so that a list of them can travel as a single Intent extra, as
 * ChildWorksListFragment sends with "LIST".
 */
package com.galsalor.lib_author.bean;

import java.io.Serializable;

/** A live room or video of an author, as the works endpoint sends it; AllMoveVideoActivity pages through them. */
public class AllVideoBean implements Serializable {
    private String id;
    private String authorId;
    private String title;
    private String coverUrl;
    /** "1" live, "2" video, "3" replay. */
    private String videoState;
    private String fileId;
    private String liveId;
    private String rtmppullUrl;
    private String beginTime;
    /**
     * This is a string, unlike playAmount, and ViewPagerAllAdapter prints it as it is.
     */
    private String audienceAmount;
    /**
     * This is a primitive, so it is 0 until it is set and never null.
     */
    private long playAmount;

    public String getId() {
        return id;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoState() {
        return videoState;
    }

    public String getFileId() {
        return fileId;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getRtmppullUrl() {
        return rtmppullUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getAudienceAmount() {
        return audienceAmount;
    }

    public long getPlayAmount() {
        return playAmount;
    }
}
