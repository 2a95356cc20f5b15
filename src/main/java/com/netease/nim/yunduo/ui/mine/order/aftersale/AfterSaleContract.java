/*
 * Pairs a view with a presenter for the after-sale list and for a single after-sale detail.
 * Presenters take request maps, except cancel, which takes an id. Views get each reply as a raw
 * string, plus a failure callback with a message and a code.
 */
package com.netease.nim.yunduo.ui.mine.order.aftersale;

import com.netease.nim.yunduo.base.BaseInf;

import java.util.Map;

/** The after-sale orders of a status (with receipt lookup and cancel), and one after-sale order. */
public class AfterSaleContract {
    public interface view extends BaseInf.BaseView {
        void afterSaleListData(String data);

        void receivedData(String data);

        void cancelOrderData(String data);

        void requestFail(String msg, String code);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestAfterSaleList(Map<String, Object> param);

        void requestReceived(Map<String, Object> param);

        void cancelOrder(String id);
    }

    public interface detailView extends BaseInf.BaseView {
        void afterSaleDetail(String data);

        void requestFail(String msg, String code);
    }

    public interface detailPresenter extends BaseInf.BasePresenter {
        void requestAfterSaleDetail(Map<String, Object> param);
    }
}
