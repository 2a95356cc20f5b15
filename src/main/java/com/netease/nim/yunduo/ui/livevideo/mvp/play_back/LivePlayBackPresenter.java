/*
 * Drives the live playback screen. initInfo copies Intent extras into the model's start info,
 * builds the product-list and settings page URLs, and passes the result to the view. Later calls
 * read ids from that start info, so initInfo has to run first. The three network requests post
 * through BaseHttpRequest; when the reply code is "0" they parse the data into the model, and
 * otherwise they pass the message to the view's onError. Each reply first checks that the view is
 * still attached, because onDestroy clears the view, the model and the request helper.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.play_back;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.ui.livevideo.VideoReplayActivity;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播回放的逻辑处理
 */

public class LivePlayBackPresenter extends BasePresenter implements LivePlayBackContract.presenter {

    //数据model
    private LivePlayBackModel mModel;

    //弹窗状态id
    public static final int ITEM = 0;
    public static final int CART = 1;
    public static final int BUY = 2;

    private static final String pageSize = "20";

    protected BaseHttpRequest baseHttpRequest;

    private int state = 0;

    private Context context;

    //view
    private LivePlayBackContract.view mView;

    public LivePlayBackPresenter(LivePlayBackContract.view view) {
        // The model is created before onCreate runs, so onCreate only adds the request helper
        // here.
        mModel = new LivePlayBackModel();
        mView = view;
        onCreate();
    }

    @Override
    public void onCreate() {
        // The null checks let onCreate run again without replacing a model or helper that already
        // exists.
        if (mModel == null) {
            mModel = new LivePlayBackModel();
        }
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        // Everything is dropped here. onCreate brings back a fresh model and request helper but
        // not the view, so view calls need a new presenter. A reply that comes later finds no view
        // and is dropped.
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
        if (mView != null) {
            mView = null;
        }
        if (mModel != null) {
            mModel = null;
        }
    }

