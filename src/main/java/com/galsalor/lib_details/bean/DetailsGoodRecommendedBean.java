/*
 * Read-only holder of a recommended product's title, image and price, all kept as strings, with
 * getters only and no behavior.
 */
package com.galsalor.lib_details.bean;

/** A product recommended with the article (HOME_NEWS_RECOMMEDMNDED). */
public class DetailsGoodRecommendedBean {
    private String title;
    private String image;
    private String price;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }
}
