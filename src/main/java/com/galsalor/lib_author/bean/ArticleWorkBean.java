/*
 * Holds one article row with its image, title, author, published date and paid flag, all read only
 * through getters.
 */
package com.galsalor.lib_author.bean;

/** A row of an author's articles. */
public class ArticleWorkBean {
    private String image;
    private String title;
    private String author;
    /**
     * The date stays a string as received; nothing here parses it.
     */
    private String publishedDate;
    /** "1" for a paid article. */
    private String charge;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getCharge() {
        return charge;
    }
}
