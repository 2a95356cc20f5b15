package com.netease.nim.yunduo.author.bean;

/** One course of a doctor: its title and introduction, its video and cover picture. */
public class CourseListBean {
    private String uuid;
    private String title;
    private String introduce;
    private String videoUrl;
    private String imgUrl;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
