package com.netease.nim.yunduo.ui.livevideo.bean;

import java.io.Serializable;

/** The stream created for a live room: where to push it, its name and its state. */
public class LiveStartRoomBean implements Serializable {
    private String pushUrl;
    private String streamName;
    private int mediaStatus;

    public String getPushUrl() {
        return pushUrl;
    }

    public String getStreamName() {
        return streamName;
    }

    public int getMediaStatus() {
        return mediaStatus;
    }
}
