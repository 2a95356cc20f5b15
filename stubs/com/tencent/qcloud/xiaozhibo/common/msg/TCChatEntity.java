package com.tencent.qcloud.xiaozhibo.common.msg;

/**
 * Stand-in for the chat row of Tencent's live demo (xiaozhibo), which can't be had: who sent a
 * message to the room (user id and name) and what it says.
 */
public class TCChatEntity {
    private String userId;
    private String senderName;
    private String content;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
