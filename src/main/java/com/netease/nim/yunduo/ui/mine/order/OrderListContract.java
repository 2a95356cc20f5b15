package com.netease.nim.yunduo.ui.mine.order;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.order.module.OrderTitle;

import java.util.List;
import java.util.Map;

/**
 * The order-list screen: its tabs, its badge counts and the order lists, with the mall requests
 * and their proxy (requestNew*) forms for virtual orders.
 */
public class OrderListContract {
    public interface view extends BaseInf.BaseView {
        void moduleTitleData(List<OrderTitle> orderTitles);

        void orderListData(String data);

        void messageCountResult(String data);

        void orderNewListData(String data);

        void requestFail(String msg, String code);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestModuleTitle(Map<String, Object> map);

        void requestOrderList(Map<String, Object> map);

        void requestMessageCountData(String params);

        void requestNewModuleTitle(Map<String, String> params);

        void requestNewOrderList(Map<String, String> map);

        void requestNewMessageCountData(String params);
    }
}
