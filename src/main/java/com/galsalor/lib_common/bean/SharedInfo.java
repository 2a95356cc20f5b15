package com.galsalor.lib_common.bean;

/** The share poster the server made for an article or live room. */
public class SharedInfo {
    private String posterImgPath;

    public String getPosterImgPath() {
        return posterImgPath;
    }
}
