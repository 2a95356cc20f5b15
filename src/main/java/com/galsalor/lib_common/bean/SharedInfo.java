package com.galsalor.lib_common.bean;

/** The share poster the server made for an article or live room, and the share of a live room or video. */
public class SharedInfo {
    private String posterImgPath;
    private String toUrl;
    private String titleText;
    private String titleCon;
    private String imgUrl;
    private String action;

    public String getPosterImgPath() {
        return posterImgPath;
    }

    public String getToUrl() {
        return toUrl;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getTitleCon() {
        return titleCon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAction() {
        return action;
    }
}
