/*
 * Read-only holder of a related article's id, title and image, all strings, with getters only and
 * no setters or behavior.
 */
package com.galsalor.lib_details.bean;

/** A related article under the detail (HOME_DETAILS_RECOMMENDED). */
public class DetailsRecommendedBean {
    private String id;
    private String title;
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
