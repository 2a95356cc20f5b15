/*
 * Declares the anchor screen's view and presenter. The presenter reads the launching intent
 * through initInfo and initLiveInfo and requests anchor info, a location upload, the live start,
 * status, share, poster, end and init. It also opens the H5 pages. The view receives the results,
 * for example startPush with the push URL, stream name and media status that LiveStartRoomBean
 * carries.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.start_anchor;

import android.content.Intent;

import com.galsalor.lib_common.bean.SharedInfo;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartInfoBean;

/**
 * The view and presenter of the anchor's start-live screen.
 */
public class LiveStartContract {

    public interface view extends BaseInf.BaseView {

        //主播信息
        void setAnchorInfo(LiveAnchorBean liveAnchorBean, LiveStartInfoBean startInfo);

        void onError(String msg);

        //开始推流
        void startPush(String pushUrl, String streamName, int mediaStatus);

        void setShowShare(SharedInfo sharedInfo);

        void setLiveState(int state, LiveStartInfoBean startInfo);

        void setShowSharePoster(SharedInfo sharedInfo);

        //结束直播
        void endLive();

        void setStartInfo(LiveStartInfoBean startInfo);

        //H5 商品、优惠券、设置
        void showProduct(String url);

        void showCoupon(String url);

        void showSet(String url);

        void setLiveLike(String likeNum);
    }

    public interface presenter extends BaseInf.BasePresenter {

        void requestAnchorInfo();

        void requestUploadLocation();

        void requestStartLive();

        void requestShare(String uuid);

        void requestLiveStatus();

        void requestSharePoster(String id, String toUrl);

        void requestEndLive();

        void requestInitLive();

        void initInfo(Intent intent);

        void initLiveInfo(Intent intent);

        /**
         * Takes a live state string, unlike the view's showProduct, which takes a URL.
         */
        void showProduct(String liveState);

        void showCoupon();

        /**
         * The mirror flag is passed in by the caller, so the presenter does not track it.
         */
        void showSet(boolean isMirror);

        void likeLikeGet();
    }
}
