package com.galsalor.lib_details.bean;

/** What the share board shows for an article (NEWS_DETAIL_SHARE_INFO). */
public class DetailsSharedInfo {
    private String toUrl;
    private String titleText;
    private String titleCon;
    private String imgUrl;
    private String action;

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
