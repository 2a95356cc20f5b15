/*
 * Declares two screen–presenter pairs: one for the list of an order's shipments, one for the trace
 * of a single shipment. Each presenter takes a parameter map for its one request. Each view gets
 * the answer as model objects, or a message and a code when the request fails.
 */
package com.netease.nim.yunduo.ui.mine.order.logistics;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsDetailData;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsListData;

import java.util.List;
import java.util.Map;

/** The shipments of an order, and the trace of one shipment. */
public class CheckLogisticsContract {
    public interface view extends BaseInf.BaseView {
        void logisticsListData(List<LogisticsListData> data);

        void requestFail(String msg, String code);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestLogisticsList(Map<String, Object> param);
    }

    public interface detailView extends BaseInf.BaseView {
        void logisticsDetailData(LogisticsDetailData data);

        void requestFail(String msg, String code);
    }

    public interface detailPresenter extends BaseInf.BasePresenter {
        void requestLogisticsDetail(Map<String, Object> param);
    }
}
