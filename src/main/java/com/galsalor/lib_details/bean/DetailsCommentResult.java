/*
 * Read-only data holder for one page of comments: an int total and a list of comment beans,
 * neither assigned anywhere in this class.
 */
package com.galsalor.lib_details.bean;

import java.util.List;

/** A page of an article's comments (HOME_CHANNEL_COMMENTS). */
public class DetailsCommentResult {
    private int total;
    private List<DetailsCommentBean> commentsArray;

    public int getTotal() {
        return total;
    }

    public List<DetailsCommentBean> getCommentsArray() {
        return commentsArray;
    }
}
