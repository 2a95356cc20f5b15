/*
 * Shows a card about one chat sender in a live room, with the sender's profile and actions to
 * blacklist, mute or close. newInstance keeps one shared card in a static field. onCreateView
 * binds the views with ButterKnife, and initView then fetches the sender's profile by user id; the
 * avatar and introduction are filled in when the reply arrives. Blacklisting first asks for
 * confirmation in a CommonDialog, while muting posts at once. On code "0", either action turns a
 * bean into JSON and hands it to the listener with the sender name and type 1 or 2.
 */
package com.netease.nim.yunduo.ui.livevideo.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.utils.ToastUtil;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.ManageBlockUserBean;
import com.netease.nim.yunduo.ui.livevideo.bean.ManageForbiddenUserBean;
import com.netease.nim.yunduo.ui.mine.model.PersonInfo;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * @function 游客信息的弹窗信息：游客头像、游客名称、游客简介、加入黑名单、禁言、举报、取消
 */
public class GuestInfoDialog extends BaseDialog {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that, which is why updateData
     * checks anchorNameText before using it.
     */
    @BindView(R.id.guest_iv_head_icon)
    ImageView anchorIvHeadIcon;
    @BindView(R.id.guest_iv_head_rl)
    RelativeLayout anchorIvHeadRl;
    @BindView(R.id.guest_name_text)
    TextView anchorNameText;
    @BindView(R.id.guest_introduce_text)
    TextView anchorIntroduceText;
    @BindView(R.id.guest_lh_text)
    TextView lhText;
    @BindView(R.id.guest_jy_text)
    TextView jyText;
    @BindView(R.id.guest_jb_text)
    TextView jbText;
    @BindView(R.id.guest_qx_text)
    TextView qxText;

    @BindView(R.id.popup_layout)
    LinearLayout popupLayout;
    @BindView(R.id.top_ll)
    LinearLayout topLl;

    /**
     * The card while it exists: newInstance reuses it until onDestroy lets it go.
     */
    private static GuestInfoDialog dialog;
    /**
     * Created lazily in updateData or initView. Each request method uses it without a null check,
     * so one of those two must have run first.
     */
    private BaseHttpRequest baseHttpRequest;
    private LiveAnchorBean liveAnchorBean;

    /**
     * Source of the user id and sender name used by every request and listener call.
     */
    private TCChatEntity chatEntity;
    private String groupId;
    /**
     * Sent as the operating account when blacklisting.
     */
    private String anchorId;

    /**
     * May be null, and then successful actions are not reported to anyone.
     */
    private OnViewChangeListener mOnViewChangeListener;

    /**
     * A call while the card exists swaps in the new chat entity, room and anchor, and requests that
     * user's profile again.
     */
    public static GuestInfoDialog newInstance(TCChatEntity chatEntity,String groupId,String anchorId) {
        // A new card has no views yet, so its data is loaded later by initView rather than here.
        if (dialog == null) {
            dialog = new GuestInfoDialog(chatEntity,groupId,anchorId);
        } else {
            // Only the reuse path loads data here: the profile request starts at once, even if the
            // views are not bound yet.
            dialog.groupId = groupId;
            dialog.anchorId = anchorId;
            dialog.updateData(chatEntity);
        }
        return dialog;
    }

    /**
     * A card built this way has no chat entity, so initView shows the failure toast and closes it.
     */
    public GuestInfoDialog() {
    }

    public GuestInfoDialog(TCChatEntity chatEntity,String groupId,String anchorId) {
        this.chatEntity = chatEntity;
        this.groupId = groupId;
        this.anchorId = anchorId;
    }

