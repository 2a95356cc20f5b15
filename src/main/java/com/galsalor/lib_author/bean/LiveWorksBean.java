package com.galsalor.lib_author.bean;

/** A row of an author's live works: one of the videos AllMoveVideoActivity pages through. */
public class LiveWorksBean extends AllVideoBean {
}
