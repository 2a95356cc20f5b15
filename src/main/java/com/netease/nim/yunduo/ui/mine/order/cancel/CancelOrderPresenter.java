/*
 * Sends the requests that load and submit an order cancellation for the cancel screen, and hands
 * the replies back to its view. Each of the two has two routes. requestCancelOrder and
 * requestCancelOrderCommit post directly through the helper that onCreate creates. The "New"
 * variants build a fresh proxy request on every call and post to CommonNet.URL_PROXY with a second
 * map naming the module and the real path. Loaded data is parsed into a CancelOrder, while submit
 * replies pass on as the raw data string. onDestroy drops the helper and the view.
 */
package com.netease.nim.yunduo.ui.mine.order.cancel;

import com.alibaba.fastjson.JSON;
import com.galsalor.lib_common.constants.CommonNet;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.CancelOrder;

import java.util.HashMap;
import java.util.Map;

public class CancelOrderPresenter implements CancelOrderContract.presenter {

    private BaseHttpRequest baseHttpRequest;
    private CancelOrderContract.view view;

    public CancelOrderPresenter(CancelOrderContract.view view){
        this.view=view;
    }

    @Override
    public void requestCancelOrder(Map<String, Object> param) {
        // This direct route needs onCreate to have run, since it is the only thing that sets
        // baseHttpRequest.
        baseHttpRequest.sendPostData("https://mall-api.example/api/user/center/v0/cancelReturnData/app", param, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (view==null){
                    return;
                }

                // fastjson maps the reply's data string onto CancelOrder. The view treats a null
                // result or an empty product list as nothing to show.
                view.receivedCancelOrderData(JSON.parseObject(data.getData(),CancelOrder.class));
            }

            @Override
            public void requestFail(String msg, String code) {
                view.requestFail(msg,code);
            }
        });
    }

    @Override
    public void requestCancelOrderCommit(Map<String, Object> param) {
        baseHttpRequest.sendPostData("https://mall-api.example/api/user/center/v0/cancelDataSubmit/app", param, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (view==null){
                    return;
                }
                // The raw data string is passed on. The view parses it and checks its message
                // field to decide whether the cancel succeeded.
                view.receivedCancelOrderCommitData(data.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                view.requestFail(msg,code);
            }
        });
    }

    @Override
    public void requestNewCancelOrder(Map<String, String> param) {
        // This route does not depend on onCreate, because it creates its own request object on
        // every call.
        com.galsalor.lib_common.base.BaseHttpRequest proxyRequest=new com.galsalor.lib_common.base.BaseHttpRequest();
        Map<String,String> map=new HashMap<>();
        // The module and real-path entries name the order-center module and the path for the proxy
        // call. They travel separately from the caller's param map.
        map.put("module","order-center");
        map.put("real-path","/xnOrderMain/cancelReturnData");
        proxyRequest.requestString1(CommonNet.URL_PROXY, param, map, new com.galsalor.lib_common.base.BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(com.galsalor.lib_common.net.bean.ResponseData data, String msg, String code) {
                if (view==null){
                    return;
                }

                view.receivedCancelOrderData(JSON.parseObject(data.getData(),CancelOrder.class));
            }

            @Override
            public void requestFail(String msg, String code) {
                 view.requestFail(msg,code);
            }
        });
    }

    @Override
    public void requestNewCancelOrderCommit(Map<String, String> param) {
        com.galsalor.lib_common.base.BaseHttpRequest proxyRequest=new com.galsalor.lib_common.base.BaseHttpRequest();
        Map<String,String> map=new HashMap<>();
        map.put("module","order-center");
        // Same proxy setup as requestNewCancelOrder, except that real-path names the submit path
        // instead of the load path.
        map.put("real-path","/xnOrderMain/cancelDataSubmit");
        proxyRequest.requestString1(CommonNet.URL_PROXY, param, map, new com.galsalor.lib_common.base.BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(com.galsalor.lib_common.net.bean.ResponseData data, String msg, String code) {
                if (view==null){
                    return;
                }
                view.receivedCancelOrderCommitData(data.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                view.requestFail(msg,code);
            }
        });
    }


    @Override
    public void onCreate() {
        // Only the two direct routes use this helper. The proxy routes build their own request
        // object instead.
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (baseHttpRequest!=null){
            baseHttpRequest=null;
        }
        if(view!=null){
            view=null;
        }
    }
}
