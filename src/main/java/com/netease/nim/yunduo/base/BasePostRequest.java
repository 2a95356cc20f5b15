package com.netease.nim.yunduo.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.net.bean.ResponseData;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The yunduo screens' requests. Each posts its form through {@link BaseHttpRequest#exchange} and
 * calls back on the main thread: requestString and its like hand on the answer's data, the
 * "Object" forms the whole answer body.
 */
public class BasePostRequest {

    public interface CallBackString {
        void requestSuccess(String data, String msg, String code);

        void requestFail(String msg, String code);
    }

    public interface CallBackBitmap {
        void requestSuccess(Bitmap data, String msg, String code);

        void requestFail(String msg, String code);
    }

    public void requestString(String url, Map<String, String> params, CallBackString callBack) {
        post(url, params, false, callBack);
    }

    public void preloadingRequest(String url, Map<String, String> params, CallBackString callBack) {
        post(url, params, false, callBack);
    }

    public void noEncodeRequestString(String url, Map<String, String> params, CallBackString callBack) {
        post(url, params, false, callBack);
    }

    public void requestFamilyString(String url, Map<String, String> params, CallBackString callBack) {
        post(url, params, false, callBack);
    }

    public void requestPost(String url, Map<String, Object> params, CallBackString callBack) {
        requestWorkString(url, params, callBack);
    }

    public void requestObjectString(String url, Map<String, Object> params, CallBackString callBack) {
        post(url, params, true, callBack);
    }

    public void requestChangeAccountObjectString(String url, Map<String, String> params, CallBackString callBack) {
        post(url, params, true, callBack);
    }

    /** Posts the form and hands on the answer's body as a picture (decoded off the main thread). */
    public void requestBitmap(String url, Map<String, String> params, CallBackBitmap callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                byte[] body = BaseHttpRequest.fetch("POST", url, params, null);
                Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
                main.post(() -> callBack.requestSuccess(bitmap, "", "0"));
            } catch (Exception e) {
                main.post(() -> callBack.requestFail(String.valueOf(e.getMessage()), "-1"));
            }
        }).start();
    }

    /** Uploads the files as multipart/form-data parts named partName. */
    public void requestFileString(String url, List<File> files, String partName, String mime, CallBackString callBack) {
        post(url, Collections.singletonMap(partName, files), false, callBack);
    }

    /** The work-account and add-to-cart requests: a value that is not text (a bean) goes as its JSON. */
    public void requestWorkString(String url, Map<String, Object> params, CallBackString callBack) {
        Map<String, Object> form = new HashMap<>(params);
        form.replaceAll((key, value) -> value == null || value instanceof String ? value : JSON.toJSONString(value));
        post(url, form, false, callBack);
    }

    /** The video-cloud requests: its answers have no envelope, so the whole body is handed on. */
    public void requestNoPwdString(String url, Map<String, Object> params, CallBackString callBack) {
        post(url, params, true, callBack);
    }

    private void post(String url, Map<String, ?> params, boolean wholeBody, CallBackString callBack) {
        BaseHttpRequest.exchange("POST", url, params, null, new BaseHttpRequest.Exchange() {
            @Override
            public void answered(ResponseData data, String body) {
                callBack.requestSuccess(wholeBody ? body : data.getData(), data.getMsg(), data.getCode());
            }

            @Override
            public void failed(String msg, String code) {
                callBack.requestFail(msg, code);
            }
        });
    }
}
