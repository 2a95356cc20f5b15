/*
 * doBusiness wires the clicks and then calls presenter.initInfo with the intent. The presenter
 * answers through initView, which stores the start info that the share and delete clicks read, and
 * asks for the product when there is a product id. The two showProduct overloads fill the product
 * label and the products web panel. Share follows the dialog-then-poster path, and onDestroyView
 * releases the web view before the presenter.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_shared.dialog.SharedCommonDialog;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartInfoBean;
import com.netease.nim.yunduo.ui.livevideo.mvp.play_back.LivePlayBackContract;
import com.netease.nim.yunduo.ui.livevideo.mvp.play_back.LivePlayBackPresenter;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.WebViewUtil;

/**
 * A finished live's replay: its cover and title, the product it showed, the room's product page,
 * playing the replay, share and delete.
 */
public class LivePlayBackActivity extends BaseActivity implements LivePlayBackContract.view {
    LivePlayBackPresenter presenter;
    /**
     * Assigned only in initView; the share and delete clicks read it.
     */
    LiveStartInfoBean startInfo;
    SharedCommonDialog shareDialog;
    TextView tvProduct;
    WebView wvProducts;

    @Override
    public int bindLayout() {
        return R.layout.activity_live_playback;
    }

    @Override
    public void doBusiness(Context mContext) {
        tvProduct = findViewById(R.id.tv_playback_product);
        wvProducts = findViewById(R.id.wv_playback_products);
        // The web view is set up before anything can be loaded into it.
        WebViewUtil.initWebView(wvProducts);
        presenter = new LivePlayBackPresenter(this);
        tvProduct.setOnClickListener(v -> presenter.goProductDetail(this));
        findViewById(R.id.tv_playback_play).setOnClickListener(v -> presenter.goVideoReplay(this));
        findViewById(R.id.tv_playback_products).setOnClickListener(v -> {
            // The products button toggles: a visible panel is hidden here, while a hidden one is
            // left to the presenter. showProduct(String) loads a URL and makes the panel visible.
            if (wvProducts.getVisibility() == View.VISIBLE) {
                wvProducts.setVisibility(View.GONE);
            } else {
                presenter.showProduct();
            }
        });
        findViewById(R.id.tv_playback_share).setOnClickListener(v -> presenter.requestShare(startInfo.getProductId()));
        findViewById(R.id.tv_playback_delete).setOnClickListener(v -> presenter.requestDelete(startInfo.getPlaybackId()));
        findViewById(R.id.tv_playback_close).setOnClickListener(v -> finish());
        // initInfo runs last, after every listener is in place.
        presenter.initInfo(getIntent());
    }

    @Override
    public void initView(LiveStartInfoBean startInfo) {
        this.startInfo = startInfo;
        ((TextView) findViewById(R.id.tv_playback_title)).setText(startInfo.getTitle());
        ImageUtils.setImage(this, startInfo.getThumbnailUrl(), findViewById(R.id.iv_playback_cover));
        // The products button is shown only when haveProduct is 1.
        findViewById(R.id.tv_playback_products).setVisibility(startInfo.getHaveProduct() == 1 ? View.VISIBLE : View.GONE);
        // The product label is requested only for a non-empty product id. Otherwise tvProduct
        // keeps the visibility its layout gives it.
        if (!TextUtils.isEmpty(startInfo.getProductId())) {
            presenter.requestProduct();
        }
    }

    @Override
    public void showProduct(LivePopupBean livePopupBean) {
        tvProduct.setText(getString(R.string.live_playback_product, livePopupBean.getProduct().getProductName()));
        tvProduct.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProduct(String url) {
        // The URL goes through BaseHttpRequest.resolve before loading.
        wvProducts.loadUrl(BaseHttpRequest.resolve(url));
        wvProducts.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDelete() {
        // After a successful delete the screen closes.
        ToastUtil.showToast(getString(R.string.live_playback_deleted));
        finish();
    }

    @Override
    public void setShowShare(SharedInfo sharedInfo) {
        // The dialog is keyed by the playback id.
        shareDialog = new SharedCommonDialog(this, startInfo.getPlaybackId(), sharedInfo.getToUrl(), sharedInfo.getTitleText(),
                sharedInfo.getTitleCon(), sharedInfo.getImgUrl(), sharedInfo.getAction(), sharedInfo.getToUrl());
        shareDialog.setViewOnChangeListener(new SharedCommonDialog.OnViewChangeListener() {
            @Override
            public void OnClick(String newsId, String toUrl) {
                // The poster request uses the intent's "userType" extra rather than the id the
                // dialog reports.
                presenter.requestSharePoster(getIntent().getStringExtra("userType"), toUrl);
            }

            // Share-button clicks are not counted on this screen.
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
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before the presenter.
        WebViewUtil.destroyWebView(wvProducts);
        presenter.onDestroy();
    }
}
