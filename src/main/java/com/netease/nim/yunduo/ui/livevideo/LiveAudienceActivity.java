/*
 * doBusiness finds the views, creates the player and presenter, and builds the start info from the
 * intent. It hands that info to the presenter, wires the clicks, then calls start(). start() sends
 * the presenter's first requests, joins the room channel by group id and plays the pull URL. The
 * presenter reports back through the view methods, room messages go through onMessage to its
 * handlers, and player state changes reach onState. startInfo is shared with the presenter and
 * updated by setVideoInfoBean. onDestroyView leaves the channel, stops the player and destroys the
 * presenter.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_shared.dialog.SharedCommonDialog;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartAudienceBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.ui.livevideo.mvp.audience.LiveAudienceContract;
import com.netease.nim.yunduo.ui.livevideo.mvp.audience.LiveAudiencePresenter;
import com.netease.nim.yunduo.utils.ImageUtils;

import live.Player;
import live.RoomChannel;

/**
 * The viewers' live room: the stream of its pull URL, the anchor with the card and follow, the
 * room's coupons and products (also those its messages push), likes and share.
 */
public class LiveAudienceActivity extends BaseActivity implements LiveAudienceContract.view, Player.Listener, RoomChannel.Listener {
    LiveAudiencePresenter presenter;
    Player player;
    /**
     * Built once from the intent. Its group id and pull URL are read by start and onDestroyView,
     * and its live room id by the share dialog.
     */
    LiveStartAudienceBean startInfo;
    /**
     * Only the most recent coupon dialog is kept, so dismissDialog can close only that one.
     */
    AlertDialog couponDialog;
    SharedCommonDialog shareDialog;
    TextView tvPlayer, tvAnchor, tvFollow, tvMembers, tvTitle, tvState, tvPopup, tvProducts, tvCoupons, tvLike;
    private ImageView ivHead;

    @Override
    public int bindLayout() {
        return R.layout.activity_live_audience;
    }

    @Override
    public void doBusiness(Context mContext) {
        tvPlayer = findViewById(R.id.tv_live_player);
        ivHead = findViewById(R.id.iv_live_head);
        tvAnchor = findViewById(R.id.tv_live_anchor);
        tvFollow = findViewById(R.id.tv_live_follow);
        tvMembers = findViewById(R.id.tv_live_members);
        tvTitle = findViewById(R.id.tv_live_title);
        tvState = findViewById(R.id.tv_live_state);
        tvPopup = findViewById(R.id.tv_live_popup);
        tvProducts = findViewById(R.id.tv_live_products);
        tvCoupons = findViewById(R.id.tv_live_coupons);
        tvLike = findViewById(R.id.tv_live_like);
        player = new Player(this);
        presenter = new LiveAudiencePresenter(this, this);
        // Must be set before initInfo and before start(), which reads its group id and pull URL.
        startInfo = startInfo(getIntent());
        presenter.initInfo(startInfo);
        tvAnchor.setOnClickListener(v -> presenter.showAnchorInfo(v));
        ivHead.setOnClickListener(v -> presenter.showAnchorInfo(v));
        tvFollow.setOnClickListener(v -> presenter.requestAttentionAnchor());
        tvPopup.setOnClickListener(v -> presenter.goProductDetail(LiveAudiencePresenter.ITEM));
        tvCoupons.setOnClickListener(v -> presenter.getRoomCoupon(0));
        tvLike.setOnClickListener(v -> like());
        findViewById(R.id.tv_live_share).setOnClickListener(v -> presenter.requestShare(shareType()));
        findViewById(R.id.tv_live_close).setOnClickListener(v -> finish());
        start();
    }

    /**
     * Every value is a string extra or null; getStringExtra gives null for a missing extra.
     * "room_id" fills two of the constructor's slots, and two slots are always null.
     */
    LiveStartAudienceBean startInfo(Intent intent) {
        return new LiveStartAudienceBean(intent.getStringExtra("room_id"), intent.getStringExtra("group_id"),
                intent.getStringExtra("pusher_id"), intent.getStringExtra("room_id"), null,
                intent.getStringExtra("pull_url"), intent.getStringExtra("member_count"), null, intent.getStringExtra("Begin_time"));
    }

    /** Joins the room: its state, anchor, likes, product icon and messages, then plays the stream. */
    void start() {
        presenter.setState(0);
        // The products button asks for page 0, while the load in start() below passes -1.
        tvProducts.setOnClickListener(v -> presenter.getRoomProduct(0));
        presenter.requestAnchorInfo();
        presenter.requestLiveStatus();
        presenter.likeLikeGet();
        presenter.getRoomProduct(-1);
        // Registers this activity for room messages before the stream starts; it stays registered
        // until onDestroyView leaves with the same group id and listener.
        RoomChannel.join(startInfo.getmGroupId(), this);
        // Plays whatever pull URL the intent carried; any pull error comes back through
        // onErrorPull.
        player.play(startInfo.getPullUrl());
    }

    void like() {
        presenter.likeLikePost();
    }

    String shareType() {
        return "LIVE";
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        // The presenter is paused before super.onPause, the reverse of onResume, where super runs
        // first.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        RoomChannel.leave(startInfo.getmGroupId(), this);
        player.stop();
        presenter.onDestroy();
    }

    @Override
    public void onMessage(String type, String data) {
        // The constant comes first in equals, so a null type matches nothing. Message types other
        // than these three are ignored.
        if (RoomChannel.GOODS.equals(type)) {
            presenter.handleGoodsMsg(data);
        } else if (RoomChannel.CASH_COUPON.equals(type)) {
            presenter.handleCashCouponMsg(data);
        } else if (RoomChannel.GOODS_OVER.equals(type)) {
            presenter.handleCashGoodsOverMsg(data);
        }
    }

