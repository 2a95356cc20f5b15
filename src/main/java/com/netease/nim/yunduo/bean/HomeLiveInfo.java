package com.netease.nim.yunduo.bean;

import java.util.List;

/** The home live block: the live room's picture and its products' pictures. */
public class HomeLiveInfo {
    private String liveImage;
    private List<String> productImages;

    public String getLiveImage() {
        return liveImage;
    }

    public List<String> getProductImages() {
        return productImages;
    }
}
