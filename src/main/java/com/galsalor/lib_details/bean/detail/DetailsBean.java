/*
 * Extends the shared detail fields with an article's body, media ids, author link and interaction
 * state, with the author's profile in the nested AuthorObjectBean. Praise state, praise amount and
 * collection state are ints, and they are the only fields here with setters, so they can be
 * changed in place on the same instance while the other fields are only read.
 */
package com.galsalor.lib_details.bean.detail;

/** An article's details (HOME_DETAILS_DATA): its body, media, author, likes and collection. */
public class DetailsBean extends BaseDetailBean {
    private String content;
    private String fileId;
    private String image;
    private String authorId;
    private String msg;
    private int praiseState;
    private int praiseAmount;
    private int collectionState;
    private AuthorObjectBean authorObject;

    public String getContent() {
        return content;
    }

    public String getFileId() {
        return fileId;
    }

    public String getImage() {
        return image;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getMsg() {
        return msg;
    }

    public int getPraiseState() {
        return praiseState;
    }

    /**
     * The praise state and the praise amount have separate setters, so a caller that changes one
     * must keep the other in step itself.
     */
    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public int getCollectionState() {
        return collectionState;
    }

    public void setCollectionState(int collectionState) {
        this.collectionState = collectionState;
    }

    public AuthorObjectBean getAuthorObject() {
        return authorObject;
    }

    /**
     * Author profile of the article: name, tag name, introduction and image, all strings read
     * through getters only.
     */
    public static class AuthorObjectBean {
        private String name;
        private String tagName;
        private String introduce;
        private String image;

        public String getName() {
            return name;
        }

        public String getTagName() {
            return tagName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getImage() {
            return image;
        }
    }
}
