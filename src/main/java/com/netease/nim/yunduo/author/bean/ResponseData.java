package com.netease.nim.yunduo.author.bean;

/** One answer of the server, as the yunduo requests hand it on. */
public class ResponseData extends com.galsalor.lib_common.net.bean.ResponseData {
    public ResponseData(String code, String msg, String data) {
        super(code, msg, data);
    }
}
