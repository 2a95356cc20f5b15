/*
 * A popup built once per instance from popup_anchor_info. Its fields are refilled from
 * presenter.getLiveAnchorBean() on every showAtLocation call, so the card shows whatever the
 * presenter holds at that moment. Both buttons call the presenter and then dismiss the popup.
 */
package com.netease.nim.yunduo.ui.livevideo.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.mvp.audience.LiveAudiencePresenter;
import com.netease.nim.yunduo.utils.ImageUtils;

/**
 * The anchor's card: head, name, fans and introduction as the presenter last loaded them, a follow
 * button and a link to the anchor's page.
 */
public class AnchorInfoPopupWindow extends PopupWindow {
    private final Context context;
    private final LiveAudiencePresenter presenter;

    public AnchorInfoPopupWindow(Context context, LiveAudiencePresenter presenter) {
        // Inflated with a null parent, so the root's own layout params are ignored and the size
        // comes from the MATCH_PARENT width and WRAP_CONTENT height given here. The true argument
        // makes the window focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popup_anchor_info, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.presenter = presenter;
        getContentView().findViewById(R.id.tv_anchor_follow).setOnClickListener(v -> {
            // The popup is dismissed right after the request, so the follow label only changes the
            // next time the card is shown and the presenter's bean has updated.
            presenter.requestAttentionAnchor();
            dismiss();
        });
        getContentView().findViewById(R.id.tv_anchor_home).setOnClickListener(v -> {
            presenter.showAnchorInfo();
            dismiss();
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        LiveAnchorBean anchor = presenter.getLiveAnchorBean();
        // With a null anchor the views keep their earlier or layout text, and the popup still
        // shows.
        if (anchor != null) {
            View view = getContentView();
            ImageUtils.setHeadImage(context, anchor.getImageUrl(), view.findViewById(R.id.iv_anchor_head));
            ((TextView) view.findViewById(R.id.tv_anchor_name)).setText(anchor.getName());
            ((TextView) view.findViewById(R.id.tv_anchor_fans)).setText(context.getString(R.string.live_fans, anchor.getFansAmount()));
            ((TextView) view.findViewById(R.id.tv_anchor_intro)).setText(anchor.getIntroduce());
            ((TextView) view.findViewById(R.id.tv_anchor_follow)).setText(anchor.getIsFocusOn() == 1 ? R.string.live_followed : R.string.live_follow);
        }
        super.showAtLocation(parent, gravity, x, y);
    }
}
