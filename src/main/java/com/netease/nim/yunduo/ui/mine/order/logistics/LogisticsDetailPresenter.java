/*
 * Loads the detail of one shipment for the detail screen. The request map is posted as given, the
 * reply data is parsed into a single LogisticsDetailData, and that object is passed to the view.
 * Failures are forwarded as requestFail. onCreate creates the HTTP helper that
 * requestLogisticsDetail needs, and onDestroy drops it along with the view, so later replies are
 * ignored.
 */
package com.netease.nim.yunduo.ui.mine.order.logistics;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsDetailData;

import java.util.Map;

public class LogisticsDetailPresenter implements CheckLogisticsContract.detailPresenter {
    private BaseHttpRequest baseHttpRequest;

    private CheckLogisticsContract.detailView logisticsView;

    public LogisticsDetailPresenter(CheckLogisticsContract.detailView logisticsView) {
        this.logisticsView = logisticsView;
    }


    @Override
    public void requestLogisticsDetail(Map<String, Object> map) {
        baseHttpRequest.sendPostData("https://mall.example/api/user/center/v0/checkLogisticDetails/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {

                // A null view means the screen has been torn down, so the reply is dropped.
                if(logisticsView == null) return;

                // parseObject yields one object rather than a list. The view does nothing when it
                // receives null.
                logisticsView.logisticsDetailData(JSONObject.parseObject(responseData.getData(), LogisticsDetailData.class));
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
        // Nulling both fields ends the pairing. Any later request needs a fresh onCreate before
        // the helper exists again.
        if(baseHttpRequest != null){
            baseHttpRequest = null;
        }
        if(logisticsView != null){
            logisticsView = null;
        }
    }
}
