/*
 * Keeps the live audience screen's state in memory. Setters parse JSON strings with GsonUtil and
 * replace the stored bean or list, and getters return whatever was stored last, null until set.
 * getAnchor and getVideoBean instead copy fields from the anchor and start beans into new beans.
 * setFocusOn and getReverseFocusOn need setAnchorData to have stored a bean first, and setPraise
 * needs setStartInfoBean. The two-argument popup setters parse product lists rather than popup
 * beans.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.audience;

import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_common.bean.SharedInfo;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveCouponBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveProductBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartAudienceBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStateBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveAudienceModel implements LiveAudienceContract.model {

    private LiveStateBean liveStateBean;

    private LiveAnchorBean liveAnchorBean;

    private LiveCouponBean liveCouponBean;

    private LivePopupBean livePopupBean;

    private List<LiveCouponBean> couponBeanList = new ArrayList<>();

    private List<LivePopupBean> popupBeanList = new ArrayList<>();

    /**
     * Initial like count, replaced on every getLiveLike call.
     */
    private String liveLike = "0";

    private LiveStartAudienceBean startInfoBean;

    private SharedInfo sharedInfo;

    private VideoInfoBean videoInfoBean;

    @Override
    public LiveAnchorBean getAnchorData() {
        return liveAnchorBean;
    }

    @Override
    public void setAnchorData(String data) {
        liveAnchorBean = GsonUtil.changeGsonToBean(
                data, LiveAnchorBean.class);
    }


    @Override
    public void setCouponData(String data) {
        // Replaces the whole list, so coupons from an earlier call are dropped rather than merged.
        couponBeanList = GsonUtil.changeGsonToList(data, LiveCouponBean.class);
        LogUtil.d("data = " + data);
    }

    @Override
    public void setLiveState(String data) {
        liveStateBean = GsonUtil.changeGsonToBean(data, LiveStateBean.class);
    }

    @Override
    public String getLiveLike(String data) {
        // Despite the getter name, this parses the data as a JSON string value and stores it as
        // the latest like count before returning it.
        liveLike = GsonUtil.changeGsonToBean(data, String.class);
        return liveLike;
    }

    @Override
    public AuthorBean getAnchor() {
        // Returns a new AuthorBean on every call. Without anchor data, only isLive is set and the
        // other fields keep their defaults.
        AuthorBean authorBean = new AuthorBean();
        if (liveAnchorBean != null) {
            authorBean.setAuthorId(liveAnchorBean.getAuthorId());
            authorBean.setName(liveAnchorBean.getName());
            authorBean.setFansAmount(liveAnchorBean.getFansAmount());
            authorBean.setId(liveAnchorBean.getId());
            // Both image and imageUrl receive the anchor's imageUrl.
            authorBean.setImage(liveAnchorBean.getImageUrl());
            authorBean.setImageUrl(liveAnchorBean.getImageUrl());
            authorBean.setIntroduce(liveAnchorBean.getIntroduce());
            authorBean.setIsFavoriteOn(liveAnchorBean.getIsFavoriteOn());
            authorBean.setIsFocusOn(liveAnchorBean.getIsFocusOn());
        }
        // isLive is set to 0 whether or not anchor data is present.
        authorBean.setIsLive(0);
        return authorBean;
    }

    @Override
    public int getLiveState() {
        // Falls back to the fixed value 7 until setLiveState has parsed a state bean.
        if (liveStateBean != null) {
            return liveStateBean.getStatus();
        } else {
            //无状态数据时返回默认状态
            return 7;
        }
    }

    @Override
    public void setPopupListData(String data) {
        popupBeanList = GsonUtil.changeGsonToList(data, LivePopupBean.class);
    }

    @Override
    public void setPopupListData(String data,String str) {
        // Starts a fresh list, so earlier products are dropped. Each parsed product becomes a
        // popup whose sortNo is its 1-based position, so three products give "1", "2" and "3".
        popupBeanList = new ArrayList<>();
        List<LiveProductBean> list = GsonUtil.changeGsonToList(data, LiveProductBean.class);
        for (int i = 0; i < list.size(); i++) {
            LivePopupBean livePopupBean = new LivePopupBean();
            livePopupBean.setSortNo(String.valueOf(i+1));
            livePopupBean.setProduct(list.get(i));
            popupBeanList.add(livePopupBean);
        }
    }

    @Override
    public void setPopupData(String data) {
        livePopupBean = GsonUtil.changeGsonToBean(data, LivePopupBean.class);
    }

    @Override
    public void setPopupData(String data,String str) {
        List<LiveProductBean> list = GsonUtil.changeGsonToList(data, LiveProductBean.class);
        // Only the first product is kept, with an empty sortNo; in a two-product list the second
        // product is discarded.
        if (list.size() > 0) {
            livePopupBean = new LivePopupBean();
            livePopupBean.setSortNo("");
            livePopupBean.setProduct(list.get(0));
        }else {
            //没有商品时清空当前弹窗
            livePopupBean = null;
        }

    }

    @Override
    public List<LiveCouponBean> getCouponData() {
        return couponBeanList;
    }

    @Override
    public void setCouponBeanData(String data) {
        liveCouponBean = GsonUtil.changeGsonToBean(data, LiveCouponBean.class);
    }

    @Override
    public LiveCouponBean getCouponBeanData() {
        return liveCouponBean;
    }

    @Override
    public LivePopupBean getPopupBeanData() {
        return livePopupBean;
    }

    @Override
    public List<LivePopupBean> getProductData() {
        return popupBeanList;
    }

    @Override
    public void setFocusOn() {
        // Needs anchor data set first. A value of 0 becomes 1 and any other value becomes 0, so 2
        // also turns into 0.
        liveAnchorBean.setIsFocusOn(liveAnchorBean.getIsFocusOn() == 0 ? 1 : 0);
    }

    @Override
    public String getReverseFocusOn() {
        // Reports the flag that setFocusOn would store, without changing it: 0 gives "1" and
        // anything else gives "0".
        return liveAnchorBean.getIsFocusOn() == 0 ? "1" : "0";
    }

    @Override
    public LiveStartAudienceBean getStartInfoBean() {
        return startInfoBean;
    }

    @Override
    public void setStartInfoBean(LiveStartAudienceBean bean) {
        startInfoBean = bean;
    }

    @Override
    public void setPraise() {
        // Needs setStartInfoBean first. The state is flipped before the next line reads it, so 0
        // with 5 likes becomes 1 with 6, and 1 with 6 becomes 0 with 5.
        startInfoBean.setPraiseState(startInfoBean.getPraiseState() == 0 ? 1 : 0);
        startInfoBean.setPraiseAmount(startInfoBean.getPraiseState() == 1 ?
                startInfoBean.getPraiseAmount() + 1 : startInfoBean.getPraiseAmount() - 1);
    }

    @Override
    public VideoInfoBean getVideoBean() {
        // Builds a new bean on each call and needs start info set. When anchor data is missing,
        // the follow flag keeps the bean's default.
        VideoInfoBean bean = new VideoInfoBean();
        bean.setId(startInfoBean.getLiveRoomId());
        bean.setAuthorId(startInfoBean.getAuthorId());
        bean.setPraiseState(startInfoBean.getPraiseState());
        bean.setPraiseAmount(startInfoBean.getPraiseAmount());
        if (liveAnchorBean == null){
            return bean;
        }
        bean.setIsFocusOn(liveAnchorBean.getIsFocusOn());
        return bean;
    }

    @Override
    public SharedInfo getSharedInfo() {
        return sharedInfo;
    }

    @Override
    public void setSharedInfo(String data) {
        sharedInfo = GsonUtil.changeGsonToBean(data, SharedInfo.class);
    }

    @Override
    public VideoInfoBean getVideoInfoBean() {
        return videoInfoBean;
    }

    @Override
    public void setVideoInfoBean(String data) {
        videoInfoBean = GsonUtil.changeGsonToBean(data, VideoInfoBean.class);
    }
}
