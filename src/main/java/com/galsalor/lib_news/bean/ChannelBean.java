package com.galsalor.lib_news.bean;

/** One channel of the news tab: its id and its name as the server spells it ("NAME"). */
public class ChannelBean {
    private String id;
    private String NAME;

    public String getId() {
        return id;
    }

    public String getNAME() {
        return NAME;
    }
}
