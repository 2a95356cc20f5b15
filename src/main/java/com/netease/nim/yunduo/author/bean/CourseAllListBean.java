package com.netease.nim.yunduo.author.bean;

import java.util.List;

/** A doctor's courses, as toMyCourse answers them. */
public class CourseAllListBean {
    private List<CourseListBean> courseList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }
}
