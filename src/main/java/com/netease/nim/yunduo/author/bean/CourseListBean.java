package com.netease.nim.yunduo.author.bean;

/** One course of a doctor as the server holds it: what the edit screen saves, and its video. */
public class CourseListBean extends UpLoadCoursewareBean {
    private String videoUrl;

    public CourseListBean() {
        super(null, null, null, null);
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
