/*
 * Pairs one order-list tab with its presenter. List pages arrive as raw strings through either the
 * object-map or the string-map request. Cancel, delete and receipt look-ups each report back on
 * their own view callback, and requestFail covers errors.
 */
package com.netease.nim.yunduo.ui.mine.order.fragment;

import com.netease.nim.yunduo.base.BaseInf;

import java.util.Map;

/** One order-list tab: its pages, and the cancel, delete and delivery look-up of its rows. */
public class OrderContract {
    public interface view extends BaseInf.BaseView {
        void orderListData(String data);

        void receivedData(String data);

        void cancelOrderData(String data);

        void orderNewListData(String data);

        void deteleOrderData(String data);

        void requestFail(String msg, String code);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestOrderList(Map<String, Object> map);

        void requestReceived(Map<String, Object> map);

        void cancelOrder(String orderID);

        void requestNewOrderList(Map<String, String> param);

        void deteleOrder(String orderId);
    }
}
