/*
 * Backs an after-sale order detail screen. Each request method posts a parameter map to a fixed
 * endpoint through one shared BaseHttpRequest and hands the callback's result to the view. Every
 * failure goes to the single view.requestFail. onCreate must run before any request, because the
 * request helper is only built there. onDestroy drops both the helper and the view, after which
 * any callback that still arrives returns without touching the view. Only requestOrderDetails
 * parses its payload into a typed object; the others pass the raw data string through.
 */
package com.netease.nim.yunduo.ui.mine.order.detail;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.AfterSaleDetail;

import java.util.HashMap;
import java.util.Map;

public class AfterOrderDetailPresenter implements AfterOrderDetailContract.presenter{

    /**
     * Null until onCreate and again after onDestroy; every request method dereferences it, so
     * requests may only be made between those two calls.
     */
    private BaseHttpRequest baseHttpRequest;
    /**
     * Set by the constructor and cleared by onDestroy; callbacks read it when the response
     * arrives, not when the request is sent, so a response landing after onDestroy is dropped.
     */
    private AfterOrderDetailContract.view orderDetailView;

    public AfterOrderDetailPresenter(AfterOrderDetailContract.view orderDetailView){
        this.orderDetailView = orderDetailView;
    }

    @Override
    public void requestOrderDetails(Map<String, Object> map) {
        String url = "https://api.shop.example/api/user/center/v0/queryAfterOrderDetails/app";

        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // Checked here rather than before sending because the response may arrive after
                // onDestroy has cleared the view.
                if(orderDetailView == null){
                    return;
                }
                // fastjson maps the data string onto AfterSaleDetail by field name, so the
                // response keys must match that class for fields to be filled.
                AfterSaleDetail afterSaleDetail = JSONObject.parseObject(data.getData(), AfterSaleDetail.class);
                orderDetailView.orderDetailsData(afterSaleDetail);
            }
            @Override
            public void requestFail(String msg, String code) {
                if(orderDetailView == null){
                    return;
                }
                orderDetailView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void cancelOrder(String orderNumber) {
        String url = "https://api.shop.example/api/user/center/v0/cancelOrder/app";
        // The caller passes only the order number, which is sent under the key id, unlike the
        // methods that take a ready-made map.
        Map<String, Object> map =new HashMap<>();
        map.put("id", orderNumber);
        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if(orderDetailView == null){
                    return;
                }
                // The cancel result is forwarded as the unparsed data string; interpreting it is
                // left to the view.
                orderDetailView.cancelOrderData(data.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if(orderDetailView == null){
                    return;
                }
                orderDetailView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestReceived(Map<String, Object> map) {
        String url = "https://api.shop.example/api/user/center/v0/received/app";

        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {

                if(orderDetailView == null){
                    return;
                }
                orderDetailView.receivedData(data.getData());
            }
            @Override
            public void requestFail(String msg, String code) {
                if(orderDetailView == null){
                    return;
                }
                orderDetailView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestKefuInfo(Map<String, Object> map) {
        String url = "https://api.shop.example/api/yunxin/kefu/v0/getToKefuPageInfo/app";
        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {

                if(orderDetailView == null){
                    return;
                }

                // Forwarded unparsed, like the other relay methods; only the view target differs.
                orderDetailView.kefuData(data.getData());
            }
            @Override
            public void requestFail(String msg, String code) {
                if(orderDetailView == null){
                    return;
                }
                orderDetailView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestOrderInfo(String orderUuid) {
        String url = "https://api.shop.example/api/yunxin/kefu/v0/getOrderInfo/app";

        Map<String, Object> map =new HashMap<>();
        // Only the UUID is sent, under the key orderUuid, and the raw data string comes back
        // through orderInfoData.
        map.put("orderUuid", orderUuid);
        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if(orderDetailView == null){
                    return;
                }
                orderDetailView.orderInfoData(data.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if(orderDetailView == null){
                    return;
                }
                orderDetailView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void onCreate() {
        // Guarded so a repeated onCreate keeps the existing helper instead of replacing it.
        if(baseHttpRequest == null){
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the view reference lets the view be released and turns later callbacks into
        // no-ops; a request made after this point would dereference the null helper.
        if(baseHttpRequest !=null){
            baseHttpRequest =null;
        }
        if(orderDetailView !=null){
            orderDetailView = null;
        }
    }

}