    @Override
    public void onState(String state, String source) {
        // Both the state and the source go into the status text; a null source is passed on as is.
        tvPlayer.setText(getString(R.string.live_player, state, source));
    }

    @Override
    public void showDialog(String money) {
        // Each coupon push builds a new dialog and replaces couponDialog. The positive button asks
        // the presenter to collect; the negative one only closes.
        couponDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.live_coupon_push, money))
                .setPositiveButton(R.string.live_coupon_collect, (dialog, which) -> presenter.collectCoupon())
                .setNegativeButton(R.string.live_cancel, null)
                .show();
    }

    @Override
    public void dismissDialog() {
        // couponDialog is null until the first push, so a dismiss before then does nothing.
        if (couponDialog != null) {
            couponDialog.dismiss();
        }
    }

    @Override
    public void setInitView(LiveStartAudienceBean bean) {
        tvMembers.setText(getString(R.string.live_members, bean.getMemberCount()));
        // A begin time from the intent takes the place of the title.
        tvTitle.setText(bean.getBeginTime() == null ? bean.getTitle() : getString(R.string.live_begin_time, bean.getBeginTime()));
    }

    @Override
    public void setLiveLike(String likeNum) {
        // A null or empty like count keeps the text already shown.
        if (!TextUtils.isEmpty(likeNum)) {
            tvLike.setText(getString(R.string.live_like, likeNum));
        }
    }

    @Override
    public void setLiveState(int state) {
        tvState.setText(getString(R.string.live_state, state));
    }

    @Override
    public void setShowShare(SharedInfo sharedInfo) {
        // The dialog is keyed by the live room id, and sharedInfo's toUrl fills two of its
        // arguments.
        shareDialog = new SharedCommonDialog(this, startInfo.getLiveRoomId(), sharedInfo.getToUrl(), sharedInfo.getTitleText(),
                sharedInfo.getTitleCon(), sharedInfo.getImgUrl(), sharedInfo.getAction(), sharedInfo.getToUrl());
        shareDialog.setViewOnChangeListener(new SharedCommonDialog.OnViewChangeListener() {
            @Override
            public void OnClick(String newsId, String toUrl) {
                // Poster requests always carry the type "LIVE" and the URL the dialog reports.
                presenter.requestSharePoster(shareType(), toUrl);
            }

            @Override
            public void OnClick(int type) {
                // Every click except the WeChat cancel counts as one forward.
                if (type != SharedCommonDialog.WX_CANCEL) {
                    presenter.addForwardingCount();
                }
            }
        });
        shareDialog.show();
    }

    @Override
    public void setShowSharePoster(SharedInfo sharedInfo) {
        // shareDialog is created only in setShowShare, so that must have run first.
        shareDialog.showPoster(sharedInfo);
    }

    /** The presenter passes true when the room has no products: the products button shows only when it has some. */
    @Override
    public void showProductIcon(boolean noProducts) {
        tvProducts.setVisibility(noProducts ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setBlack(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showPopupView(LivePopupBean livePopupBean) {
        // A null popup bean hides the popup instead of showing stale text.
        if (livePopupBean == null) {
            dismissPopupView();
            return;
        }
        tvPopup.setText(getString(R.string.live_explaining, livePopupBean.getProduct().getProductName()));
        tvPopup.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissPopupView() {
        tvPopup.setVisibility(View.GONE);
    }

    @Override
    public void showCoupon() {
        // The coupon list is anchored to the coupons button, as the product list is to the
        // products button.
        presenter.showCouponList(tvCoupons);
    }

    @Override
    public void showProduct() {
        presenter.showProductList(tvProducts);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onErrorPull(String msg) {
        // A pull error stops playback and shows the message in the state text; nothing here
        // restarts it.
        player.stop();
        tvState.setText(getString(R.string.live_pull_error, msg));
    }

    @Override
    public void setAnchorInfo(LiveAnchorBean liveAnchorBean) {
        tvAnchor.setText(liveAnchorBean.getName());
        ImageUtils.setHeadImage(this, liveAnchorBean.getImageUrl(), ivHead);
        // The follow label takes the anchor's own follow state.
        setAttentionAnchorInfo(liveAnchorBean.getIsFocusOn());
    }

    @Override
    public void setAttentionAnchorInfo(VideoInfoBean videoInfoBean) {
        setAttentionAnchorInfo(videoInfoBean.getIsFocusOn());
    }

    @Override
    public void setAttentionAnchorInfo(int state) {
        // Only 1 reads as followed; any other value shows the follow label.
        tvFollow.setText(state == 1 ? R.string.live_followed : R.string.live_follow);
    }

    @Override
    public void setVideoLike(VideoInfoBean videoInfoBean) {
        setVideoLike(videoInfoBean.getPraiseState(), videoInfoBean.getPraiseAmount());
    }

    @Override
    public void setVideoInfoBean(VideoInfoBean videoInfoBean) {
        tvTitle.setText(videoInfoBean.getTitle());
        tvMembers.setText(getString(R.string.live_members, String.valueOf(videoInfoBean.getPlayAmount())));
        // The like toggles the start info's praise, so it takes the video's own.
        startInfo.setPraiseState(videoInfoBean.getPraiseState());
        startInfo.setPraiseAmount(videoInfoBean.getPraiseAmount());
        setVideoLike(videoInfoBean);
    }

    @Override
    public void setVideoLike(int praiseState, long praiseAmount) {
        // The like button is selected only when praiseState is 1; the amount is printed as it
        // comes.
        tvLike.setSelected(praiseState == 1);
        tvLike.setText(getString(R.string.live_like, String.valueOf(praiseAmount)));
    }
}
