package com.netease.nim.yunduo.ui.livevideo.bean;

/** The state of a live stream. */
public class LiveStateBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
