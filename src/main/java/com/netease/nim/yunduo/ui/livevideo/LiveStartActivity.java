/*
 * doBusiness binds the views, the chat list and the pusher, shows the idle state, and lets the
 * presenter read the intent through one of two init paths. It then asks for the live's initial
 * data, status and likes, joins the room channel, and requests coarse location for the upload.
 * RoomChannel.join and the share and chat clicks read startInfo, which only setStartInfo assigns.
 * The push button starts or ends the live according to the pusher's state. startPush, endLive and
 * setLiveState are presenter callbacks that keep liveState, and with it the products panel
 * request, current.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.permission.ApplyPermissionActivity;
import com.galsalor.lib_common.permission.PermissionRequestCallback;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_shared.dialog.SharedCommonDialog;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartInfoBean;
import com.netease.nim.yunduo.ui.livevideo.mvp.start_anchor.LiveStartContract;
import com.netease.nim.yunduo.ui.livevideo.mvp.start_anchor.LiveStartPresenter;
import com.netease.nim.yunduo.ui.livevideo.widget.dialog.GuestInfoDialog;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;

import java.util.ArrayList;
import java.util.List;

import live.Player;
import live.Pusher;
import live.RoomChannel;

/**
 * The anchor's live room, opened with the start info's extras (or the beans "info", "anchor" and
 * "roomBean"): the anchor, the stream pushed from here, its state and likes, the room's H5 panels
 * for products, coupons and settings, share, and the viewers' chat, where a viewer's card blocks
 * or mutes them.
 */
public class LiveStartActivity extends BaseActivity implements LiveStartContract.view, Player.Listener, RoomChannel.Listener, GuestInfoDialog.OnViewChangeListener {
    LiveStartPresenter presenter;
    Pusher pusher;
    LiveStartInfoBean startInfo;
    SharedCommonDialog shareDialog;
    WebView panel;
    /**
     * chats and chatAdapter gain one entry per chat message in the same order, so row position n
     * in the list is chats.get(n).
     */
    final List<TCChatEntity> chats = new ArrayList<>();
    private ArrayAdapter<String> chatAdapter;
    private TextView tvPlayer, tvAnchor, tvFans, tvTitle, tvState, tvLike, tvPush;
    private ImageView ivHead;
    /**
     * The last state passed to setLiveState, 0 until then; the products panel request sends it as
     * a string.
     */
    private int liveState;

    @Override
    public int bindLayout() {
        return R.layout.activity_live_start;
    }

    @Override
    public void doBusiness(Context mContext) {
        tvPlayer = findViewById(R.id.tv_live_player);
        ivHead = findViewById(R.id.iv_live_head);
        tvAnchor = findViewById(R.id.tv_live_anchor);
        tvFans = findViewById(R.id.tv_live_members);
        tvTitle = findViewById(R.id.tv_live_title);
        tvState = findViewById(R.id.tv_live_state);
        tvLike = findViewById(R.id.tv_live_like);
        tvPush = findViewById(R.id.tv_live_push);
        panel = findViewById(R.id.wv_live_panel);
        ListView chatList = findViewById(R.id.lv_live_chat);
        chatAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        chatList.setAdapter(chatAdapter);
        chatList.setOnItemClickListener((parent, view, position, id) -> showGuest(chats.get(position)));
        pusher = new Pusher(this);
        // Shows "idle", an empty source and the start label before the presenter exists.
        onState("idle", null);
        presenter = new LiveStartPresenter(this);
        // An "info" extra selects initLiveInfo; any other intent goes through initInfo.
        if (getIntent().hasExtra("info")) {
            presenter.initLiveInfo(getIntent());
        } else {
            presenter.initInfo(getIntent());
        }
        tvPush.setOnClickListener(v -> {
            // Only the pusher state "pushing" counts as live and makes the click end the live; any
            // other state starts it.
            if ("pushing".equals(pusher.getState())) {
                presenter.requestEndLive();
            } else {
                presenter.requestStartLive();
            }
        });
        findViewById(R.id.tv_live_products).setOnClickListener(v -> presenter.showProduct(String.valueOf(liveState)));
        findViewById(R.id.tv_live_coupons).setOnClickListener(v -> presenter.showCoupon());
        findViewById(R.id.tv_live_set).setOnClickListener(v -> presenter.showSet(false));
        findViewById(R.id.tv_live_share).setOnClickListener(v -> presenter.requestShare(startInfo.getLiveId()));
        // Closing hides the panel container but leaves the loaded page in the web view.
        findViewById(R.id.tv_live_panel_close).setOnClickListener(v -> findViewById(R.id.ll_live_panel).setVisibility(View.GONE));
        findViewById(R.id.tv_live_close).setOnClickListener(v -> finish());
        presenter.requestInitLive();
        presenter.requestLiveStatus();
        presenter.likeLikeGet();
        // startInfo must already be set here, as its group id names the channel.
        RoomChannel.join(startInfo.getGroupId(), this);
        // Asks for coarse location with request code 1. A denial or cancel skips both setLocation
        // and the upload.
        ApplyPermissionActivity.luanchActivity(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1, new PermissionRequestCallback() {
            @Override
            public void permissionSuccess() {
                // The last known network location may be null. The upload is then still requested,
                // but setLocation is not called first.
                Location location = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    presenter.setLocation(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
                }
                presenter.requestUploadLocation();
            }

            @Override
            public void permissionDenied() {
            }

            @Override
            public void permissionCancled() {
            }
        });
    }

