/*
 * Presenter for the anchor's live-start screen. It fills a shared LiveStartModel from intent
 * extras, builds the H5 page addresses and calls the backend to start or end the stream, share,
 * check live status, upload location, apply initial settings and read the like count. Each
 * response is stored in the model and then passed to the view, or the view gets onError. Most
 * requests read ids from mModel.getStartInfo(), so initInfo (or initLiveInfo with an "info" extra)
 * must run first. After onDestroy every field is null, which is why each callback checks mView
 * before touching it.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.start_anchor;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtil;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartInfoBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartRoomBean;
import com.netease.nim.yunduo.utils.NetUtils;
import com.netease.nim.yunduo.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class LiveStartPresenter extends BasePresenter implements LiveStartContract.presenter {

    /**
     * View that receives results. onDestroy sets it to null, and callbacks that finish later skip
     * their work when it is null.
     */
    protected LiveStartContract.view mView;
    /**
     * Holds the start info, anchor data, room bean, share info and live state that the request
     * methods read and write.
     */
    protected LiveStartModel mModel;
    protected BaseHttpRequest baseHttpRequest;
    /**
     * Coordinates set through setLocation. While either one stays empty, requestUploadLocation
     * sends nothing.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Picks the share endpoints in requestShare and requestSharePoster: 0 selects the live-share
     * pair, and any other value selects the appointment pair.
     */
    private int state = 0;

    /**
     * Calls onCreate itself, so the model and HTTP helper exist before any request method runs.
     */
    public LiveStartPresenter(LiveStartContract.view view) {
        mView = view;
        onCreate();
    }

    @Override
    public void onCreate() {
        // Keeps any existing instance, so calling onCreate again does not throw away model data
        // already loaded.
        mModel = mModel == null ? new LiveStartModel() : mModel;
        baseHttpRequest = baseHttpRequest == null ? new BaseHttpRequest() : baseHttpRequest;
    }

    @Override
    public void onDestroy() {
        // Clearing the helper, view and model together lets pending callbacks see mView as null
        // and return without using the cleared model.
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

    public void setLocation(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Fetches anchor details for the author id in start info. A "0" code means success: the data
     * goes into the model, then to the view together with the start info.
     */
    @Override
    public void requestAnchorInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("authorId", mModel.getStartInfo().getAuthorId());
        baseHttpRequest.sendPostData("https://api.streamhub.example/api/author/v0/authorDetails/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData bean, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")) {
                    mModel.setAnchorData(bean.getData());
                    mView.setAnchorInfo(mModel.getAnchorData(), mModel.getStartInfo());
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

    /**
     * Params are built first, but if either coordinate is empty the method returns before any
     * request is made. The body sends the live id as "id" with both coordinates.
     */
    @Override
    public void requestUploadLocation() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mModel.getStartInfo().getLiveId());
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            return;
        }
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        baseHttpRequest.sendPostData("https://api.streamhub.example/api/CTerminalStudio/v0/uploadLocation/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData bean, String msg, String code) {
                if (mView == null) return;
                // A successful upload gives the view nothing; only a non-"0" code is reported.
                if (!code.equals("0")) {
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    /**
     * The request is keyed by start info's id (the id extra), not its liveId. The returned room
     * bean supplies the push URL, stream name and media status for startPush.
     */
    @Override
    public void requestStartLive() {
        Map<String, Object> params = new HashMap<>();
        params.put("liveId", mModel.getStartInfo().getId());
        baseHttpRequest.sendPostData("https://api.streamhub.example/api/media/v0/createLiveStream/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData bean, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")) {
                    mModel.setStartRoomBean(bean.getData());
                    // If the success payload does not parse into a room bean, a toast is shown
                    // instead of calling onError, and startPush is skipped.
                    if (mModel.getStartRoomBean() != null) {
                        mView.startPush(mModel.getStartRoomBean().getPushUrl(), mModel.getStartRoomBean().getStreamName(), mModel.getStartRoomBean().getMediaStatus());
                    } else {
                        ToastUtil.showToast("数据异常");
                    }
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

    //0为直播分享，其余为预约分享
    public void setState(int state) {
        this.state = state;
    }

    /**
     * The uuid argument is not used in the request; only start info's liveId is sent. An empty
     * parsed share payload is reported with the server's msg, even though the code was "0".
     */
    @Override
    public void requestShare(String uuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mModel.getStartInfo().getLiveId());
        baseHttpRequest.sendPostData(state == 0 ? "https://api.streamhub.example/api/CTerminalStudio/v0/toLiveShare/app" : "https://api.streamhub.example/api/CTerminalStudio/v0/toAppointmentShare/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData bean, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")) {
                    mModel.setSharedInfo(bean.getData());
                    if (mModel.getSharedInfo() == null) {
                        mView.onError(msg);
                    } else {
                        mView.setShowShare(mModel.getSharedInfo());
                    }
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

    /**
     * When offline, the view gets onError("error") at once and no request is sent. Unlike the
     * callbacks, this path does not check mView for null.
     */
    @Override
    public void requestLiveStatus() {
        if (!NetUtils.isConnected(AppGlobals.getsApplication())) {
            mView.onError("error");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Live status is looked up by stream name, taken from start info's groupId.
        params.put("streamName", mModel.getStartInfo().getGroupId());
        baseHttpRequest.sendPostData("https://api.streamhub.example/api/media/v0/liveStatus/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData bean, String msg, String code) {
                // Here mModel is checked too, so a response that arrives after onDestroy falls
                // through to the else branch, where mView is also null and nothing happens.
                if (code.equals("0") && mModel != null && mView != null) {
                    mModel.setLiveState(bean.getData());
                    mView.setLiveState(mModel.getLiveState(), mModel.getStartInfo());
                } else {
                    if (mView != null) mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    /**
     * Unlike requestShare, the id comes from the caller, and toUrl is passed through. The poster
     * data overwrites the same sharedInfo slot that requestShare fills.
     */
    @Override
    public void requestSharePoster(String id, String toUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("toUrl", toUrl);
        baseHttpRequest.sendPostData(state == 0 ? "https://api.streamhub.example/api/CTerminalStudio/v0/doAppLiveShare/app" : "https://api.streamhub.example/api/CTerminalStudio/v0/doAppAppointmentShare/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData bean, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")) {
                    mModel.setSharedInfo(bean.getData());
                    mView.setShowSharePoster(mModel.getSharedInfo());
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

    /**
     * Ends the stream by start info's id. The view's endLive runs only on a "0" code.
     */
    @Override
    public void requestEndLive() {
        Map<String, Object> params = new HashMap<>();
        params.put("liveId", mModel.getStartInfo().getId());
        baseHttpRequest.sendPostData("https://api.streamhub.example/api/media/v0/endLiveStream/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData bean, String msg, String code) {
                if (mView == null) return;
                if (code.equals("0")) {
                    mView.endLive();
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

    /**
     * Sends start info's id as liveRoomId to apply the room's initial settings.
     */
    @Override
    public void requestInitLive() {
        Map<String, Object> params = new HashMap<>();
        params.put("liveRoomId", mModel.getStartInfo().getId());
        baseHttpRequest.sendPostData("https://api.streamhub.example/api/CTerminalStudio/v0/initSetting/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData bean, String msg, String code) {
                // Like the location upload, only a failure reaches the view.
                if (!code.equals("0") && mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.onError(msg);
            }
        });
    }

    /**
     * Copies the launch extras into the model, builds the three H5 page addresses, shows the start
     * info and then fetches anchor details. A missing string extra reads as null, and string
     * concatenation writes it into the addresses as "null". haveProduct defaults to 0.
     */
    @Override
    public void initInfo(Intent intent) {
        String id = intent.getStringExtra("id");
        String liveId = intent.getStringExtra("liveId");
        String authorId = intent.getStringExtra("authorId");
        String thumbnailUrl = intent.getStringExtra("thumbnailUrl");
        String title = intent.getStringExtra("title");
        String token = intent.getStringExtra("token");
        String pushType = intent.getStringExtra("pushType");
        String groupId = intent.getStringExtra("groupId");
        String pushUrl = intent.getStringExtra("pushUrl");
        String rtmpPullUrl = intent.getStringExtra("rtmppullUrl");
        String userType = intent.getStringExtra("userType");
        int haveProduct = intent.getIntExtra("haveProduct", 0);

        Log.e("LiveAnchor", "-------xin新字段-----" + userType);

        // setStartInfo has to come first, because every getStartInfo() call below depends on the
        // bean it creates.
        mModel.setStartInfo(id, authorId, thumbnailUrl, title, token, haveProduct);
        // The user id comes from the "sp_user" preferences file, not from the intent.
        mModel.getStartInfo().setUserSmallId(SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        //先拼接好路由地址
        String liveProducts = "https://h5.streamhub.example/live/liveProducts?token=" + mModel.getStartInfo().getToken() + "&liveRoomId=" + liveId + "&userType=" + userType + "&liveState=";
        String couponList = "https://h5.streamhub.example/live/couponList?token=" + mModel.getStartInfo().getToken() + "&liveRoomId=" + liveId + "&userType=" + userType + "&backPopup=true";
        String liveSet = "https://h5.streamhub.example/live/liveSet?token=" + mModel.getStartInfo().getToken() + "&userId=" + authorId + "&liveRoomId=" + liveId + "&liveChatId=" + groupId + "&userType=" + userType;
        mModel.getStartInfo().setProductUrl(liveProducts);
        mModel.getStartInfo().setCouponUrl(couponList);
        mModel.getStartInfo().setSetUrl(liveSet);

        // liveId, pushType, groupId, pushUrl and rtmpPullUrl are set after the addresses are
        // built. The addresses use the local variables, so the order does not affect them.
        mModel.getStartInfo().setLiveId(liveId);
        mModel.getStartInfo().setPushType(pushType);
        mModel.getStartInfo().setGroupId(groupId);
        mModel.getStartInfo().setPushUrl(pushUrl);
        mModel.getStartInfo().setRtmppullUrl(rtmpPullUrl);

        mView.setStartInfo(mModel.getStartInfo());
        // Runs only after start info holds authorId, which the anchor request reads.
        requestAnchorInfo();
    }

    /**
     * Restores beans passed as Serializable extras, and each extra is optional. The anchor is
     * shown with whatever start info the model holds at that moment, before any "info" extra below
     * replaces it.
     */
    @Override
    public void initLiveInfo(Intent intent) {
        if (intent.hasExtra("anchor")) {
            mModel.setLiveAnchorBean((LiveAnchorBean) intent.getSerializableExtra("anchor"));
            mView.setAnchorInfo(mModel.getAnchorData(), mModel.getStartInfo());
        }
        if (intent.hasExtra("roomBean")) {
            mModel.setStartRoomBean((LiveStartRoomBean) intent.getSerializableExtra("roomBean"));
        }
        if (intent.hasExtra("info")) {
            mModel.setStartInfoBean((LiveStartInfoBean) intent.getSerializableExtra("info"));
            mView.setStartInfo(mModel.getStartInfo());
        }
    }

    @Override
    public void showProduct(String liveState) {
        // For example, liveState "1" opens the stored address with "&liveState=1" appended.
        mView.showProduct(mModel.getStartInfo().getProductUrl() + liveState);
    }

    @Override
    public void showCoupon() {
        mView.showCoupon(mModel.getStartInfo().getCouponUrl());
    }

    @Override
    public void showSet(boolean isMirror) {
        // For example, isMirror true adds "&isMirror=true" to the stored settings address.
        mView.showSet(mModel.getStartInfo().getSetUrl() + "&isMirror=" + isMirror);
    }

    /**
     * Uses GET through a proxy endpoint. The headers name the target module and path, and the
     * params give media type "2" with start info's liveId.
     */
    @Override
    public void likeLikeGet() {
        Map<String, String> map = new HashMap<>();
        map.put("module", "live-center");
        map.put("real-path", "/public/mediaLike/likeCount");
        Map<String, Object> params = new HashMap<>();
        params.put("mediaType", "2");
        params.put("mediaUuid", mModel.getStartInfo().getLiveId());
        baseHttpRequest.sendGetDataAddHeader("https://api.streamhub.example/api/api-proxy/call/app", params, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData bean, String msg, String code) {
                // A null response, or any failure, still updates the view with an empty string, so
                // the like display is always refreshed.
                if (mView != null && bean != null) {
                    mView.setLiveLike(bean.getData());
                } else if (mView != null) {
                    mView.setLiveLike("");
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) mView.setLiveLike("");
            }
        });
    }

}
