/*
 * Holds one comment as parsed from the server: its author, text, publish time, like count and like
 * state, and its list of replies. pageNum is transient, so Gson neither reads nor writes it, and
 * it keeps -1 after parsing. It records the client-side paging of replies.
 */
package com.galsalor.lib_details.bean;

import java.util.List;

/** A comment on an article with its replies; pageNum is the last reply page shown (-1: the preview). */
public class DetailsCommentBean {
    private String id;
    private String nickName;
    private String content;
    private String publishedTime;
    private int praiseAmount;
    private int praiseState;
    private String newsId;
    /**
     * Null when the server sends no replies, so callers must check before iterating.
     */
    private List<DetailsCommentReferBean> sonComments;
    /**
     * Starts at -1 on every new instance, whether built directly or by Gson through the default
     * constructor.
     */
    private transient int pageNum = -1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishedTime() {
        return publishedTime;
    }

    public void setPublishedTime(String publishedTime) {
        this.publishedTime = publishedTime;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public List<DetailsCommentReferBean> getSonComments() {
        return sonComments;
    }

    public void setSonComments(List<DetailsCommentReferBean> sonComments) {
        this.sonComments = sonComments;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
