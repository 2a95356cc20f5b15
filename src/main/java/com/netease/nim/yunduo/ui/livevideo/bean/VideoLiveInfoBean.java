package com.netease.nim.yunduo.ui.livevideo.bean;

/** The live room that a live passphrase leads to. */
public class VideoLiveInfoBean {
    public String roomId;
    public String pusherId;
    public String groupId;
    public String pullUrl;
    public int memberCount;
}
