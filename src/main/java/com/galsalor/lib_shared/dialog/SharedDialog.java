/*
 * Base share sheet built on the dialog_shared layout. The constructor stores the share text, links
 * and poster endpoint; init gets a SharedViewModel scoped to the host activity and publishes it in
 * ViewModelBus under mTag, then wires the rows. Two rows share the web page to chat targets and
 * dismiss, the poster row opens the poster screen and asks the model for a poster, and cancel
 * dismisses.
 */
package com.galsalor.lib_shared.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.dialog.BaseDialog;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.view_model_utils.ViewModelBus;
import com.galsalor.lib_shared.R;
import com.galsalor.lib_shared.databinding.DialogSharedBinding;
import com.galsalor.lib_shared.utils.umshare.UmengShareUtils;
import com.galsalor.lib_shared.view_model.SharedViewModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharedDialog extends BaseDialog<DialogSharedBinding> {

    /**
     * Protected so subclasses such as SharedCommonDialog share with the same values.
     */
    protected String url;
    protected String title;
    protected String content;
    protected String imageUrl;
    protected String newsId;
    protected Context mContext;
    /**
     * Endpoint handed to the model for poster requests; when empty, the poster row does nothing.
     */
    protected String posterUrl;
    private String action;

    private SharedViewModel model;
    private boolean isPoster;
    /**
     * Key under which init stores the view model in ViewModelBus for lookup elsewhere.
     */
    public static final String mTag = "SharedDialog";

    @Override
    protected int getResId() {
        return R.layout.dialog_shared;
    }


    public SharedDialog(Context mContext, String newsId, String shareUrl, String shareTitle, String shareContent, String shareImg, String shareAction, String posterUrl) {
        super(mContext);
        this.mContext = mContext;
        this.url = shareUrl;
        this.title = shareTitle;
        this.content = shareContent;
        this.imageUrl = shareImg;
        this.action = shareAction;
        this.newsId = newsId;
        this.posterUrl = posterUrl;
    }

    @Override
    protected void init() {
        // Requires mContext to be an MBaseActivity; any other context fails this cast.
        MBaseActivity activity = (MBaseActivity) mContext;
        model = new ViewModelProvider(activity).get(SharedViewModel.class);
        ViewModelBus.getInstance().put(mTag, model);
        dataBinding.llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thumbnail here is icon_placeholder_one, while the circle share uses
                // icon_logo.
                UmengShareUtils.shareWeb(activity, url, title, content, imageUrl, R.mipmap.icon_placeholder_one, SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        dataBinding.llPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty endpoint the click does nothing and the dialog stays open.
                if (TextUtils.isEmpty(posterUrl)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("posterUrl", "");
                // The poster screen opens with an empty posterUrl before the request below is
                // issued, and this handler does not dismiss.
                ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.share.Poster2ShareActivity", bundle);

                model.sharedPoster(posterUrl,newsId,url);
            }
        });
        dataBinding.llWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengShareUtils.shareWeb(activity, url, title, content, imageUrl, R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });

        dataBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
