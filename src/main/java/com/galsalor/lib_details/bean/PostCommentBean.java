package com.galsalor.lib_details.bean;

/**
 * The reply target chosen by tapping a comment's reply: a comment (level 0) or a reply (level 1),
 * and the list position of the comment row it belongs to.
 */
public class PostCommentBean {
    private final CommentTarget commentBean;
    private final int position;
    private final int level;

    public PostCommentBean(DetailsCommentBean bean, int position, int level) {
        this(bean::getId, position, level);
    }

    public PostCommentBean(DetailsCommentReferBean bean, int position, int level) {
        this(bean::getId, position, level);
    }

    private PostCommentBean(CommentTarget commentBean, int position, int level) {
        this.commentBean = commentBean;
        this.position = position;
        this.level = level;
    }

    public CommentTarget getCommentBean() {
        return commentBean;
    }

    public int getPosition() {
        return position;
    }

    public int getLevel() {
        return level;
    }

    /** The comment or reply answered: its id is the reply's commentsId. */
    public interface CommentTarget {
        String getId();
    }
}
