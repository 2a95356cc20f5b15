package com.galsalor.lib_common.bean.login;

/** EventBus event: a result (with its data) for the screens that listen for the code. */
public class MessageEventEntity {
    public final boolean success;
    public final Object data;
    public final int code;

    public MessageEventEntity(boolean success, Object data, int code) {
        this.success = success;
        this.data = data;
        this.code = code;
    }
}
