/*
 * Specialises the share sheet for news details. The two chat share rows report a type code to an
 * optional listener, share the web page and close; the poster row only hands newsId and toUrl to
 * the listener; cancel closes and then reports. showPoster takes a fetched SharedInfo and opens
 * the poster screen, or on null shows a short toast and leaves the dialog open.
 */
package com.galsalor.lib_shared.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_shared.R;
import com.galsalor.lib_shared.databinding.DialogSharedBinding;
import com.galsalor.lib_shared.utils.umshare.UmengShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharedCommonDialog extends SharedDialog {
    private String toUrl;
    private OnViewChangeListener mOnViewChangeListener;

    /**
     * Type codes passed to OnViewChangeListener.OnClick(int).
     */
    public static final int WX_CANCEL = 0;
    public static final int WX = 1;
    public static final int WX_CIRCLE = 2;

    /**
     * Replaces SharedDialog.init with no super call, so no SharedViewModel is created or
     * registered here. mContext must be an Activity for the share casts below.
     */
    @Override
    protected void init() {
        dataBinding.llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewChangeListener != null) {
                    mOnViewChangeListener.OnClick(WX);
                }
                UmengShareUtils.shareWeb((Activity) mContext, url, title, content, imageUrl, R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        dataBinding.llPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewChangeListener != null) {
                    // Unlike the share rows this neither shares nor dismisses, so the dialog stays
                    // open after the click.
                    mOnViewChangeListener.OnClick(newsId,toUrl);
                }
            }
        });
        dataBinding.llWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewChangeListener != null) {
                    mOnViewChangeListener.OnClick(WX_CIRCLE);
                }
                UmengShareUtils.shareWeb((Activity) mContext, url, title, content, imageUrl, R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });

        dataBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, the reverse of the order used by the share rows.
                dismiss();
                if (mOnViewChangeListener != null) {
                    mOnViewChangeListener.OnClick(WX_CANCEL);
                }
            }
        });
    }


    public SharedCommonDialog(Context context, String newId, String shareUrl, String shareTitle, String shareContent, String shareImg, String shareAction, String toUrl) {
        // The poster endpoint is fixed to CommonNet.NEWS_DETAIL_SHARE_POSTER instead of coming
        // from the caller; toUrl is kept only for the poster listener call.
        super(context, newId, shareUrl, shareTitle, shareContent, shareImg, shareAction, CommonNet.NEWS_DETAIL_SHARE_POSTER);
        this.toUrl = toUrl;
    }

    public void setViewOnChangeListener(OnViewChangeListener onViewOtnChangeListener) {
        this.mOnViewChangeListener = onViewOtnChangeListener;
    }

    /**
     * Two overloads: one for the poster row with its ids, one for the type codes WX_CANCEL, WX and
     * WX_CIRCLE.
     */
    public interface OnViewChangeListener {
        void OnClick(String newsId, String toUrl);

        void OnClick(int type);
    }

    public void showPoster(SharedInfo sharedInfo) {
        if(sharedInfo==null){
            ToastUtils.showShort("网络连接失败");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("posterUrl", sharedInfo.getPosterImgPath());
        bundle.putBoolean("showTip", true);
        // The poster path from sharedInfo goes in posterUrl with showTip set, and ARouter opens
        // the screen by class name before the dialog closes.
        ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.share.Poster2ShareActivity", bundle);
        dismiss();
    }

}
