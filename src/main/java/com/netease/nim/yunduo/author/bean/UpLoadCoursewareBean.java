package com.netease.nim.yunduo.author.bean;

/** A course as the edit screen saves it; its video's address goes beside it. */
public class UpLoadCoursewareBean {
    private String uuid;
    private String title;
    private String introduce;
    private String imgUrl;

    public UpLoadCoursewareBean(String uuid, String title, String introduce, String imgUrl) {
        this.uuid = uuid;
        this.title = title;
        this.introduce = introduce;
        this.imgUrl = imgUrl;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
