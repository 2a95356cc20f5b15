/*
 * Declares the playback screen's MVP roles. The presenter starts from the launching intent in
 * initInfo, requests the product, share, poster or deletion, and hands the results to the view.
 * The model keeps the start info and turns the product and share JSON strings into beans. The view
 * has two showProduct overloads: one for the replayed product bean and one for a product-list page
 * URL.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.play_back;

import android.content.Context;
import android.content.Intent;

import com.galsalor.lib_common.bean.SharedInfo;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartInfoBean;

/**
 * Groups the view, presenter and model interfaces of the live playback screen.
 */
public class LivePlayBackContract {

    public interface view extends BaseInf.BaseView {

        //回显数据
        void initView(LiveStartInfoBean startInfo);

        //回放商品
        void showProduct(LivePopupBean livePopupBean);

        //商品列表页面
        void showProduct(String url);

        //删除成功
        void showDelete();

        //设置分享
        void setShowShare(SharedInfo sharedInfo);

        //生成海报
        void setShowSharePoster(SharedInfo sharedInfo);

        //错误信息
        void onError(String msg);
    }

    public interface presenter extends BaseInf.BasePresenter {

        void initInfo(Intent intent);

        void requestProduct();

        void requestDelete(String playbackId);

        void goProductDetail(Context context);

        void goVideoReplay(Context context);

        void showProduct();

        void requestShare(String productId);

        void requestSharePoster(String userType, String pageUrl);
    }

    public interface model extends BaseInf.BaseModel {

        /**
         * Takes the same six values, in the same order, as the LiveStartInfoBean constructor.
         */
        void setStartInfo(String id, String authorId, String thumbnailUrl, String title, String token, int haveProduct);

        LiveStartInfoBean getStartInfo();

        /**
         * Takes the raw JSON string; getProductData returns the parsed bean.
         */
        void setProduct(String data);

        LivePopupBean getProductData();

        void setSharedInfo(String data);

        SharedInfo getSharedInfo();
    }
}
