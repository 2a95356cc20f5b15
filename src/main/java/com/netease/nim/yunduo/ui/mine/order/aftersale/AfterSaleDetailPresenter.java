/*
 * Posts an after-sale detail query for the detail view and hands the reply back to it. onCreate
 * creates the HTTP helper that requestAfterSaleDetail sends through, so it has to be called first.
 * onDestroy clears both the helper and the view reference.
 */
package com.netease.nim.yunduo.ui.mine.order.aftersale;

import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;

import java.util.Map;

public class AfterSaleDetailPresenter implements AfterSaleContract.detailPresenter {

    private BaseHttpRequest baseHttpRequest;
    private AfterSaleContract.detailView detailView;

    public AfterSaleDetailPresenter(AfterSaleContract.detailView detailView) {
        this.detailView = detailView;
    }


    @Override
    public void onCreate() {
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }


    /**
     * Once the view is cleared, a reply that arrives later is dropped by the null checks.
     */
    @Override
    public void onDestroy() {
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
        if (detailView != null) {
            detailView = null;
        }
    }


    @Override
    public void requestAfterSaleDetail(Map<String, Object> param) {
        // The map is posted exactly as given, so the caller must supply the "id" and "type"
        // entries. On success only the reply's data string goes to the view, unparsed. On failure
        // the message and code are passed on unchanged.
        baseHttpRequest.sendPostData("https://mall-api.example/api/user/center/v0/queryAfterOrderDetails/app", param, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (detailView == null) {
                    return;
                }
                detailView.afterSaleDetail(data.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (detailView == null) {
                    return;
                }
                detailView.requestFail(msg, code);
            }
        });
    }
}
