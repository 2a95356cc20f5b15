package com.netease.nim.yunduo.entity;

/** The channel a product was opened from (a live room, a share) and the store it was shared for. */
public class AnalysisShareBean {
    private String channelId;
    private String channelType;
    private String store;
    private String storeType;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getStore() {
        return store;
    }

    public String getStoreType() {
        return storeType;
    }
}
