package com.netease.nim.yunduo.ui.livevideo.bean;

/** The live room that a live passphrase leads to. */
public class VideoLiveInfoBean {
}
