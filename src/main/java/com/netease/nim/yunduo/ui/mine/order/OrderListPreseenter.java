/*
 * Presenter for the order list screen: each request method makes one call to the backend and
 * passes the result to the view given in the constructor. The three older methods post through the
 * shared baseHttpRequest field, which only onCreate creates, so onCreate must run before any of
 * them. The three New methods each build their own lib_common BaseHttpRequest and go through
 * CommonNet.URL_PROXY, with headers naming the real backend path. Every callback first checks the
 * view for null, because onDestroy clears both fields while replies can still arrive afterwards.
 */
package com.netease.nim.yunduo.ui.mine.order;

import com.alibaba.fastjson.JSONArray;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.utils.SPUtils;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.OrderTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表 p层
 */

public class OrderListPreseenter implements OrderListContract.presenter {

    /**
     * Receives every result; onDestroy sets it to null, after which callbacks drop their replies.
     */
    private OrderListContract.view orderListView;
    /**
     * Created in onCreate and cleared in onDestroy; calling requestModuleTitle, requestOrderList
     * or requestMessageCountData while it is null throws NullPointerException.
     */
    private BaseHttpRequest baseHttpRequest;

    public OrderListPreseenter(OrderListContract.view view) {
        orderListView = view;
    }

    @Override
    public void requestModuleTitle(Map<String, Object> map) {
        // On success the data string is parsed by fastjson into OrderTitle objects before it
        // reaches the view; requestNewModuleTitle feeds the same view method in the same way.
        baseHttpRequest.sendPostData(CommonNet.MODULE_ORDER_TITLE, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseBodyData, String msg, String code) {
                // Guards against replies that arrive after onDestroy has cleared the view.
                if (orderListView == null) {
                    return;
                }
                List<OrderTitle> orderTitles = JSONArray.parseArray(responseBodyData.getData(), OrderTitle.class);
                orderListView.moduleTitleData(orderTitles);
            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderListView == null) {
                    return;
                }
                orderListView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestOrderList(Map<String, Object> map) {
        baseHttpRequest.sendPostData(CommonNet.MALL_ORDER_LIST, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseBodyData, String msg, String code) {
                if (orderListView == null) {
                    return;
                }
                // The data string goes to the view unparsed, so the view decodes the order list
                // itself.
                orderListView.orderListData(responseBodyData.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderListView == null) {
                    return;
                }
                orderListView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestMessageCountData(String params) {
        // The single argument becomes moduleCode, the only field of the request body.
        Map<String, Object> map = new HashMap<>();
        map.put("moduleCode", params);
        baseHttpRequest.sendPostData(CommonNet.ORDER_NOTICE_URL, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseBodyData, String msg, String code) {
                if (orderListView == null) {
                    return;
                }
                orderListView.messageCountResult(responseBodyData.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderListView == null) {
                    return;
                }
                orderListView.requestFail(msg, code);
            }
        });

    }

    @Override
    public void requestNewModuleTitle(Map<String, String> params) {
        // A fresh request object for each call, independent of onCreate and of the baseHttpRequest
        // field.
        com.galsalor.lib_common.base.BaseHttpRequest proxyRequest = new com.galsalor.lib_common.base.BaseHttpRequest();

        // Every New method sends these two headers to CommonNet.URL_PROXY; only the real-path
        // value and the params differ between them.
        Map<String, String> header = new HashMap<>();
        header.put("module", "order-center");
        header.put("real-path", "/xnOrderMain/moduleOrderTitle");
        // params are handed to requestStringGet1 unchanged, and the reply is parsed into
        // OrderTitle objects exactly as in requestModuleTitle.
        proxyRequest.requestStringGet1(CommonNet.URL_PROXY, params, header, new com.galsalor.lib_common.base.BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(com.galsalor.lib_common.net.bean.ResponseData responseBodyData, String msg, String code) {
                if (orderListView == null) {
                    return;
                }
                List<OrderTitle> orderTitles = JSONArray.parseArray(responseBodyData.getData(), OrderTitle.class);
                orderListView.moduleTitleData(orderTitles);
            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderListView == null) {
                    return;
                }
                orderListView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestNewOrderList(Map<String, String> map) {
        com.galsalor.lib_common.base.BaseHttpRequest proxyRequest = new com.galsalor.lib_common.base.BaseHttpRequest();

        Map<String, String> header = new HashMap<>();
        header.put("module", "order-center");
        header.put("real-path", "/xnOrderMain/findOrderDetailsList");
        proxyRequest.requestStringGet1(CommonNet.URL_PROXY, map, header, new com.galsalor.lib_common.base.BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(com.galsalor.lib_common.net.bean.ResponseData responseBodyData, String msg, String code) {
                if (orderListView == null) {
                    return;
                }
                // Delivered through orderNewListData, a different view method from the one
                // requestOrderList uses, again as the raw data string.
                orderListView.orderNewListData(responseBodyData.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderListView == null) {
                    return;
                }
                orderListView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestNewMessageCountData(String params) {
        // The request is built from the order type, a fixed showLevel of all, and the customer id
        // saved under sp_customerUuid in the sp_user preferences.
        Map<String, String> map = new HashMap<>();
        map.put("orderType", params);
        map.put("showLevel", "all");
        map.put("customerUuid", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));

        com.galsalor.lib_common.base.BaseHttpRequest proxyRequest = new com.galsalor.lib_common.base.BaseHttpRequest();

        Map<String, String> header = new HashMap<>();
        header.put("module", "order-center");
        header.put("real-path", "/xnOrderMain/getModelNotice");
        proxyRequest.requestStringGet1(CommonNet.URL_PROXY, map, header, new com.galsalor.lib_common.base.BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(com.galsalor.lib_common.net.bean.ResponseData responseBodyData, String msg, String code) {
                if (orderListView == null) {
                    return;
                }
                // Reports through messageCountResult, the same view method that
                // requestMessageCountData uses.
                orderListView.messageCountResult(responseBodyData.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderListView == null) {
                    return;
                }
                orderListView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void onCreate() {
        // Creates the shared request object only once, so repeated onCreate calls keep the same
        // instance.
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        // Clears both references; any callback already in flight then finds the view null and
        // returns without touching it.
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }

        if (orderListView != null) {
            orderListView = null;
        }
    }

}
