/*
 * Fills the poster either at once from the intent or later from the shared view model's result,
 * and keeps its URL in posterUrl for the two share buttons. Until a URL has arrived, the share
 * buttons do nothing.
 */
package com.netease.nim.yunduo.ui.share;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.utils.view_model_utils.ViewModelBus;
import com.galsalor.lib_shared.dialog.SharedDialog;
import com.galsalor.lib_shared.utils.umshare.UmengShareUtils;
import com.galsalor.lib_shared.view_model.SharedViewModel;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Shows a share poster and shares it to WeChat or Moments. The poster is the "posterUrl" extra, or,
 * when that is empty, the one SharedDialog's SharedViewModel (ViewModelBus "SharedDialog") returns.
 * "showTip" shows the saving tip.
 */
public class Poster2ShareActivity extends BaseActivity {
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private String posterUrl;

    @Override
    public int bindLayout() {
        return R.layout.activity_poster_share;
    }

    @Override
    public void doBusiness(Context mContext) {
        tvTip.setVisibility(getIntent().getBooleanExtra("showTip", false) ? View.VISIBLE : View.GONE);
        posterUrl = getIntent().getStringExtra("posterUrl");
        // A non-empty extra wins, and the view model is then never observed.
        if (!TextUtils.isEmpty(posterUrl)) {
            Glide.with(this).load(posterUrl).into(ivPoster);
            return;
        }
        SharedViewModel model = (SharedViewModel) ViewModelBus.getInstance().get(SharedDialog.mTag);
        // Observed with this activity as owner, so updates stop when it is destroyed; each new
        // result reloads the poster.
        model.getResult().observe(this, result -> {
            SharedInfo info = result.get("success");
            // Without a "success" entry posterUrl stays empty, so a short toast appears and
            // sharing stays off.
            if (info == null) {
                ToastUtils.showShort("网络连接失败");
                return;
            }
            posterUrl = info.getPosterImgPath();
            Glide.with(this).load(posterUrl).into(ivPoster);
        });
    }

    @OnClick({R.id.tv_share_wx, R.id.tv_share_wx_circle})
    public void onViewClick(View view) {
        // Taps that come before the poster URL is known are ignored.
        if (TextUtils.isEmpty(posterUrl)) {
            return;
        }
        // Any id other than tv_share_wx, which here means tv_share_wx_circle, shares to Moments.
        UmengShareUtils.sharePoster(this, posterUrl, view.getId() == R.id.tv_share_wx ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @Override
    public void onDestroyView() {
    }
}