    /**
     * 更新数据
     *
     * @param chatEntity
     */
    private void updateData(TCChatEntity chatEntity) {
        // The reuse path can reach here before initView has ever run, so the client may not exist
        // yet.
        if(baseHttpRequest == null){
            baseHttpRequest = new BaseHttpRequest();
        }

        this.chatEntity = chatEntity;
        // The profile reply goes through setAnchorInfo, which copes with a card that is no longer
        // attached.
        requestAnchorInfo(chatEntity.getUserId());
        // If the views are not bound yet, the name is skipped here and set later by initView.
        if (anchorNameText != null) {//防止出现找不到错误
            anchorNameText.setText(TextUtils.isEmpty(chatEntity.getSenderName()) ? "匿名用户" : chatEntity.getSenderName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if it still points at this card, so destroying an older
        // card cannot drop a newer one.
        if (dialog == this) {
            dialog = null;
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // mMenuView is set by the base onCreateView, so binding must come after the super call.
        ButterKnife.bind(this, mMenuView);

        // Must follow the bind, because initView writes to anchorNameText.
        initView();

        return mMenuView;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.popup_guest_info;
    }

    @Override
    public void initView() {
        // With no chat entity there is no user id to look up. The user sees a toast, and this
        // card is closed.
        if(chatEntity == null){
            ToastUtil.showToast("数据获取失败...");
            dismiss();
            return;
        }
        // Already set if updateData ran on this card first.
        if(baseHttpRequest == null){
            baseHttpRequest = new BaseHttpRequest();
        }

        // Runs each time the view is created, so the profile is fetched again after every
        // recreation.
        requestAnchorInfo(chatEntity.getUserId());
        anchorNameText.setText(TextUtils.isEmpty(chatEntity.getSenderName()) ? "匿名用户" : chatEntity.getSenderName());

    }

    @OnClick({R.id.guest_lh_text, R.id.guest_jy_text, R.id.guest_jb_text, R.id.guest_qx_text})
    public void OnViewClick(View view){
        // The card stays open here; requestBlack closes it only once the user confirms.
        if(view.getId() == R.id.guest_lh_text){//拉黑
            Log.w("ftx","拉黑");
            showDialog();
        }else if(view.getId() == R.id.guest_jy_text){//禁言
            Log.w("ftx","禁言");
            // The card closes right after the post, but the callback still reads chatEntity and
            // the listener when the reply comes.
            requestForbid(chatEntity.getUserId());
            dismiss();
        }else if(view.getId() == R.id.guest_jb_text){//举报
            Log.w("ftx","举报");

        }else if(view.getId() == R.id.guest_qx_text){//取消
            Log.w("ftx","取消");
            dismiss();
        }
    }

    /**
     * 设置观众信息
     *
     * @param personInfo
     */
    public void setAnchorInfo(PersonInfo personInfo) {
        // A profile that comes after the card was closed has no screen to show on.
        if (personInfo != null && getActivity() != null) {
            ImageUtils.setHeadImage(getActivity(), personInfo.getImgUrl(), anchorIvHeadIcon);
            anchorIntroduceText.setText(TextUtils.isEmpty(personInfo.getIntroduce()) ? "暂无简介" : personInfo.getIntroduce());
        }
    }

    /**
     * 添加到黑名单
     */
    private void requestBlack(final String id) {
        // Closes before posting; the reply still relies on this object's fields.
        dismiss();

        Map<String, Object> map = new HashMap<>();
        map.put("From_Account", anchorId);//操作者
        map.put("To_Account", id);//被操作者
        baseHttpRequest.sendPostData("https://api.example/api/media/v0/black_list_add/app", map, new BaseHttpRequest.HttpCallBackData() {

            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                // The listener is told only when the code is "0" and a listener is set. Failures
                // show the server's message. Type 1 means blacklist.
                if (code.equals("0") && mOnViewChangeListener != null) {

                    // The bean holds "1" and the target id. The listener gets its JSON (not a bare
                    // id), the sender name and type 1.
                    String blackData = JSONObject.toJSONString(new ManageBlockUserBean("1",id));
                    mOnViewChangeListener.OnClick(blackData, chatEntity.getSenderName(), 1);

                } else if (!code.equals("0")) {
                    ToastUtil.showToast(msg);
                }

            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 禁言
     */
    private void requestForbid(final String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("GroupId", groupId);//直播间ID
        // Sent as a string, not a number.
        map.put("ShutUpTime", "4294967295");
        map.put("Members_Account", id);//成员账户
        baseHttpRequest.sendPostData("https://api.example/api/media/v0/forbid_send_msg/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                // Same rule as for blacklisting: the listener is called only on "0" when set, and
                // other codes show the server message. Type 2 means mute.
                if (code.equals("0") && mOnViewChangeListener != null) {

                    String blackData = JSONObject.toJSONString(new ManageForbiddenUserBean("1",id));
                    mOnViewChangeListener.OnClick(blackData, chatEntity.getSenderName(), 2);

                } else if (!code.equals("0")) {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void requestAnchorInfo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerUuid", id);//客户ID
        baseHttpRequest.sendPostDataNoUser("https://api.example/api/user/center/v0/getPersonInfo/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {

                // Only a reply with data is parsed into PersonInfo. A failed or empty reply leaves
                // the avatar and introduction as they were.
                if (null != responseData && null != responseData.getData()) {
                    PersonInfo personInfo= JSONObject.parseObject(responseData.getData(), PersonInfo.class);
                    setAnchorInfo(personInfo);
                }
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    private void showDialog() {
        // The positive button is labelled "取消" and only closes. The negative button is labelled
        // "确定", closes and blacklists. Because the dialog cannot be cancelled, one of the two must
        // be pressed.
        new CommonDialog.Builder(getContext())
                .setTitleContent("TA讲无法进入当前主播所有直播间")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //拉黑
                requestBlack(chatEntity.getUserId());
            }
        }).setCancelable(false)
                .show();
    }

    /**
     * Read when each reply arrives, not when the request is sent, so a listener set later still
     * receives replies that come after it.
     */
    public void setViewOnChangeListener(OnViewChangeListener onChangeListener) {
        this.mOnViewChangeListener = onChangeListener;
    }

    /**
     * 自定义接口
     */
    public interface OnViewChangeListener {
        void OnClick(String id, String name, int type);//type： 1加入黑名单;  2 禁言
    }

}
