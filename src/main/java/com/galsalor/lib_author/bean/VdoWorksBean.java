package com.galsalor.lib_author.bean;

/** A row of an author's videos: one of the videos AllMoveVideoActivity pages through, with its length. */
public class VdoWorksBean extends AllVideoBean {
    private String duration;

    public String getDuration() {
        return duration;
    }
}
