package com.galsalor.lib_details.bean;

import java.util.List;

/** A page of the replies under a comment (HOME_COMMENTS_LIST). */
public class DetailsReferCommentResult {
    private List<DetailsCommentReferBean> replyArray;

    public List<DetailsCommentReferBean> getReplyArray() {
        return replyArray;
    }
}
