/*
 * A newsletter detail bean that maps the base class's generic accessors onto its own fields:
 * author to authorName, time to opeTime, id to uuid, and order id to electronicPeriods. The pay
 * type is fixed at "0". Access is granted when the subscription flag is anything but "0", and a
 * null flag counts as "0".
 */
package com.galsalor.lib_details.bean.detail;

import java.util.List;

public class DetailsNewsletterBean extends BaseDetailBean {

    private String authorName;

    private String thumbnilUrl;

    private List<String> imgList;

    private String electronicPeriods;

    private String content;

    private String opeTime;

    private String subscriptionAlreadyFlag;

    private String uuid;

    @Override
    public String getPayType() {
        return "0";
    }

    @Override
    public String getOrderId() {
        // The order id is the electronicPeriods field itself, so setElectronicPeriods also changes
        // what getOrderId returns.
        return electronicPeriods;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getElectronicPeriods() {
        return electronicPeriods;
    }

    public void setElectronicPeriods(String electronicPeriods) {
        this.electronicPeriods = electronicPeriods;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getSubscriptionAlreadyFlag() {
        // A null flag reads as "0", so getJurisdiction never calls equals on null.
        return subscriptionAlreadyFlag == null ? "0" : subscriptionAlreadyFlag;
    }

    public void setSubscriptionAlreadyFlag(String subscriptionAlreadyFlag) {
        this.subscriptionAlreadyFlag = subscriptionAlreadyFlag;
    }

    public String getThumbnilUrl() {
        return thumbnilUrl;
    }

    public void setThumbnilUrl(String thumbnilUrl) {
        this.thumbnilUrl = thumbnilUrl;
    }

    @Override
    public String getAuthor() {
        return authorName;
    }

    @Override
    public void setAuthor(String author) {
        this.authorName = author;
    }

    @Override
    public String getTime() {
        // getTime and getOpeTime read the same field, so setTime and setOpeTime overwrite each
        // other.
        return opeTime;
    }

    @Override
    public void setTime(String time) {
        this.opeTime = time;
    }

    @Override
    public String getId() {
        return uuid;
    }

    @Override
    public void setId(String id) {
        this.uuid = id;
    }

    @Override
    public boolean getJurisdiction() {
        // Example: a null flag gives "0" and so false; "1" gives true; any other value not equal
        // to "0", including an empty string, also gives true.
        return !getSubscriptionAlreadyFlag().equals("0");
    }
}
