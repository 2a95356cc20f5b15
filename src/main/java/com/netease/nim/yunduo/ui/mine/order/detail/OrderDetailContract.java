/*
 * Pairs the order detail screen with its presenter. Each request method has a matching view
 * callback. Details arrive parsed as OrderDetail or NewOrderDetail, and pick-up points as a list.
 * Receipt, order card and customer-service replies arrive as raw JSON strings that the view
 * parses, and requestFail covers errors.
 */
package com.netease.nim.yunduo.ui.mine.order.detail;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.order.module.NewOrderDetail;
import com.netease.nim.yunduo.ui.mine.order.module.OrderDetail;
import com.netease.nim.yunduo.ui.mine.order.module.OrderMyselfAddressBean;

import java.util.List;
import java.util.Map;

/** The order detail: the order, its pick-up points, receipt and customer service. */
public class OrderDetailContract {
    public interface view extends BaseInf.BaseView {
        void orderDetailsData(OrderDetail orderDetail);

        void orderGetSelfs(List<OrderMyselfAddressBean> selfs);

        void orderInfoData(String data);

        void receivedData(String data);

        void kefuData(String data);

        void orderNewDetailsData(NewOrderDetail orderDetail);

        void requestFail(String msg, String code);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestOrderDetails(Map<String, Object> map);

        void requestGetSelfs(Map<String, Object> map);

        void requestOrderInfo(String orderUuid);

        void requestReceived(Map<String, Object> map);

        void requestKefuInfo(Map<String, Object> map);

        /**
         * Used by the detail screen for virtual orders, with a string-only map.
         */
        void requestNewOrderDetails(Map<String, String> map);
    }
}
