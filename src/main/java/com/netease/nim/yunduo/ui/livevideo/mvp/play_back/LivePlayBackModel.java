/*
 * Stores the playback screen's start info, replayed product and share info. Each setter replaces
 * the held value and each getter returns it, so a getter returns null until its setter has run.
 * The product and share setters parse the server's JSON string through GsonUtil.changeGsonToBean.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.play_back;

import com.galsalor.lib_common.bean.SharedInfo;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartInfoBean;
import com.netease.nim.yunduo.utils.GsonUtil;

/**
 * Holds the playback screen's start info and the replayed product and share parsed from server JSON.
 */
public class LivePlayBackModel implements LivePlayBackContract.model {

    private LiveStartInfoBean startInfo;

    private LivePopupBean livePopupBean;

    private SharedInfo sharedInfo;

    @Override
    public void setStartInfo(String id, String authorId, String thumbnailUrl, String title, String token, int haveProduct) {
        // Every call builds a new bean, so any URLs or ids set on the previous one are dropped.
        startInfo = new LiveStartInfoBean(id, authorId, thumbnailUrl, title, token, haveProduct);
    }

    @Override
    public LiveStartInfoBean getStartInfo() {
        return startInfo;
    }

    @Override
    public void setProduct(String data) {
        // Replaces the previous product, so only the latest answer is kept.
        livePopupBean = GsonUtil.changeGsonToBean(data, LivePopupBean.class);
    }

    @Override
    public LivePopupBean getProductData() {
        return livePopupBean;
    }

    @Override
    public void setSharedInfo(String data) {
        // Like the product, the share info is overwritten on each call rather than merged.
        sharedInfo = GsonUtil.changeGsonToBean(data, SharedInfo.class);
    }

    @Override
    public SharedInfo getSharedInfo() {
        return sharedInfo;
    }
}
