package com.netease.nim.yunduo.ui.home;

/** One splash advertisement, kept under "start_ad" for the next start. */
public class SplashAdvertisementBean {
    private String compId;
    private String imgUrl;
    private String linkUrl;
}
