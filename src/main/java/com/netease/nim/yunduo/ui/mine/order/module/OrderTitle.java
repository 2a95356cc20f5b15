package com.netease.nim.yunduo.ui.mine.order.module;

/** One tab of the order list: the status code it lists, how it queries, and its label. */
public class OrderTitle {
    private String code;
    private String queryType;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
