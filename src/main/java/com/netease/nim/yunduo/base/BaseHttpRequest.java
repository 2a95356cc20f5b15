/*
 * Adapts lib_common's exchange to the yunduo callback. Each public method passes its HTTP method,
 * URL, params and optional headers to the static send. send forwards them to exchange and turns
 * its answer into a yunduo ResponseData. The two plain POST methods pass no headers and behave the
 * same.
 */
package com.netease.nim.yunduo.base;

import com.netease.nim.yunduo.author.bean.ResponseData;

import java.util.Map;

/** The yunduo presenters' requests, through lib_common's {@link com.galsalor.lib_common.base.BaseHttpRequest#exchange}. */
public class BaseHttpRequest {

    /**
     * The yunduo presenters' callback: one of its two methods is called for each request.
     */
    public interface HttpCallBackData {
        void requestSuccess(ResponseData data, String msg, String code);

        void requestFail(String msg, String code);
    }

    public void sendPostData(String url, Map<String, Object> params, HttpCallBackData callBack) {
        send("POST", url, params, null, callBack);
    }

    public void sendPostDataNoUser(String url, Map<String, Object> params, HttpCallBackData callBack) {
        send("POST", url, params, null, callBack);
    }

    public void sendPostDataAddHeader(String url, Map<String, Object> params, Map<String, String> headers, HttpCallBackData callBack) {
        send("POST", url, params, headers, callBack);
    }

    public void sendGetDataAddHeader(String url, Map<String, Object> params, Map<String, String> headers, HttpCallBackData callBack) {
        send("GET", url, params, headers, callBack);
    }

    /**
     * The Exchange answer is mapped field by field; on failure, msg and code are passed on
     * unchanged.
     */
    static void send(String method, String url, Map<String, ?> params, Map<String, String> headers, HttpCallBackData callBack) {
        com.galsalor.lib_common.base.BaseHttpRequest.exchange(method, url, params, headers,
                new com.galsalor.lib_common.base.BaseHttpRequest.Exchange() {
                    @Override
                    public void answered(com.galsalor.lib_common.net.bean.ResponseData data, String body) {
                        // The yunduo ResponseData is rebuilt from the answer's code, msg and data,
                        // and msg and code are also handed on as separate arguments; the raw body
                        // is not used.
                        callBack.requestSuccess(new ResponseData(data.getCode(), data.getMsg(), data.getData()), data.getMsg(), data.getCode());
                    }

                    @Override
                    public void failed(String msg, String code) {
                        callBack.requestFail(msg, code);
                    }
                });
    }
}
