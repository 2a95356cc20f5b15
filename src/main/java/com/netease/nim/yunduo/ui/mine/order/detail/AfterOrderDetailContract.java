/*
 * Pairs the after-sale order detail screen with its presenter. Requests take a map or a single id
 * string, and each reply comes back on the matching view callback, as a parsed AfterSaleDetail or
 * a raw string.
 */
package com.netease.nim.yunduo.ui.mine.order.detail;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.order.module.AfterSaleDetail;

import java.util.Map;

/** The after-sale order detail: the order, cancel, receipt and customer service. */
public class AfterOrderDetailContract {
    public interface view extends BaseInf.BaseView {
        void orderDetailsData(AfterSaleDetail orderDetail);

        void cancelOrderData(String data);

        void receivedData(String data);

        void kefuData(String data);

        void orderInfoData(String data);

        /**
         * Shared failure path for every request.
         */
        void requestFail(String msg, String code);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestOrderDetails(Map<String, Object> map);

        void cancelOrder(String orderNumber);

        void requestReceived(Map<String, Object> map);

        void requestKefuInfo(Map<String, Object> map);

        void requestOrderInfo(String orderUuid);
    }
}
