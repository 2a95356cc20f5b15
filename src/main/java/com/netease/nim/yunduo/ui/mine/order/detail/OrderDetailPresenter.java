/*
 * Backs the regular order detail screen in the same shape as the after-sale presenter. Most
 * request methods POST through the shared BaseHttpRequest to an address from CommonNet, then
 * forward either the result or the failure's msg and code to the view. onCreate must precede those
 * requests, and onDestroy clears the helper and the view so that late responses are ignored. Two
 * methods do more than relay. requestGetSelfs unpacks a doubly encoded list of
 * OrderMyselfAddressBean entries. requestNewOrderDetails uses its own lib_common request object
 * against a proxy endpoint and parses the result with Gson instead of fastjson.
 */
package com.netease.nim.yunduo.ui.mine.order.detail;

import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.utils.GsonUtil;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.NewOrderDetail;
import com.netease.nim.yunduo.ui.mine.order.module.OrderDetail;
import com.netease.nim.yunduo.ui.mine.order.module.OrderMyselfAddressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailPresenter implements OrderDetailContract.presenter{

    /**
     * Built in onCreate and cleared in onDestroy; every method except requestNewOrderDetails
     * relies on it being non-null.
     */
    private BaseHttpRequest baseHttpRequest;
    /**
     * Read by callbacks at response time; onDestroy nulls it so that responses arriving afterwards
     * are discarded by the guards below.
     */
    private OrderDetailContract.view orderDetailView;

    public OrderDetailPresenter(OrderDetailContract.view orderDetailView){
        this.orderDetailView = orderDetailView;
    }

    @Override
    public void requestOrderDetails(Map<String, Object> map) {
        String url = CommonNet.MALL_ORDER_DETAILS;

        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // Guards against a response that returns after onDestroy has cleared the view.
                if(orderDetailView == null){
                    return;
                }
                // fastjson fills OrderDetail by matching field names against the data string.
                OrderDetail orderDetail = JSONObject.parseObject(data.getData(), OrderDetail.class);
                orderDetailView.orderDetailsData(orderDetail);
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
    public void requestGetSelfs(Map<String, Object> map) {
        String url = CommonNet.GET_SELFS_APP;

        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if(orderDetailView == null){
                    return;
                }
                // The payload is a JSON array whose elements are themselves JSON strings, so it is
                // first read as a list of strings and each string is parsed again below.
                List<String> oriSelfs = JSONObject.parseArray(data.getData(), String.class);
                List<OrderMyselfAddressBean> oriMySelfList = new ArrayList<>();
                // A null or empty outer list skips parsing, and the view still receives an empty
                // list rather than null.
                if (oriSelfs != null && oriSelfs.size() > 0) {
                    for (String oriMyself: oriSelfs) {
                        // Each inner string holds an array of beans, and they are appended in
                        // order: for an outer list of "[a,b]" and "[c]" the view gets a, b, c.
                        List<OrderMyselfAddressBean> addressBeans =JSONObject.parseArray(oriMyself, OrderMyselfAddressBean.class);
                        oriMySelfList.addAll(addressBeans);
                    }
                }
                orderDetailView.orderGetSelfs(oriMySelfList);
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

    /**
     * 根据订单UUID获取订单信息
     * @param orderUuid
     */
    @Override
    public void requestOrderInfo(String orderUuid) {
        String url = CommonNet.URL_ORDER_INFO;

        Map<String, Object> map =new HashMap<>();
        // Sent under the key orderUuid; the caller supplies only the UUID and gets the raw data
        // string back through orderInfoData.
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
    public void requestReceived(Map<String, Object> map) {
        String url = CommonNet.RECEIVED_LIST_URL;

        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if(orderDetailView == null){
                    return;
                }
                // Forwarded unparsed; the view decides what the receipt confirmation result means.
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
        String url = CommonNet.KEFU_DATA_INFO;
        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {

                if(orderDetailView == null){
                    return;
                }

                // Raw data string passed through to kefuData with no parsing.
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
    public void requestNewOrderDetails(Map<String, String> map) {
        // A fresh request object from lib_common is built on every call instead of using the
        // shared field, so this method does not depend on onCreate having run.
        com.galsalor.lib_common.base.BaseHttpRequest proxyRequest = new com.galsalor.lib_common.base.BaseHttpRequest();
        // The header entries, not the URL, carry the target: module and real-path name the service
        // and path behind the shared proxy address.
        Map<String,String> headMap = new HashMap<>();
        headMap.put("module", "order-center");
        headMap.put("real-path", "/xnOrderMain/queryByOrderNoXnOrder");

        // The caller's string map is passed along with these headers; unlike the other methods, it
        // is typed Map<String, String>.
        proxyRequest.requestStringGet1(CommonNet.URL_PROXY, map, headMap, new com.galsalor.lib_common.base.BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(com.galsalor.lib_common.net.bean.ResponseData data, String msg, String code) {
                if(orderDetailView == null){
                    return;
                }
                // Parsed with GsonUtil into NewOrderDetail rather than with fastjson, so this bean
                // follows Gson's field mapping.
                NewOrderDetail newOrderDetail = GsonUtil.changeGsonToBean(data.getData(), NewOrderDetail.class);
                orderDetailView.orderNewDetailsData(newOrderDetail);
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
        if(baseHttpRequest == null){
            // Guarded so a repeated onCreate keeps the existing helper.
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        // After this, responses still in flight hit the view null checks and return; any further
        // request except requestNewOrderDetails would dereference the null helper.
        if(baseHttpRequest !=null){
            baseHttpRequest =null;
        }
        if(orderDetailView !=null){
            orderDetailView = null;
        }
    }

}
