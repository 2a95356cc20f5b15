/*
 * Loads and saves a user's account settings over HTTP POST and hands the results to a view. The
 * view is given in the constructor, but the request helper is made only in onCreate, so onCreate
 * must run before either request. onDestroy sets both fields back to null. Each callback checks
 * the view for null first, so a response that arrives after onDestroy is dropped.
 */
package com.netease.nim.yunduo.ui.mine.showsetting;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.showsetting.module.SettingList;

import java.util.HashMap;
import java.util.Map;

public class ShowSettingPresenter implements ShowSettingContract.presenter {
    private ShowSettingContract.view settingView;
    private BaseHttpRequest baseHttpRequest;

    public ShowSettingPresenter(ShowSettingContract.view settingView) {
        this.settingView = settingView;
    }

    @Override
    @SuppressWarnings("all")
    public void accountSettingRequest() {

        // Sends an empty parameter map, and fastjson parses the response's data string into a
        // SettingList before it reaches the view.
        baseHttpRequest.sendPostData("https://api.app.example/api/user/center/v0/toAccountSetting/app", new HashMap(), new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData entity, String msg, String code) {
                // The view may already be null here, because onDestroy clears it while a request
                // can still be in flight.
                if (settingView == null) {
                    return;
                }
                settingView.accountSettingData(JSONObject.parseObject(entity.getData(), SettingList.class));
            }

            @Override
            public void requestFail(String msg, String code) {
                if (settingView == null) {
                    return;
                }
                //解决报错提示
                settingView.requestFail(msg, code);
            }
        });
    }


    @Override
    @SuppressWarnings("all")
    public void accountSettingSaveRequest(Map<String, Object> hasMap) {

        // The caller's map is posted as given, and the raw data string from the response goes to
        // accountSettingSave without parsing.
        baseHttpRequest.sendPostData("https://api.app.example/api/user/center/v0/saveAccountSetting/app", hasMap, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData entity, String msg, String code) {
                if (settingView == null) {
                    return;
                }
                settingView.accountSettingSave(entity.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (settingView == null) {
                    return;
                }
                //解决报错提示
                settingView.requestFail(msg, code);
            }
        });
    }

    /**
     * 初始化请求
     */
    @Override
    public void onCreate() {
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    /**
     * Activity销毁处理
     */
    @Override
    public void onDestroy() {
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
        if (settingView != null) {
            settingView = null;
        }
    }
}
