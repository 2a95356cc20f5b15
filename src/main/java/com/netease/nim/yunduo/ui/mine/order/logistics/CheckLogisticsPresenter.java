/*
 * Fetches one page of shipment records for the logistics list screen and returns them to its view.
 * The request map is posted unchanged, and the reply's data string is parsed into a list of
 * LogisticsListData. A failure is forwarded as requestFail. onCreate must come before any request,
 * and onDestroy cuts the view off.
 */
package com.netease.nim.yunduo.ui.mine.order.logistics;

import com.alibaba.fastjson.JSONArray;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsListData;

import java.util.Map;

public class CheckLogisticsPresenter implements CheckLogisticsContract.presenter {

    /**
     * Exists only between onCreate and onDestroy, and requestLogisticsList relies on it being set.
     */
    private BaseHttpRequest baseHttpRequest;

    private CheckLogisticsContract.view logisticsView;

    public CheckLogisticsPresenter(CheckLogisticsContract.view logisticsView) {
        this.logisticsView = logisticsView;
    }


    @Override
    public void requestLogisticsList(Map<String, Object> map) {
        baseHttpRequest.sendPostData("https://mall.example/api/user/center/v0/checkLogistics/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {

                // A null view means onDestroy has already run, so the reply is discarded.
                if(logisticsView == null) return;

                // Parsing here gives the view typed items. The view treats a null result and an
                // empty list differently.
                logisticsView.logisticsListData(JSONArray.parseArray(responseData.getData(), LogisticsListData.class));
            }

            @Override
            public void requestFail(String msg, String code) {
                if(logisticsView == null) return;
                logisticsView.requestFail(msg,code);
            }
        });
    }

    @Override
    public void onCreate() {
        if(baseHttpRequest == null){
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        if(baseHttpRequest != null){
            baseHttpRequest = null;
        }
        if(logisticsView != null){
            logisticsView = null;
        }
    }
}
