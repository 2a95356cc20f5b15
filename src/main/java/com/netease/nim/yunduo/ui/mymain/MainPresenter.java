/*
 * Backs the main screen with network calls for message counts, cash coupons, live-stream lookup,
 * the startup advertisement, account switching, logins and a visitor account. Every request goes
 * through one BasePostRequest field. Each response callback forwards a parsed or raw value to the
 * view, caches it locally, or writes it to shared preferences. The request helper is built when
 * the object is created, so requests can be sent even before onCreate runs.
 */
package com.netease.nim.yunduo.ui.mymain;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.utils.ToastUtils;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.ui.home.SplashAdvertisementBean;
import com.netease.nim.yunduo.ui.home.SplashAdvertisementResult;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;
import com.netease.nim.yunduo.utils.ClipboardUtils;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter implements MainContract.presenter{


    /**
     * Built at construction, so onCreate only rebuilds it if something has set it to null.
     */
    private BasePostRequest basePostRequest = new BasePostRequest();
    private MainContract.mainView mainView;
    private SplashAdvertisementBean advertisementBean;

    public MainPresenter(MainContract.mainView mainView) {
        this.mainView = mainView;
    }

    /**
     * 初始化请求
     */
    @Override
    public void onCreate() {
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void requestMessageCount() {
        //获取推送消息
        HashMap<String, String> resultMap = new HashMap<>();
        // Posts an empty map. The totals arrive as a nested JSON string under allMessageCount,
        // which is parsed a second time.
        basePostRequest.requestString("https://api.app.example/api/appinteface/innerMessageNew/getMessageAllCount", resultMap, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String entity, String errMsg, String errCode) {
                try {
                    // Only "0000" counts as success. Any other code shows errMsg in a long toast
                    // and reports it to the view, while a success with an empty body does nothing.
                    if ("0000".equals(errCode)){
                        if (StringUtil.isNotNull(entity)){
                            JSONObject resultJson = JSON.parseObject(entity);
                            JSONObject result = JSON.parseObject(resultJson.getString("allMessageCount"));
                            Map <String, Integer> resultData= new HashMap<>();
                            // For an empty count object the view is still called, with an empty
                            // map. Otherwise keys 6, 1, 2, 5 and all are copied, and a key missing
                            // from the response is stored with a null value.
                            if (result.size()!=0){
                                resultData.put("6",result.getInteger("6"));
                                resultData.put("1",result.getInteger("1"));
                                resultData.put("2",result.getInteger("2"));
                                resultData.put("5",result.getInteger("5"));
                                resultData.put("all",result.getInteger("all"));
                            }
                            mainView.dataForMessage(resultData);
                        }
                    }else {
                        ToastUtils.showLong(AppGlobals.getsApplication(),errMsg);
                        mainView.resultFail(errMsg);
                    }
                }catch (Exception e){
                    // Any parse error ends here and is reported with the server's errMsg,
                    // including an allMessageCount that is absent or not an object.
                    mainView.resultFail(errMsg);
                }
            }
            @Override
            public void requestFail(String errMsg, String errCode) {
                mainView.resultFail(errMsg);
            }
        });
    }

    @Override
    public void requestMineCount(String idCard, String message_channel_id) {
        //获取推送消息
        HashMap<String, String> resultMap = new HashMap<>();
        resultMap.put("idCard", idCard);
        resultMap.put("message_channel_id", message_channel_id);
        basePostRequest.requestString("https://api.app.example/api/appinteface/innerMessageNew/getNoticeCountForPageByIdCard", resultMap, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String entity, String errMsg, String errCode) {
                try {
                    if ("0000".equals(errCode)){
                        if (StringUtil.isNotNull(entity)){
                            JSONObject result = JSON.parseObject(entity);
                            // allcount is read as a string and parsed as an int, so a non-numeric
                            // value throws and is reported through the catch as resultFail. A
                            // value that StringUtil.isNotNull rejects sends nothing to the view.
                            if (StringUtil.isNotNull(result.getString("allcount"))){
                                mainView.dataForMine(Integer.parseInt(result.getString("allcount")));
                            }
                        }
                    }else {
                        ToastUtils.showLong(AppGlobals.getsApplication(),errMsg);
                        mainView.resultFail(errMsg);
                    }
                }catch (Exception e){
                    mainView.resultFail(errMsg);
                }
            }
            @Override
            public void requestFail(String errMsg, String errCode) {
            }
        });
    }

    @Override
    public void requestCashCoupon(String macKey) {

        App.clipboardStr = "";

        Map<String, String> map = new HashMap<>();
        map.put("macKey", macKey);
        basePostRequest.requestString("https://api.app.example/api/appcustomer/bangdingCashCoupon", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String entity, String errMsg, String errCode) {
                if (entity == null) return;
                JSONObject coupon = JSONObject.parseObject(entity);
                // The coupon URL reaches the view only when the response has a state field whose
                // string value is exactly "true". Any other state leaves the view untouched.
                if (coupon.containsKey("state") && coupon.getString("state").equals("true")) {
                    mainView.cashCouponData(coupon.getString("couponUrl"));
                }
            }

            @Override
            public void requestFail(String errMsg, String errCode) {
            }
        });
    }

    /**
     * 获取直播回访口令
     */
    @Override
    public void requestLive(String key) {

        // Both App.clipboardStr and the system clipboard are cleared before the lookup, whereas
        // requestCashCoupon clears only App.clipboardStr.
        App.clipboardStr = "";
        ClipboardUtils.clearClipboard();

        Map<String, String> map = new HashMap<>();
        map.put("id", key);
        basePostRequest.requestString("https://api.app.example/api/CTerminalStudio/v0/getLiveDataById/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String entity, String errMsg, String errCode) {
                if (TextUtils.isEmpty(entity)) {
                    return;
                }
                // Unlike the message requests, no error code is checked here, so any non-empty
                // body is turned into a VideoLiveInfoBean.
                VideoLiveInfoBean videoLiveInfoBean = GsonUtil.changeGsonToBean(entity, VideoLiveInfoBean.class);
                mainView.goLive(videoLiveInfoBean);
            }

            @Override
            public void requestFail(String errMsg, String errCode) {

            }
        });
    }

    @Override
    public void requestAdvertisementPictureData() {

        Map<String, String> map = new HashMap<>();
        map.put("compId", "reserve3Ad");
        // This method alone guards against a null request helper, skipping the request instead of
        // failing.
        if (basePostRequest != null){
            basePostRequest.requestString("https://api.app.example/api//ad/v0/getAd/app", map, new BasePostRequest.CallBackString() {
                @Override
                public void requestSuccess(String entity, String errMsg, String errCode) {
                    // This endpoint signals success with "200", compared ignoring case, rather
                    // than the "0000" used by the message requests.
                    if ("200".equalsIgnoreCase(errCode)  && (!TextUtils.isEmpty(entity))) {
                        SplashAdvertisementResult advertisementResult = GsonUtil.changeGsonToBean(entity, SplashAdvertisementResult.class);
                        List<SplashAdvertisementBean> advertisementBeans = advertisementResult.getAdList();
                        if (advertisementBeans != null && advertisementBeans.size() > 0) {
                            // Only the first ad in the list is cached under start_ad.
                            LocalCacheUtils.saveCacheData("start_ad",advertisementBeans.get(0));
                        } else {
                            // An empty or missing list, a non-200 code and a failed request all
                            // store null under start_ad, so an earlier cached ad never outlives a
                            // refresh that finds none.
                            LocalCacheUtils.saveCacheData("start_ad",null);
                        }
                    }else {
                        LocalCacheUtils.saveCacheData("start_ad",null);
                    }
                }

                @Override
                public void requestFail(String errMsg, String errCode) {
                    LocalCacheUtils.saveCacheData("start_ad",null);
                }
            });
        }

    }

    //账号切换
    @Override
    public void appToChangeAccounts(String uuid) {
        Map<String, String> map = new HashMap<>();
        map.put("changeCustomerUuid", uuid);
        // Uses requestChangeAccountObjectString, as accountLogin does, instead of requestString. A
        // non-empty body goes to the view unparsed.
        basePostRequest.requestChangeAccountObjectString("https://api.app.example/api/appinteface/appPersonalAccount/appChangeAccountNew", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String entity, String errMsg, String errCode) {
                if (entity == null || entity.isEmpty()) {
                    return;
                }
                mainView.appToChangeAccountsResult(entity);
            }

            @Override
            public void requestFail(String errMsg, String errCode) {

            }
        });
    }

    @Override
    public void wxLogin(Map<String, String> map) {
        // The caller builds the whole parameter map, and the raw non-empty body is forwarded to
        // wxLoginResult.
        basePostRequest.requestString("https://api.app.example/api/appinterface/thirdLoginRegApi/weixinLoginRegCallback", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String entity, String errMsg, String errCode) {
                if (entity == null || entity.isEmpty()) {
                    return;
                }
                mainView.wxLoginResult(entity);
            }

            @Override
            public void requestFail(String errMsg, String errCode) {

            }
        });
    }

    @Override
    public void accountLogin(Map<String, String> map) {
        // As with appToChangeAccounts, the body is passed on as the raw string and an empty one is
        // ignored.
        basePostRequest.requestChangeAccountObjectString("https://api.app.example/api/appcustomer/login?", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String entity, String errMsg, String errCode) {
                if (entity == null || entity.isEmpty()) {
                    return;
                }
                mainView.accountLoginResult(entity);
            }

            @Override
            public void requestFail(String errMsg, String errCode) {

            }
        });
    }

    /** A visitor's account for a start with nobody stored: its uuid is kept as the user's until a login. */
    @Override
    public void requestVisitor() {
        // Posts an empty map to CommonNet.VISITOR_URL. No view callback is made, so the only
        // effect is the stored uuid.
        basePostRequest.requestString(CommonNet.VISITOR_URL, new HashMap<>(), new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String entity, String errMsg, String errCode) {
                // This endpoint's success code is "0". On success the customerUuid field of the
                // body is written to the sp_user store under sp_customerUuid, and any other
                // outcome leaves the store unchanged.
                if ("0".equals(errCode) && !TextUtils.isEmpty(entity)) {
                    SPUtils.getInstance("sp_user").put("sp_customerUuid", JSON.parseObject(entity).getString("customerUuid"));
                }
            }

            @Override
            public void requestFail(String errMsg, String errCode) {
            }
        });
    }
}
