/*
 * Turns each OrderContract.presenter call into an HTTP request and forwards the reply's data
 * string, or the failure message and code, to the matching view callback. The mall list, delivery
 * lookup and cancel requests share the BaseHttpRequest built in onCreate, so onCreate must come
 * first. The virtual list and delete requests create a lib_common BaseHttpRequest per call and
 * reach CommonNet.URL_PROXY, with module and real-path headers naming the backend route. onDestroy
 * clears the view, so replies that arrive afterwards are dropped.
 */
package com.netease.nim.yunduo.ui.mine.order.fragment;

import com.galsalor.lib_common.constants.CommonNet;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class OrderPreseenter implements OrderContract.presenter {
    /**
     * Null until onCreate and null again after onDestroy; only the mall list, delivery lookup and
     * cancel requests use it.
     */
    private BaseHttpRequest baseHttpRequest;
    /**
     * Every callback checks this before forwarding, so clearing it in onDestroy silences replies
     * that are still in flight.
     */
    private OrderContract.view orderView;

    public OrderPreseenter(OrderContract.view view) {
        orderView = view;
    }

    @Override
    public void requestOrderList(Map<String, Object> map) {
        String url = "https://api.shop.example/api/user/center/v0/queryMallOrderList/app";
        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                // The view may already be detached by onDestroy when the reply comes back.
                if (orderView == null) {
                    return;
                }
                orderView.orderListData(responseData.getData());
            }

            @Override
            public void requestFail(String message, String code) {
                if (orderView == null) {
                    return;
                }
                // All failures, whatever the request, go to the single requestFail callback, which
                // the view uses to reset paging and indicators.
                orderView.requestFail(message, code);

            }
        });
    }

    @Override
    public void requestReceived(Map<String, Object> map) {
        String url = "https://api.shop.example/api/user/center/v0/received/app";
        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                if (orderView == null) {
                    return;
                }
                orderView.receivedData(responseData.getData());
            }

            @Override
            public void requestFail(String message, String code) {
                if (orderView == null) {
                    return;
                }
                orderView.requestFail(message, code);

            }
        });
    }

    @Override
    public void cancelOrder(String orderID) {
        // The order id is sent under the key "id".
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderID);
        String url = "https://api.shop.example/api/user/center/v0/cancelOrder/app";
        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                if (orderView == null) {
                    return;
                }
                orderView.cancelOrderData(responseData.getData());
            }

            @Override
            public void requestFail(String message, String code) {
                if (orderView == null) {
                    return;
                }
                orderView.requestFail(message, code);
            }
        });
    }

    @Override
    public void requestNewOrderList(Map<String, String> param) {
        // A new helper per call, so this request does not depend on onCreate having run.
        com.galsalor.lib_common.base.BaseHttpRequest base = new com.galsalor.lib_common.base.BaseHttpRequest();
        Map<String, String> map = new HashMap<>();
        // This map goes in the same argument position as header in deteleOrder and carries the
        // proxy routing; the caller's param map carries the query values.
        map.put("module", "order-center");
        map.put("real-path", "/xnOrderMain/findOrderDetailsList");
        base.requestStringGet1(CommonNet.URL_PROXY, param, map, new com.galsalor.lib_common.base.BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(com.galsalor.lib_common.net.bean.ResponseData data, String message, String code) {
                if (orderView == null) {
                    return;
                }
                orderView.orderNewListData(data.getData());
            }

            @Override
            public void requestFail(String message, String code) {
                if (orderView == null) {
                    return;
                }
                orderView.requestFail(message, code);
            }
        });
    }

    @Override
    public void deteleOrder(String orderId) {
        // The order to delete is sent under the key "orderId", unlike cancelOrder's "id".
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);

        com.galsalor.lib_common.base.BaseHttpRequest base = new com.galsalor.lib_common.base.BaseHttpRequest();
        Map<String, String> header = new HashMap<>();
        header.put("module", "order-center");
        header.put("real-path", "/xnOrderMain/logicalDeleteXnOrder");
        base.requestString1(CommonNet.URL_PROXY, map, header, new com.galsalor.lib_common.base.BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(com.galsalor.lib_common.net.bean.ResponseData data, String message, String code) {
                if (orderView == null) {
                    return;
                }
                orderView.deteleOrderData(data.getData());
            }

            @Override
            public void requestFail(String message, String code) {
                if (orderView == null) {
                    return;
                }
                orderView.requestFail(message, code);
            }
        });
    }

    @Override
    public void onCreate() {
        // Calling onCreate again keeps the existing helper.
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
        // Dropping the view reference means any callback that arrives later returns early instead
        // of touching a destroyed fragment.
        if (orderView != null){
            orderView = null;
        }
    }
}
