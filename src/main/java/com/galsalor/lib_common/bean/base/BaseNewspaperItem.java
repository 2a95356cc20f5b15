/*
 * Abstract contract for one newspaper item: subclasses return its id, title, image, published
 * date, weight, author, video flag, media type and original type, all as String, plus a raw List
 * of ad info.
 */
package com.galsalor.lib_common.bean.base;

import java.util.List;

public abstract class BaseNewspaperItem {
    public abstract String getId();

    public abstract String getTitle();

    public abstract String getImage();

    public abstract String getPublishedDate();

    public abstract String getWeight();

    public abstract String getAuthor();

    public abstract String getShowVideo();

    public abstract String getMediaType();

    public abstract String getOriginalType();

    public abstract List getAdInfo();

}
