package com.netease.nim.yunduo.author.bean.product;

/** One function of the product detail's "more functions" grid, with its badge count. */
public class FunctionItemBean {
    private final String name;
    private final int iconRes;
    private int messageCount;

    public FunctionItemBean(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
