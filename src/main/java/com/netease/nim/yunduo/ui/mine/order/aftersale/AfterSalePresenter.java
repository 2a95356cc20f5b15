/*
 * Sends three kinds of request for one view (the after-sale list, received goods and order cancel)
 * and forwards each reply to the matching view callback. All three share the HTTP helper that
 * onCreate creates, so onCreate must run before any request. Each callback checks the view
 * reference first, so once onDestroy clears it a late reply is dropped. Every failure goes to the
 * view's single requestFail, so the callback alone does not show which request failed.
 */
package com.netease.nim.yunduo.ui.mine.order.aftersale;

import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class AfterSalePresenter implements AfterSaleContract.presenter {

    private BaseHttpRequest baseHttpRequest;
    private AfterSaleContract.view afterSaleView;

    public AfterSalePresenter(AfterSaleContract.view afterSaleView) {
        this.afterSaleView = afterSaleView;
    }

    @Override
    public void requestAfterSaleList(Map<String, Object> map) {
        // The caller's filter map is posted unchanged. The success reply's data string is
        // forwarded without parsing.
        baseHttpRequest.sendPostData("https://mall-api.example/api/user/center/v0/listCheckAfterSale/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (afterSaleView == null) {
                    return;
                }
                afterSaleView.afterSaleListData(data.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (afterSaleView == null) {
                    return;
                }
                afterSaleView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestReceived(Map<String, Object> param) {
        // Same shape as the list request, except that success goes to receivedData with the raw
        // data string.
        baseHttpRequest.sendPostData("https://mall-api.example/api/user/center/v0/received/app", param, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (afterSaleView == null) {
                    return;
                }
                afterSaleView.receivedData(data.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (afterSaleView == null) {
                    return;
                }
                afterSaleView.requestFail(msg, code);
            }
        });
    }


    @Override
    public void cancelOrder(String id) {
        // Unlike the other two requests, the body is built here, and it holds only the single "id"
        // entry.
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        baseHttpRequest.sendPostData("https://mall-api.example/api/user/center/v0/cancelOrder/app", param, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (afterSaleView == null) {
                    return;
                }
                afterSaleView.cancelOrderData(data.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (afterSaleView == null) {
                    return;
                }
                afterSaleView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void onCreate() {
        // The null check keeps a repeated onCreate from replacing a helper that is already set.
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }


    /**
     * After this, replies are ignored. The presenter needs onCreate again before it can
     * send any more requests.
     */
    @Override
    public void onDestroy() {
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
        if (afterSaleView != null) {
            afterSaleView = null;
        }
    }
}
