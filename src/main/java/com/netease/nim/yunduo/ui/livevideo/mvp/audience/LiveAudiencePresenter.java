/*
 * Drives the audience side of a live room or a video. View events call presenter methods, and each
 * posts a parameter map to the backend through baseHttpRequest. In the callback, the parsed reply
 * is stored in LiveAudienceModel and passed on to LiveAudienceContract.view or to one of three
 * bottom popups. While the presenter is resumed, a visit record is created, and a handler-driven
 * heartbeat re-posts it every unitTime seconds until onPause or an unsuccessful beat. Most
 * requests read ids from the start bean that initInfo stores, and most callbacks test mView for
 * null before use because onDestroy clears it.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.audience;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ToastUtil;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartAudienceBean;
import com.netease.nim.yunduo.ui.livevideo.widget.AnchorInfoPopupWindow;
import com.netease.nim.yunduo.ui.livevideo.widget.CouponListPopupWindow;
import com.netease.nim.yunduo.ui.livevideo.widget.ProductListPopupWindow;
import com.netease.nim.yunduo.ui.mine.order.module.ProductInfo;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.NetUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能: 直播观众端Presenter层
 */
public class LiveAudiencePresenter extends BasePresenter implements LiveAudienceContract.presenter {

    /**
     * Open modes for goProductDetail. ITEM opens the product page tagged with the LIVE channel and
     * the room id, while CART and BUY both open the plain product page. Any other value falls
     * through the switch and opens nothing.
     */
    public static final int BUY = 2;
    public static final int CART = 1;
    public static final int ITEM = 0;

    /**
     * Package-private so that BlackListCallback can reach the view; it is null after onDestroy,
     * which is why callbacks test it.
     */
    LiveAudienceContract.view mView;
    private LiveAudienceModel   mModel;

    private Context context;
    private AnchorInfoPopupWindow anchorInfoPopupWindow;
    private ProductListPopupWindow productListPopupWindow;
    private CouponListPopupWindow couponListPopupWindow;
    protected BaseHttpRequest baseHttpRequest;
    /**
     * Sent as the pageSize string in the coupon list request and in both product list requests.
     */
    private static final String pageSize = "5000";
    /**
     * 0 when the room is live (see setState). requestShare and requestSharePoster pick the live
     * endpoint for 0 and the appointment endpoint for any other value, unless the share type is
     * VIDEO.
     */
    private int state = 0;

    /**
     * Visit record id taken from createLiveVisitHistory's reply. Each heartbeat sends it, and it
     * keeps its previous value (empty at first) if the reply lacks the key.
     */
    private String uuid = "";
    /**
     * Heartbeat interval in seconds, replaced by the server's unitTime. The delay is unitTime *
     * 1000 ms, so the default gives a 10000 ms beat and a reply of 30 gives 30000 ms; the value is
     * also sent back with each beat.
     */
    private int unitTime = 10;