    void showGuest(TCChatEntity chat) {
        // The card is built for the chat's sender with this room's group id and author id.
        GuestInfoDialog dialog = GuestInfoDialog.newInstance(chat, startInfo.getGroupId(), startInfo.getAuthorId());
        dialog.setViewOnChangeListener(this);
        // Shown at once: a card that still exists asks for the new viewer's profile in newInstance.
        dialog.showNow(getSupportFragmentManager(), "guest");
    }

    /** A viewer blacklisted (type 1) or muted (2): the room is told, the anchor sees it. */
    @Override
    public void OnClick(String id, String name, int type) {
        // Blocking and muting send the same MANAGE message carrying only the viewer id; type only
        // picks the toast text.
        RoomChannel.send(startInfo.getGroupId(), RoomChannel.MANAGE, id);
        ToastUtil.showToast(getString(type == 1 ? R.string.live_start_blocked : R.string.live_start_muted, name));
    }

    @Override
    public void onMessage(String type, String data) {
        if (RoomChannel.CHAT.equals(type)) {
            // Each chat is parsed with fastjson and appended to both lists, which keeps them the
            // same length.
            TCChatEntity chat = JSONObject.parseObject(data, TCChatEntity.class);
            chats.add(chat);
            chatAdapter.add(getString(R.string.live_start_chat, chat.getSenderName(), chat.getContent()));
        }
    }

    @Override
    public void onState(String state, String source) {
        // A null source is shown as empty text.
        tvPlayer.setText(getString(R.string.live_player, state, source == null ? "" : source));
        // The push button's label follows the pusher state: end while pushing, start otherwise.
        tvPush.setText("pushing".equals(state) ? R.string.live_start_end : R.string.live_start_push);
    }

    @Override
    public void onDestroyView() {
        // Leaves the channel with the same group id and listener it joined with, then stops the
        // pusher.
        RoomChannel.leave(startInfo.getGroupId(), this);
        pusher.stop();
        presenter.onDestroy();
    }

    @Override
    public void setAnchorInfo(LiveAnchorBean liveAnchorBean, LiveStartInfoBean startInfo) {
        tvAnchor.setText(liveAnchorBean.getName());
        // The anchor's fan count goes into the members TextView.
        tvFans.setText(getString(R.string.live_fans, liveAnchorBean.getFansAmount()));
        ImageUtils.setHeadImage(this, liveAnchorBean.getImageUrl(), ivHead);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void startPush(String pushUrl, String streamName, int mediaStatus) {
        // The stream is pushed first, then the returned media status is applied.
        pusher.push(pushUrl, streamName);
        setLiveState(mediaStatus, startInfo);
    }

    @Override
    public void endLive() {
        pusher.stop();
        // After the pusher stops, the status is requested again so the state is refreshed.
        presenter.requestLiveStatus();
    }

    /** A room that is live (1) shares the live, any other its appointment. */
    @Override
    public void setLiveState(int state, LiveStartInfoBean startInfo) {
        liveState = state;
        // State 1 maps to presenter state 0 and every other value to 1; for example, state 2 gives
        // setState(1).
        presenter.setState(state == 1 ? 0 : 1);
        tvState.setText(getString(R.string.live_state, state));
    }

    @Override
    public void setStartInfo(LiveStartInfoBean startInfo) {
        this.startInfo = startInfo;
        tvTitle.setText(startInfo.getTitle());
    }

    @Override
    public void setLiveLike(String likeNum) {
        if (!TextUtils.isEmpty(likeNum)) {
            tvLike.setText(getString(R.string.live_like, likeNum));
        }
    }

    @Override
    public void setShowShare(SharedInfo sharedInfo) {
        // The dialog is keyed by the live id.
        shareDialog = new SharedCommonDialog(this, startInfo.getLiveId(), sharedInfo.getToUrl(), sharedInfo.getTitleText(),
                sharedInfo.getTitleCon(), sharedInfo.getImgUrl(), sharedInfo.getAction(), sharedInfo.getToUrl());
        shareDialog.setViewOnChangeListener(new SharedCommonDialog.OnViewChangeListener() {
            @Override
            public void OnClick(String newsId, String toUrl) {
                // The poster request passes the id and URL the dialog reports.
                presenter.requestSharePoster(newsId, toUrl);
            }

            @Override
            public void OnClick(int type) {
            }
        });
        shareDialog.show();
    }

    @Override
    public void setShowSharePoster(SharedInfo sharedInfo) {
        shareDialog.showPoster(sharedInfo);
    }

    @Override
    public void showProduct(String url) {
        showPanel(url);
    }

    @Override
    public void showCoupon(String url) {
        showPanel(url);
    }

    @Override
    public void showSet(String url) {
        showPanel(url);
    }

    /**
     * Products, coupons and settings share one WebView, so each load replaces the page shown
     * before.
     */
    private void showPanel(String url) {
        findViewById(R.id.ll_live_panel).setVisibility(View.VISIBLE);
        panel.loadUrl(BaseHttpRequest.resolve(url));
    }
}