    @Override
    public void initInfo(Intent intent) {
        // Missing string extras are null, and haveProduct defaults to 0.
        String id = intent.getStringExtra("id");
        String liveId = intent.getStringExtra("liveId");
        String playbackId = intent.getStringExtra("playbackId");
        String authorId = intent.getStringExtra("authorId");
        String thumbnailUrl = intent.getStringExtra("thumbnailUrl");
        String title = intent.getStringExtra("title");
        String token = intent.getStringExtra("token");
        String fileId = intent.getStringExtra("fileId");
        String productId = intent.getStringExtra("productId");
        String userType = intent.getStringExtra("userType");
        int haveProduct = intent.getIntExtra("haveProduct",0);
        // setStartInfo takes only these six values; liveId, fileId, productId, playbackId and the
        // two URLs are set on the start info bean afterwards.
        mModel.setStartInfo(
                id,
                authorId,
                thumbnailUrl,
                title,
                token,
                haveProduct
        );
        // The user id comes from the sp_user preferences under the key sp_customerUuid.
        mModel.getStartInfo().setUserSmallId(SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        // Null extras are concatenated as the text "null". With token "t", liveId "42" and
        // userType "1", the query becomes
        // token=t&liveRoomId=42&userType=1&liveState=0&sourceType=live&backPopup=true.
        String productUrl = "https://h5.example/live/liveProductList?token="
                + mModel.getStartInfo().getToken()
                + "&liveRoomId=" + liveId
                + "&userType=" + userType + "&liveState=0&sourceType=live&backPopup=true";
        // Settings page URL, built from the same token and live id but without the user type.
        String setUrl = "https://h5.example/live/liveSet?token="
                + mModel.getStartInfo().getToken()
                + "&liveRoomId=" + liveId;
        mModel.getStartInfo().setProductUrl(productUrl);
        mModel.getStartInfo().setSetUrl(setUrl);
        mModel.getStartInfo().setLiveId(liveId);
        mModel.getStartInfo().setFileId(fileId);
        mModel.getStartInfo().setProductId(productId);
        mModel.getStartInfo().setPlaybackId(playbackId);
        // The view receives the bean only after every field above has been filled in.
        mView.initView(mModel.getStartInfo());
    }

    @Override
    public void requestProduct() {
        Map<String, Object> params = new HashMap<>();
        // Sends the live id as id together with the product id taken from the Intent.
        params.put("id", mModel.getStartInfo().getLiveId());
        params.put("productUuid", mModel.getStartInfo().getProductId());
        baseHttpRequest.sendPostData(
                "https://api.example/api/CTerminalStudio/v0/popupWindowDetails/app",
                params, new BaseHttpRequest.HttpCallBackData() {
                    @Override
                    public void requestSuccess(ResponseData responseData, String message, String code) {
                        if (mView == null) return;
                        // Only code "0" counts as success; any other code shows the server
                        // message.
                        if (code.equals("0")) {
                            mModel.setProduct(responseData.getData());
                            // The view is updated only when the parsed product is non-null;
                            // otherwise nothing is shown and no error is raised.
                            if (mModel.getProductData() != null) {
                                mView.showProduct(mModel.getProductData());
                            }
                        } else {
                            mView.onError(message);
                        }
                    }

                    @Override
                    public void requestFail(String message, String code) {
                        if (mView != null) mView.onError(message);
                    }
                }
        );
    }

    @Override
    public void requestDelete(String playbackId) {
        Map<String, Object> params = new HashMap<>();
        // The id sent is the playbackId that initInfo stored in the start info.
        params.put("liveReplayId",mModel.getStartInfo().getPlaybackId());
        baseHttpRequest.sendPostData(
                "https://api.example/api/media/v0/deleteReplay/app",
                params, new BaseHttpRequest.HttpCallBackData() {
                    @Override
                    public void requestSuccess(ResponseData responseData, String message, String code) {
                        if (mView == null) return;
                        if (code.equals("0")) {
                            LogUtil.d("result = " + responseData.getData());
                            // On success the returned data is only logged, and the view is
                            // notified through showDelete.
                            mView.showDelete();
                        } else {
                            mView.onError(message);
                        }
                    }

                    @Override
                    public void requestFail(String message, String code) {
                        if (mView != null) mView.onError(message);
                    }
                }
        );
    }

    @Override
    public void goProductDetail(Context context) {
        // Does nothing until requestProduct has stored a product with its inner product bean, or
        // once onDestroy has cleared the model.
        if (mModel != null && mModel.getProductData() != null && mModel.getProductData().getProduct() != null) {
            //跳转至商品详情
            ProductDetailActivity.startProductDetailActivity(context, mModel.getProductData().getProduct().getProductUuid());
        }
    }

    @Override
    public void goVideoReplay(Context context) {
        // Opens the replay screen with the author id, the live id passed as videoId, and the file
        // id.
        Intent intent = new Intent(context, VideoReplayActivity.class);
        intent.putExtra("authorId", mModel.getStartInfo().getAuthorId());
        intent.putExtra("videoId",mModel.getStartInfo().getLiveId());
        intent.putExtra("fileId",mModel.getStartInfo().getFileId());
        context.startActivity(intent);
    }

    @Override
    public void showProduct() {
        // Passes the product-list page URL built in initInfo, not the bean loaded by
        // requestProduct.
        mView.showProduct(mModel.getStartInfo().getProductUrl());
    }

    @Override
    public void requestShare(String productId) {
        Map<String, Object> params = new HashMap<>();
        // Shares by the playback id stored in the start info.
        params.put("id", mModel.getStartInfo().getPlaybackId());
        baseHttpRequest.sendPostData(
                "https://api.example/api/CTerminalStudio/v0/toVideoShare/app",
                params, new BaseHttpRequest.HttpCallBackData() {
                    @Override
                    public void requestSuccess(ResponseData responseData, String message, String code) {
                        if (mView == null) return;
                        if (code.equals("0")) {
                            // The parsed share info is kept in the model and then read back for
                            // the view.
                            mModel.setSharedInfo(responseData.getData());
                            mView.setShowShare(mModel.getSharedInfo());
                        } else {
                            mView.onError(message);
                        }
                    }

                    @Override
                    public void requestFail(String message, String code) {
                        if (mView != null) mView.onError(message);
                    }
                }
        );
    }

    @Override
    public void requestSharePoster(String userType, String pageUrl) {
        Map<String, Object> params = new HashMap<>();
        // Poster requests send the stored playback id and pass the page URL as toUrl.
        params.put("id", mModel.getStartInfo().getPlaybackId());
        // userType is not sent.
        params.put("toUrl", pageUrl);
        baseHttpRequest.sendPostData(
                "https://api.example/api/CTerminalStudio/v0/doAppVideoShare/app",
                params, new BaseHttpRequest.HttpCallBackData() {
                    @Override
                    public void requestSuccess(ResponseData responseData, String message, String code) {
                        if (mView == null) return;
                        if (code.equals("0")) {
                            // Handled the same way as requestShare, except that the result goes to
                            // setShowSharePoster.
                            mModel.setSharedInfo(responseData.getData());
                            mView.setShowSharePoster(mModel.getSharedInfo());
                        } else {
                            mView.onError(message);
                        }
                    }

                    @Override
                    public void requestFail(String message, String code) {
                        if (mView != null) mView.onError(message);
                    }
                }
        );
    }
}
