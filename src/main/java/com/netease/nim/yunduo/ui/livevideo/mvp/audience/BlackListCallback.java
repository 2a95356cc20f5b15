/*
 * Relays the reply of a blacklist request to the presenter's view. On success the reply's data
 * string goes to setBlack, and on failure the message goes to onError; either is dropped once
 * onDestroy has cleared the view.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.audience;

import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;

class BlackListCallback implements BaseHttpRequest.HttpCallBackData {

    final LiveAudiencePresenter presenter;

    BlackListCallback(LiveAudiencePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestSuccess(ResponseData responseData, String msg, String code) {
        if(presenter.mView !=null && responseData != null) {
            presenter.mView.setBlack(responseData.getData());
        }
    }

    @Override
    public void requestFail(String msg, String code) {
        if(presenter.mView !=null){
            presenter.mView.onError(msg);
        }
    }
}
