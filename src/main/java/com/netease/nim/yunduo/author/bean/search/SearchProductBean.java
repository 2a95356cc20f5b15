/*
 * One search-result product; price stays a String, while salesVolume and commentCount are ints
 * that default to 0 if never set.
 */
package com.netease.nim.yunduo.author.bean.search;

/** One product of the search results. */
public class SearchProductBean {
    private String uuid;
    private String name;
    private String price;
    private String image;
    private int salesVolume;
    private int commentCount;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
