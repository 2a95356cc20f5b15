package com.galsalor.lib_common.net.bean;

/**
 * One answer of the server: its code, message and "data" member, the latter as JSON text (or the
 * plain string when data is a string).
 */
public class ResponseData {
    private String code;
    private String msg;
    private String data;

    public ResponseData(String code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
