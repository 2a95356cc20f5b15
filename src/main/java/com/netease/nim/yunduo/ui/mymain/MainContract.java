/*
 * Declares the pair of interfaces that tie the main screen's view to its presenter. The presenter
 * side starts network requests, and the view side receives their parsed results or a failure
 * message. Several request methods pair with a view callback, such as requestLive with goLive.
 */
package com.netease.nim.yunduo.ui.mymain;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;

import java.util.Map;

public class MainContract {
    public interface mainView extends BaseInf.BaseView {
        /**
         * Receives only the error message, not the error code.
         */
        void resultFail(String msg);
        void goLive(VideoLiveInfoBean videoLiveInfoBean);
        void dataForMessage(Map<String, Integer> resultData);
        void dataForMine(int data);
        void cashCouponData(String data);
        void appToChangeAccountsResult(String data);
        void wxLoginResult(String data);
        void accountLoginResult(String data);
    }
    public interface presenter extends BaseInf.BasePresenter {
        void requestCashCoupon(String macKey);
        void requestLive(String id);
        void requestMessageCount();
        void requestMineCount(String idCard,String message_channel_id);
        //请求视屏广告位图片接口
        void requestAdvertisementPictureData();
        void appToChangeAccounts(String changeCustomerUuid);
        void wxLogin(Map<String,String> map);
        void accountLogin(Map<String,String> map);
        void requestVisitor();
    }
}
