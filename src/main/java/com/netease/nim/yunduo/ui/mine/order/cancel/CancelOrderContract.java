/*
 * Pairs the cancel-order screen with its presenter. The presenter takes a parameter map per
 * request, and the view receives the parsed CancelOrder, the commit result string, or a failure
 * message and code.
 */
package com.netease.nim.yunduo.ui.mine.order.cancel;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.order.module.CancelOrder;

import java.util.Map;

/** The cancel-order form: the cancellable products, and the cancel request. */
public class CancelOrderContract {
    public interface view extends BaseInf.BaseView {
        void receivedCancelOrderData(CancelOrder cancelOrder);

        void receivedCancelOrderCommitData(String result);

        void requestFail(String msg, String code);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestCancelOrder(Map<String, Object> param);

        void requestCancelOrderCommit(Map<String, Object> param);

        /**
         * The New variants take string-only maps instead of object maps.
         */
        void requestNewCancelOrder(Map<String, String> param);

        void requestNewCancelOrderCommit(Map<String, String> param);
    }
}
