/*
 * Holds one reply as parsed from the server: who wrote it and whom it answers, by id and name, and
 * its text, level, article id, publish time, like count and like state.
 */
package com.galsalor.lib_details.bean;

/** A reply under a comment: aname answered bname (level "1": a reply to a reply). */
public class DetailsCommentReferBean {
    private String id;
    /**
     * aid and bid have setters only, so they can be filled in but not read back through this
     * class.
     */
    private String aid;
    private String aname;
    private String bid;
    private String bname;
    private String content;
    /**
     * Kept as text, not a number, so compare it with "1" as a string.
     */
    private String level;
    private String newsId;
    private String publishedTime;
    /**
     * praiseAmount and praiseState stay 0 when the server omits them.
     */
    private int praiseAmount;
    private int praiseState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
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
}
