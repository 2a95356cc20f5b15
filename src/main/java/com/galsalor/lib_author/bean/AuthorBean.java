/*
 * Carries one author between the list and detail screens. Every field is a plain value with a
 * setter, and the class is Serializable so an instance can go into an Intent or a Bundle.
 */
package com.galsalor.lib_author.bean;

import java.io.Serializable;

/** An author or topic column, as the author list and detail endpoints send it. */
public class AuthorBean implements Serializable {
    private String id;
    /**
     * This is kept apart from id, and AuthorListFragment opens the details screen with this value,
     * not with id.
     */
    private String authorId;
    private String name;
    private String image;
    private String imageUrl;
    private String introduce;
    /**
     * Counts and flags are primitive ints, so they read 0 until they are set and never null.
     */
    private int fansAmount;
    /**
     * These flags are ints rather than booleans; no code here gives a meaning to any particular
     * value.
     */
    private int isFocusOn;
    private int isFavoriteOn;
    private int isLive;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getFansAmount() {
        return fansAmount;
    }

    public void setFansAmount(int fansAmount) {
        this.fansAmount = fansAmount;
    }

    public int getIsFocusOn() {
        return isFocusOn;
    }

    public void setIsFocusOn(int isFocusOn) {
        this.isFocusOn = isFocusOn;
    }

    public void setIsFavoriteOn(int isFavoriteOn) {
        this.isFavoriteOn = isFavoriteOn;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }
}
