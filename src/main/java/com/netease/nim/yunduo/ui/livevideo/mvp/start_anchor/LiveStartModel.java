/*
 * Holds the anchor screen's start info, anchor, room stream, share info and live state. Each
 * String setter parses JSON through GsonUtil.changeGsonToBean and replaces the held bean. The
 * overloads that take a bean store it directly, so the start info, anchor and room can also be set
 * from objects already built. Unlike LivePlayBackModel, it implements only BaseInf.BaseModel and
 * no contract model interface.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.start_anchor;

import com.galsalor.lib_common.bean.SharedInfo;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartInfoBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartRoomBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStateBean;
import com.netease.nim.yunduo.utils.GsonUtil;

/** The anchor screen's state, parsed from the server's JSON. */
public class LiveStartModel implements BaseInf.BaseModel {
    private LiveStartInfoBean startInfo;
    private LiveAnchorBean anchor;
    private LiveStartRoomBean startRoomBean;
    private SharedInfo sharedInfo;
    private LiveStateBean liveStateBean;

    public LiveStartInfoBean getStartInfo() {
        return startInfo;
    }

    /**
     * Builds a fresh bean, discarding any URLs, group or live ids that were set on the previous
     * one.
     */
    public void setStartInfo(String id, String authorId, String thumbnailUrl, String title, String token, int haveProduct) {
        startInfo = new LiveStartInfoBean(id, authorId, thumbnailUrl, title, token, haveProduct);
    }

    public void setStartInfoBean(LiveStartInfoBean startInfo) {
        this.startInfo = startInfo;
    }

    public LiveAnchorBean getAnchorData() {
        return anchor;
    }

    public void setAnchorData(String data) {
        anchor = GsonUtil.changeGsonToBean(data, LiveAnchorBean.class);
    }

    public void setLiveAnchorBean(LiveAnchorBean anchor) {
        this.anchor = anchor;
    }

    public LiveStartRoomBean getStartRoomBean() {
        return startRoomBean;
    }

    /**
     * A String argument is parsed as JSON, while the LiveStartRoomBean overload stores the bean as
     * is. A literal null argument would be ambiguous between the two and fails to compile.
     */
    public void setStartRoomBean(String data) {
        startRoomBean = GsonUtil.changeGsonToBean(data, LiveStartRoomBean.class);
    }

    public void setStartRoomBean(LiveStartRoomBean startRoomBean) {
        this.startRoomBean = startRoomBean;
    }

    public SharedInfo getSharedInfo() {
        return sharedInfo;
    }

    public void setSharedInfo(String data) {
        sharedInfo = GsonUtil.changeGsonToBean(data, SharedInfo.class);
    }

    public void setLiveState(String data) {
        liveStateBean = GsonUtil.changeGsonToBean(data, LiveStateBean.class);
    }

    /** 7 while no state has come. */
    public int getLiveState() {
        // The null check lets callers ask for the state before any answer has arrived without a
        // NullPointerException.
        return liveStateBean == null ? 7 : liveStateBean.getStatus();
    }
}
