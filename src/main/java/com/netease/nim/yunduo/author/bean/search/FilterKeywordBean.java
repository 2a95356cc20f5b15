package com.netease.nim.yunduo.author.bean.search;

/**
 * One keyword tag of the search screen: a filter tab, a history or hot keyword, a category, brand
 * or price section. id is what a search sends, keyword what the tag shows.
 */
public class FilterKeywordBean {
    private String id;
    private String keyword;

    public FilterKeywordBean(String id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }
}
