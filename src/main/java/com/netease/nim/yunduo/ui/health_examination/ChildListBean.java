/*
 * A child category: its uuid, name and icon path.
 */
package com.netease.nim.yunduo.ui.health_examination;

/** A child category of an examination type. */
public class ChildListBean {
    private String uuid;
    private String categoryName;
    private String iconPath;

    /**
     * The uuid identifies this child category.
     */
    public String getUuid() {
        return uuid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIconPath() {
        return iconPath;
    }
}
