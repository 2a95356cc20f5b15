/*
 * Article data for a channel list. Each BaseNewspaperItem getter is overridden to return this
 * class's own field, so the shared row views can read the article through the base type.
 */
package com.galsalor.lib_news.bean;

import com.galsalor.lib_common.bean.base.BaseNewspaperItem;

import java.util.List;

/** One article of a channel's news list. */
public class NewsBean extends BaseNewspaperItem {
    private String id;
    private String title;
    private String image;
    private String publishedDate;
    private String weight;
    private String author;
    private String showVideo;
    private String mediaType;
    private String originalType;
    /**
     * adInfo is a raw List, so its elements come back as Object and callers must cast each one.
     */
    private List adInfo;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getPublishedDate() {
        return publishedDate;
    }

    @Override
    public String getWeight() {
        return weight;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public String getShowVideo() {
        return showVideo;
    }

    @Override
    public String getMediaType() {
        return mediaType;
    }

    @Override
    public String getOriginalType() {
        return originalType;
    }

    @Override
    public List getAdInfo() {
        return adInfo;
    }
}
