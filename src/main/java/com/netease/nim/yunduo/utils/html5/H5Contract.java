/*
 * Splits the H5 screen into a view interface, which BrowserActivity implements to push data, login
 * state, errors or a reload to the page, and a presenter interface of network requests and account
 * actions. BrowserActivity calls loginCheck after the page load starts; the bridge calls
 * requestCheckH5Login and the other requests when the page asks.
 */
package com.netease.nim.yunduo.utils.html5;

import android.content.Context;

import com.netease.nim.yunduo.base.BaseInf;

import java.util.Map;

/** Pairs the H5 screen's view callbacks with the presenter requests that feed them. */
public class H5Contract {
    public interface view extends BaseInf.BaseView {
        void productCardInfoData(String data);

        void onKefuInfoData(String data);

        void orderInfoData(String data);

        void H5LoginResult(boolean login);

        /** The two account switches hand on the whole answer body. */
        void resultChangeAccount(String data);

        void resultAppToChangeAccounts(String data);

        void fail(String msg);

        void loginResult(String code);

        void refreshCurrentPage();
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestProductCardInfo(Map<String, String> params);

        void requestKefuInfo(Map<String, String> params);

        void requestOrderInfo(String orderNo);

        /**
         * Takes nine strings; BrowserActivity makes no call to it.
         */
        void addUm(Context context, String customerRealName, String idCard, String youmengToken, String youmengTag, String bindType,
                   String result, String resultCode, String resultMsg);

        void requestCheckH5Login();

        void loginCheck();

        void toChangeAccounts(String QueryCustomerUuid);

        void appToChangeAccounts(String changeCustomerUuid);

        /**
         * The bridge passes the text "true" for both isChange and isOK.
         */
        void login(Context con, String loginName, String pwd, String isChange, String isOK);

        /**
         * BrowserActivity passes the value stored under "account" in shared preferences.
         */
        void deleteUm(String idCard);
    }
}
