/*
 * Declares the view, presenter and model interfaces of the live audience screen, nested in one
 * holder class. The view lists callbacks that show dialogs, like and follow state, share data,
 * product and coupon popups, and errors. The presenter lists the requests and push-message
 * handlers the screen can trigger, several as overloads that take different id, page or type
 * arguments. The model lists accessors whose setters take raw JSON strings and whose getters
 * return parsed beans. Parsing and keeping data between calls therefore belong to the model
 * implementation.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.audience;

import android.view.View;

import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_common.bean.SharedInfo;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveCouponBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartAudienceBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.ui.mine.order.module.ProductInfo;

import java.util.List;

public class LiveAudienceContract {

    /**
     * Callbacks the screen implements to show results; it extends the shared base view contract.
     */
    public interface view extends BaseInf.BaseView {

        //显示提示信息
        void showDialog(String msg);

        //隐藏dialog
        void dismissDialog();

        //回显数据
        void setInitView(LiveStartAudienceBean bean);

        //设置点赞状态
        void setLiveLike(String likeNum);

        //更新直播状态
        void setLiveState(int state);

        //设置分享
        void setShowShare(SharedInfo sharedInfo);

        //生成海报
        void setShowSharePoster(SharedInfo sharedInfo);

        //显示商品图标
        void showProductIcon(boolean noProducts);

        //设置黑名单
        void setBlack(String msg);

        //商品消息
        void showPopupView(LivePopupBean livePopupBean);

        //隐藏商品弹窗
        void dismissPopupView();

        //优惠券弹窗
        void showCoupon();

        //直播商品弹窗
        void showProduct();

        //错误信息
        void onError(String msg);

        //错误拉流信息
        void onErrorPull(String msg);

        //更新主播信息
        void setAnchorInfo(LiveAnchorBean liveAnchorBean);

        //更新关注状态
        void setAttentionAnchorInfo(VideoInfoBean videoInfoBean);

        /**
         * Int form of the follow-state update, taking a state value in place of a whole video
         * bean.
         */
        void setAttentionAnchorInfo(int state);

        //更新点赞信息
        void setVideoLike(VideoInfoBean videoInfoBean);

        void setVideoInfoBean(VideoInfoBean videoInfoBean);

        /**
         * Raw-value form of setVideoLike, carrying the praise state and count that
         * LiveAudienceModel keeps as praiseState and praiseAmount on its start bean.
         */
        void setVideoLike(int praiseState, long praiseAmount);

    }

    /**
     * Actions the screen can ask for. Overloads such as getCashProduct, requestVideoInfo,
     * requestShare and requestSharePoster take different combinations of ids and flags.
     */
    public interface presenter extends BaseInf.BasePresenter {

        //创建进出记录
        void createLiveVisitHistory();

        //向服务器发送心跳记录
        void updLiveVisitHistoryHeartbeat();

        //初始化信息
        void initInfo(LiveStartAudienceBean liveStartAudienceBean);

        //获取主播信息
        void requestAnchorInfo();

        //获取直播状态
        void requestLiveStatus();

        //拿到点赞列表
        void likeLikeGet();

        //点赞
        void likeLikePost();

        //检测黑名单
        void checkBlackList();

        //获取购物车商品
        void getCashProduct(String productId);

        //服务端商品
        void getCashProduct(String videoUuid, String videoId);

        //处理消息推送
        void handleGoodsMsg(String data);

        //处理优惠券推送
        void handleCashCouponMsg(String msg);

        //处理商品下架
        void handleCashGoodsOverMsg(String msg);

        //显示商品列表
        void showProductList(View view);

        //获取主播详情
        LiveAnchorBean getLiveAnchorBean();

        //检测商品逻辑
        boolean checkProduct(ProductInfo productInfo);

        //拿到主播信息
        void showAnchorInfo(View view);

        void showAnchorInfo();

        //关注主播
        void requestAttentionAnchor();

        //拿到优惠券列表
        void showCouponList(View view);

        void goProductDetail(int type);

        void goProductDetail(String productId, int type);

        //领取优惠券
        void collectCoupon(String couponId);

        void collectCoupon();

        //获取主播优惠券
        void getRoomCoupon(int pageNo);

        void getRoomProduct(int pageNo, int videoType);

        void getRoomProduct(int pageNo);

        //点赞视频
        void likeVideo();

        //视频信息
        void requestVideoInfo(String id);

        //视频信息
        void requestVideoInfo(String id,String state);

        //增加浏览量
        void addPlayCount();

        void addForwardingCount();

        //分享
        void requestShare(String shareType);

        //分享
        void requestShare(String id,int type);

        //海报
        void requestSharePoster(String shareType, String pageUrl);

        //海报
        void requestSharePoster(String id, String pageUrl,int type);

    }

    /**
     * Holds parsed server data; in LiveAudienceModel each String setter parses its argument with
     * GsonUtil and replaces the stored value.
     */
    public interface model extends BaseInf.BaseModel {

        //回显数据
        LiveAnchorBean getAnchorData();

        void setAnchorData(String data);

        //获取优惠券集合
        List<LiveCouponBean> getCouponData();

        //设置优惠券集合
        void setCouponData(String data);

        //刷新直播状态
        int getLiveState();

        //设置直播状态
        void setLiveState(String data);

        //获取点赞状态
        String getLiveLike(String data);

        //获取主播实体类
        AuthorBean getAnchor();

        //设置当前商品弹窗
        void setPopupData(String data);

        /**
         * In LiveAudienceModel this overload reads data as a product list and wraps only its first
         * item, clearing the current popup when the list is empty.
         */
        void setPopupData(String data,String str);

        //设置商品列表
        void setPopupListData(String data);

        /**
         * In LiveAudienceModel this overload wraps every product of a JSON product list in a popup
         * numbered from 1.
         */
        void setPopupListData(String data,String str);

        //拿到商品列表
        List<LivePopupBean> getProductData();

        //设置当前优惠券
        void setCouponBeanData(String data);

        //得到当前优惠券
        LiveCouponBean getCouponBeanData();

        //拿到当前商品弹窗
        LivePopupBean getPopupBeanData();

        //设置关注
        void setFocusOn();

        /**
         * Returns the opposite of the anchor's follow flag as "1" or "0" without changing it;
         * setFocusOn is what flips the stored flag.
         */
        String getReverseFocusOn();

        LiveStartAudienceBean getStartInfoBean();

        void setStartInfoBean(LiveStartAudienceBean liveStartAudienceBean);

        /**
         * Flips the start bean's praise state and moves the praise count by one in the matching
         * direction.
         */
        void setPraise();

        /**
         * Builds a fresh VideoInfoBean from the start info and anchor data, unlike
         * getVideoInfoBean, which returns the bean parsed by setVideoInfoBean.
         */
        VideoInfoBean getVideoBean();

        SharedInfo getSharedInfo();

        void setSharedInfo(String data);

        VideoInfoBean getVideoInfoBean();

        void setVideoInfoBean(String data);

    }

}