    /**
     * 0 before the first onResume, 1 while resumed and 2 after onPause; only 2 stops a reply from
     * scheduling the next heartbeat.
     */
    private int presenterState = 0;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updLiveVisitHistoryHeartbeat();
                    break;
                default:
            }
        }
    };

    /**
     * onCreate runs first so that the model and the request helper exist before any popup listener
     * can fire a request. A click in the coupon popup redeems that coupon by id, and a click in
     * the product popup opens the product page.
     */
    public LiveAudiencePresenter(LiveAudienceContract.view mView, Context context) {
        this.mView = mView;
        this.context = context;
        onCreate();
        anchorInfoPopupWindow = new AnchorInfoPopupWindow(context,this);
        couponListPopupWindow = new CouponListPopupWindow(context);
        productListPopupWindow = new ProductListPopupWindow(context);
        couponListPopupWindow.setViewOnChangeListener(new CouponListPopupWindow.OnViewChangeListener() {
            @Override
            public void OnClick(String id) {
                collectCoupon(id);
            }
        });
        productListPopupWindow.setViewOnChangeListener(new ProductListPopupWindow.OnViewChangeListener() {
            @Override
            public void OnClick(String id,int mode) {
                // The popup's mode is passed on as the open mode, so it must be ITEM, CART or BUY.
                goProductDetail(id,mode);
            }
        });
    }

    /**
     * Creates the model and the request helper only when they are missing, so a repeated call
     * keeps the existing state.
     */
    @Override
    public void onCreate() {
        if (mModel == null) {
            mModel = new LiveAudienceModel();
        }

        if(baseHttpRequest==null){
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    /**
     * Fields are nulled so that callbacks still in flight can tell the presenter is gone; each
     * callback checks the view before use and drops its reply.
     */
    @Override
    public void onDestroy() {
        if(baseHttpRequest != null){
            baseHttpRequest = null;
        }
        if(mView != null){
            mView = null;
        }
        if (mModel != null) {
            mModel = null;
        }
        // Pending heartbeat ticks are removed before the handler is dropped, so no queued tick
        // reaches updLiveVisitHistoryHeartbeat after destroy.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Each resume opens a new visit record, and its reply restarts the heartbeat chain that
     * onPause stopped.
     */
    public void onResume() {
        presenterState = 1;
        createLiveVisitHistory();
        checkBlackList();
        Log.e("ftx", "onResume--presenterState = " + presenterState);
    }

    /**
     * State 2 is set before the queue is cleared, so a visit or heartbeat reply still in flight
     * also declines to reschedule.
     */
    public void onPause() {
        presenterState = 2;
        handler.removeCallbacksAndMessages(null);
        Log.e("ftx", "onPause--presenterState = " + presenterState);
    }


    @Override
    public void initInfo(LiveStartAudienceBean mLiveBean) {
        mModel.setStartInfoBean(mLiveBean);
        mView.setInitView(mModel.getStartInfoBean());
        checkBlackList();
    }

    /**
     * Only state 0 points the product popup at the LIVE channel with the current room id; other
     * values only change which share endpoints are used.
     */
    public void setState(int state){
        this.state = state;
        if(state == 0){
            productListPopupWindow.setChannel("LIVE",mModel.getStartInfoBean().getLiveRoomId());
        }
    }

    @Override
    public void requestShare(String shareType) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",mModel.getStartInfoBean().getLiveRoomId());

        // VIDEO selects the video share endpoint. Otherwise state 0 selects the live endpoint and
        // any other state the appointment endpoint; for example, a non-VIDEO share type with state
        // 1 posts to the appointment share.
        String url = shareType.equals("VIDEO")?"https://api.newsportal.example/api/CTerminalStudio/v0/toVideoShare/app": state == 0? "https://api.newsportal.example/api/CTerminalStudio/v0/toLiveShare/app":"https://api.newsportal.example/api/CTerminalStudio/v0/toAppointmentShare/app";
        baseHttpRequest.sendPostData(url, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (mView == null) return;
                // Only code "0" counts as success: the share data is parsed into the model, and
                // the view is given the model's parsed share info.
                if (code.equals("0")){
                    mModel.setSharedInfo(data.getData());
                    mView.setShowShare(mModel.getSharedInfo());
                }else{
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    @Override
    public void createLiveVisitHistory() {
        Map<String, Object> params = new HashMap<>();
        params.put("liveId", mModel.getStartInfoBean().getLiveRoomId());
        params.put("source", "APP");
        params.put("device", "Android");

        baseHttpRequest.sendPostData("https://api.newsportal.example/api/visit/v0/createLiveVisitHistory/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (code.equals("0")) {
                    // The reply data is parsed as a JSON object. uuid and unitTime are taken only
                    // when present, so a missing key keeps the previous value.
                    JSONObject jsonObject = JSONObject.parseObject(data.getData());
                    if (jsonObject.containsKey("uuid")) {
                        uuid = jsonObject.getString("uuid");
                    }
                    if (jsonObject.containsKey("unitTime")) {
                        unitTime = jsonObject.getInteger("unitTime");
                    }
                    // Skips scheduling if onDestroy cleared the handler or onPause ran while the
                    // request was in flight. A tick already queued by a reply from before a pause
                    // is replaced, so one chain beats.
                    if (handler != null && presenterState != 2) {
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1, unitTime * 1000);
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    @Override
    public void updLiveVisitHistoryHeartbeat() {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("unitTime", "" + unitTime);
        baseHttpRequest.sendPostData("https://api.newsportal.example/api/visit/v0/updLiveVisitHistoryHeartbeat/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // On success the next tick is queued unitTime seconds ahead. A failed request or a
                // non-zero code queues nothing, so beats stop until the next onResume creates a
                // new visit.
                if (code.equals("0")) {
                    if (handler != null && presenterState != 2) {
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1, unitTime * 1000);
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    @Override
    public void requestShare(String id , int type) {
        Map<String, Object> params = new HashMap<>();
        String url = "";
        switch (type){
            case 1:
                params.put("id",id);
                params.put("publishChannels","JGHW");
                url = "https://api.newsportal.example/api//homePage/v0/toArticleShare/app";
                break;

            case 2:
                url = "https://api.newsportal.example/api/topicAndActive/v0/activityShare/app";
                params.put("uuid",id);
                break;

        }
        params.put("action","2");
        baseHttpRequest.sendPostData(url, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")){
                    mModel.setSharedInfo(data.getData());
                    mView.setShowShare(mModel.getSharedInfo());
                }else{
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    @Override
    public void requestLiveStatus() {
        if(!NetUtils.isConnected(AppGlobals.getsApplication())){
            mView.onErrorPull("error");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The stream name sent is the start bean's group id.
        params.put("streamName",mModel.getStartInfoBean().getmGroupId());

        baseHttpRequest.sendPostData("https://api.newsportal.example/api/media/v0/liveStatus/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // A model or view cleared by onDestroy also leads to the else branch, which
                // reports only if the view still exists.
                if (code.equals("0") && mModel != null && mView != null){
                    mModel.setLiveState(data.getData());
                    mView.setLiveState(mModel.getLiveState());
                }else{
                    if(mView != null) {
                        mView.onErrorPull(msg);
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if(mView != null) {
                    mView.onErrorPull(msg);
                }
            }
        });
    }

    @Override
    public void requestVideoInfo(String id,String state) {
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);

        baseHttpRequest.sendPostData("https://api.newsportal.example/api/CTerminalStudio/v0/getVideoDataById/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if(mModel != null && mView != null){
                    if (code.equals("0")){
                        mModel.setVideoInfoBean(data.getData());
                        if(state.equals("1")) {
                            mView.setVideoInfoBean(mModel.getVideoInfoBean());
                        }
                        // pageNum -1 asks for the product list in icon mode, so the reply only
                        // toggles the product icon instead of opening the list.
                        if(mModel.getVideoInfoBean() != null) {
                            getRoomProduct(-1,mModel.getVideoInfoBean().getVideoType());
                        }
                        // Video type 2 loads the product being explained for this video; any other
                        // type, or no parsed bean, clears the popup with null.
                        if(mModel.getVideoInfoBean()!=null && mModel.getVideoInfoBean().getVideoType() == 2){
                            getCashProduct(mModel.getVideoInfoBean().getId(),"");
                        }else {
                            mView.showPopupView(null);
                        }
                    }else{
                        mView.onError(msg);
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    @Override
    public void requestVideoInfo(String id) {
        requestVideoInfo(id,"1");
    }

    @Override
    public void requestSharePoster(String shareType,String pageUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",mModel.getStartInfoBean().getLiveRoomId());
        params.put("toUrl",pageUrl);

        String url = shareType.equals("VIDEO")?"https://api.newsportal.example/api/CTerminalStudio/v0/doAppVideoShare/app":state == 0? "https://api.newsportal.example/api/CTerminalStudio/v0/doAppLiveShare/app":"https://api.newsportal.example/api/CTerminalStudio/v0/doAppAppointmentShare/app";

        baseHttpRequest.sendPostData(url, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")){
                    mModel.setSharedInfo(data.getData());
                    mView.setShowSharePoster(mModel.getSharedInfo());
                }else{
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    @Override
    public void requestSharePoster(String id,String pageUrl, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        params.put("uuid",id);
        params.put("toUrl",pageUrl);
        params.put("publishChannels","JGHW");
        params.put("shareType","articlePosterShare");

        String url = "";
        switch (type){
            case 1:
                params.put("action","2");
                url = "https://api.newsportal.example/api//homePage/v0/doAppArticleShare/app";
                break;

            case 2:
                url = "https://api.newsportal.example/api/topicAndActive/v0/activityPoster/app";
                break;

        }

        baseHttpRequest.sendPostData(url, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")){
                    mModel.setSharedInfo(data.getData());
                    mView.setShowSharePoster(mModel.getSharedInfo());
                }else{
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    @Override
    public void requestAnchorInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("authorId",mModel.getStartInfoBean().getAuthorId());

        baseHttpRequest.sendPostData("https://api.newsportal.example/api/author/v0/authorDetails/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (code.equals("0") && mModel != null){
                    LogUtil.d("result = " + data.getData());
                    mModel.setAnchorData(data.getData());
                    // The view is updated only when the reply parsed into a non-null anchor.
                    if(mModel.getAnchorData() != null) {
                        mView.setAnchorInfo(mModel.getAnchorData());
                    }
                }else{
                    if(mView !=null) {
                        mView.onError(msg);
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    @Override
    public void requestAttentionAnchor() {
        LogUtil.d("requestAttentionAnchor");
        if(mModel == null || mModel.getAnchorData() == null){
            LogUtil.d("作者信息获取错误");
        }else {
            Map<String, Object> params = new HashMap<>();
            params.put("authorId", mModel.getStartInfoBean().getAuthorId());
            params.put("id", mModel.getAnchorData().getId());
            // type is whatever getReverseFocusOn returns for the model's current follow state.
            params.put("type", mModel.getReverseFocusOn());

            baseHttpRequest.sendPostData("https://api.newsportal.example/api/author/v0/isfocusOperation/app", params, new BaseHttpRequest.HttpCallBackData() {
                @Override
                public void requestSuccess(ResponseData data, String msg, String code) {
                    if (mView == null) return;
                    if (code.equals("0")) {
                        LogUtil.d("result = " + data.getData());
                        // setFocusOn updates the stored follow state before the view reads it, so
                        // both the anchor flag and the video bean passed on reflect the reply.
                        mModel.setFocusOn();

                        mView.setAttentionAnchorInfo(mModel.getAnchorData().getIsFocusOn());
                        mView.setAttentionAnchorInfo(mModel.getVideoBean());
                    } else {
                        mView.onError(msg);
                    }
                }

                @Override
                public void requestFail(String msg, String code) {
                    if (mView != null) mView.onError(msg);
                }
            });
        }

    }

    @Override
    public void showAnchorInfo(View view) {
        anchorInfoPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void showAnchorInfo() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemBean",mModel.getAnchor());
        ARouter.getInstance().jumpActivity("com.galsalor.lib_author.activity.AuthorDetailsActivity",bundle);
    }

    @Override
    public void showCouponList(View view){
        couponListPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void showProductList(View view){
        productListPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void getRoomCoupon(int pageNum){
        Map<String, Object> params = new HashMap<>();
        params.put("id",mModel.getStartInfoBean().getLiveRoomId());
        params.put("pageNum",String.valueOf(pageNum));
        params.put("pageSize",pageSize);

        baseHttpRequest.sendPostData("https://api.newsportal.example/api/CTerminalStudio/v0/couponList/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")){
                    LogUtil.d("result = " + data.getData());
                    mModel.setCouponData(data.getData());
                    couponListPopupWindow.setAdapterData(mModel.getCouponData());
                    mView.showCoupon();
                }else{
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    @Override
    public void getRoomProduct(int pageNum){
        Map<String, Object> params = new HashMap<>();
        params.put("id",mModel.getStartInfoBean().getLiveRoomId());
        params.put("pageNum",pageNum==-1?"0":String.valueOf(pageNum));
        params.put("pageSize",pageSize);

        baseHttpRequest.sendPostData("https://api.newsportal.example/api/CTerminalStudio/v0/popupWindow/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")){
                    LogUtil.d("result = " + data.getData());
                    // The model is checked again because onDestroy may have cleared it while the
                    // request ran.
                    if(mModel == null){
                        return;
                    }
                    mModel.setPopupListData(data.getData());
                    productListPopupWindow.setAdapterData(mModel.getProductData());
                    if(pageNum == -1){
                        mView.showProductIcon(mModel.getProductData() == null || mModel.getProductData().size() == 0);
                    }else{
                        mView.showProduct();
                    }
                }else{
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    @Override
    public void getRoomProduct(int pageNum,int videoType){
        if(mModel == null || mModel.getVideoInfoBean() == null){
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("videoUuid",mModel.getStartInfoBean().getLiveRoomId());
        params.put("pageNum",pageNum==-1?"0":String.valueOf(pageNum));
        params.put("keyWords","");
        params.put("videoType",mModel.getVideoInfoBean().getVideoType());
        params.put("pageSize",pageSize);

        baseHttpRequest.sendPostData("https://api.newsportal.example/api/video/recommendProduct/v0/getAlreadyRecommendProducts/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")){
                    LogUtil.d("result = " + data.getData());
                    if(mModel == null || mView ==null){
                        return;
                    }
                    // The two-argument setPopupListData handles this endpoint's reply; the popup
                    // then reads getProductData, as in the room case.
                    mModel.setPopupListData(data.getData(),"");
                    productListPopupWindow.setAdapterData(mModel.getProductData());
                    if(pageNum == -1){
                        mView.showProductIcon(mModel.getProductData() == null || mModel.getProductData().size() == 0);
                    }else{
                        mView.showProduct();
                    }
                }else{
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    @Override
    public void collectCoupon(String cashCouponNo) {
        LogUtil.d("collectCoupon");
        Map<String, Object> params = new HashMap<>();
        params.put("id",mModel.getStartInfoBean().getLiveRoomId());
        params.put("cashCouponNo",cashCouponNo);

        baseHttpRequest.sendPostData("https://api.newsportal.example/api/CTerminalStudio/v0/couponRedemption/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")){
                    LogUtil.d("result = " + data.getData());
                    ToastUtil.showToast("领取成功");
                    // On success the popup marks that coupon number, and the view's dialog is
                    // dismissed.
                    couponListPopupWindow.setNotifyData(cashCouponNo);
                    mView.dismissDialog();
                }else{
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    @Override
    public void getCashProduct(String uuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",mModel.getStartInfoBean().getLiveRoomId());
        params.put("productUuid",uuid);

        baseHttpRequest.sendPostData("https://api.newsportal.example/api/CTerminalStudio/v0/popupWindowDetails/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")){
                    LogUtil.d("result = " + data.getData());
                    mModel.setPopupData(data.getData());
                    // Nothing is shown when the reply does not parse into a popup bean.
                    if(mModel.getPopupBeanData()!=null) {
                        mView.showPopupView(mModel.getPopupBeanData());
                    }
                }else{
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if(mView == null) {
                    return;
                }
                mView.onError(msg);
            }
        });
    }

    @Override
    public void getCashProduct(String videoUuid,String videoId) {

        Map<String, Object> params = new HashMap<>();
        params.put("videoUuid",videoUuid);

        baseHttpRequest.sendPostData("https://api.newsportal.example/api/video/recommendProduct/v0/getLiveVideoExplainProduct/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")){
                    LogUtil.d("result = " + data.getData());
                    mModel.setPopupData(data.getData(),"");
                    if(mModel.getPopupBeanData()!=null) {
                        mView.showPopupView(mModel.getPopupBeanData());
                    }
                }else{
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if(mView == null) {
                    return;
                }
                mView.onError(msg);
            }
        });
    }

    @Override
    public void goProductDetail(int type){
        if(mModel.getPopupBeanData().getProduct() != null) {
            goProductDetail(mModel.getPopupBeanData().getProduct().getProductUuid(), type);
        }
    }

    @Override
    public void goProductDetail(String id,int type){
        switch (type){
            case ITEM:
                ProductDetailActivity.startChannelProductDetailActivity(context, id,"LIVE",mModel.getStartInfoBean().getLiveRoomId());
                break;

            case CART:
                LogUtil.d("cart");
                ProductDetailActivity.startProductDetailActivity(context,id);
                break;

            case BUY:
                LogUtil.d("buy");
                ProductDetailActivity.startProductDetailActivity(context,id);
                break;
        }
    }

    @Override
    public void collectCoupon() {
        collectCoupon(mModel.getCouponBeanData().getCashCouponNo());
    }

    @Override
    public void handleGoodsMsg(String msg){
        LogUtil.d("商品 = " + msg);
        getCashProduct(msg);
    }

    @Override
    public void handleCashCouponMsg(String msg){
        LogUtil.d("代金券 = " + msg);
        mModel.setCouponBeanData(msg);
        mView.showDialog(mModel.getCouponBeanData().getMoney());
    }

    @Override
    public void handleCashGoodsOverMsg(String msg) {
        mView.dismissPopupView();
    }

    @Override
    public void likeVideo(){
        Map<String, Object> params = new HashMap<>();
        params.put("id",mModel.getStartInfoBean().getLiveRoomId());
        params.put("type",String.valueOf(mModel.getStartInfoBean().getPraiseState() == 0?1:0));

        baseHttpRequest.sendPostData("https://api.newsportal.example/api/homePage/v0/identityOperation/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")){
                    LogUtil.d("result = " + data.getData());
                    mModel.setPraise();
                    mView.setVideoLike(mModel.getStartInfoBean().getPraiseState(),mModel.getStartInfoBean().getPraiseAmount());

                    mView.setVideoLike(mModel.getVideoBean());
                }else{
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    @Override
    public void addPlayCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("id",mModel.getStartInfoBean().getLiveRoomId());
        params.put("count","1");
        params.put("fileId",mModel.getStartInfoBean().getFileId());
        params.put("type","play");

        baseHttpRequest.sendPostData("https://api.newsportal.example/api/CTerminalStudio/v0/amountOperation/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
            }

            @Override
            public void requestFail(String msg, String code) {
                if(mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }

    @Override
    public void addForwardingCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("id",mModel.getStartInfoBean().getVideoId());
        params.put("count","1");
        params.put("fileId",mModel.getStartInfoBean().getFileId());
        params.put("type","forwarding");

        baseHttpRequest.sendPostData("https://api.newsportal.example/api/CTerminalStudio/v0/amountOperation/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    /**
     * Time of the last sent like or like-count request, shared by both methods. A count request
     * within 500 ms of a sent like is skipped, and a like within 500 ms of a count request is only
     * counted.
     */
    private long lastClickTime = 0;
    /**
     * Likes held back by the 500 ms window; the next sent like carries this number and then resets
     * it to 0.
     */
    private int count = 0;

    /**
     * Example with clicks at t, t+200, t+400 and t+1000 ms. The first click sends count 0 and sets
     * lastClickTime to t. The next two fall within 500 ms of t and raise count to 2. The last is
     * 1000 ms after t, so it sends count 2 and resets it. lastClickTime moves only when a request
     * is sent.
     */
    @Override
    public void likeLikePost(){
        // clicks within 500 ms are only counted and sent with the next request
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
        } else {
            count++;
            return;
        }

        // The proxy call carries the target module and path in these headers and the like fields
        // in params.
        Map<String,String> headers = new HashMap<>();
        headers.put("module","live-center");
        headers.put("real-path","/public/mediaLike/like");

        Map<String, Object> params = new HashMap<>();
        params.put("mediaType","2");
        params.put("mediaUuid",mModel.getStartInfoBean().getLiveRoomId());
        params.put("type","1");
        params.put("count",""+count);
        count = 0;

        baseHttpRequest.sendPostDataAddHeader("https://api.newsportal.example/api/api-proxy/call/app", params,headers, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // The reply data string goes to setLiveLike; a null reply or a failure passes an
                // empty string instead.
                if (mView != null && data != null) {
                    mView.setLiveLike(data.getData());
                } else if (mView != null) {
                    mView.setLiveLike("");
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) {
                    mView.setLiveLike("");
                }
            }
        });
    }

    @Override
    public void likeLikeGet(){
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
        } else {
            return;
        }

        Map<String,String> headers = new HashMap<>();
        headers.put("module","live-center");
        headers.put("real-path","/public/mediaLike/likeCount");

        Map<String, Object> params = new HashMap<>();
        params.put("mediaType","2");
        params.put("mediaUuid",mModel.getStartInfoBean().getLiveRoomId());

        baseHttpRequest.sendPostDataAddHeader("https://api.newsportal.example/api/api-proxy/call/app", params,headers, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (mView != null && data != null) {
                    mView.setLiveLike(data.getData());
                } else if (mView != null) {
                    mView.setLiveLike("");
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) {
                    mView.setLiveLike("");
                }
            }
        });
    }

    @Override
    public boolean checkProduct(ProductInfo productInfo) {
        if(mModel != null && mModel.getProductData() != null){
            for(int i = 0; i <  mModel.getProductData().size(); i++){
                if(mModel.getProductData().get(i).getProduct() != null && productInfo.getProductName().equals(mModel.getProductData().get(i).getProduct().getProductName())){
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void checkBlackList(){
    }

    @Override
    public LiveAnchorBean getLiveAnchorBean() {
        return mModel.getAnchorData();
    }
}
