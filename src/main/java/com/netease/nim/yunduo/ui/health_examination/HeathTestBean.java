/*
 * One bean serves both a type (uuid, name, childList) and an examination (age, efficacy, usages,
 * price, image); an answer fills only the fields it carries.
 */
package com.netease.nim.yunduo.ui.health_examination;

import java.util.List;

/** A type of examination with its children, or one examination of a type. */
public class HeathTestBean {
    /**
     * For a type, this is the uuid that HealthTestActivity passes as the category uuid of its
     * examination requests.
     */
    private String uuid;
    private String name;
    private String age;
    private String efficacy;
    private String usages;
    private String price;
    private String imgUrl;
    /**
     * The child categories of a type.
     */
    private List<ChildListBean> childList;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getEfficacy() {
        return efficacy;
    }

    public String getUsages() {
        return usages;
    }

    public String getPrice() {
        return price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<ChildListBean> getChildList() {
        return childList;
    }
}
