package com.netease.nim.yunduo.ui.livevideo.widget;

import android.content.Context;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.mvp.audience.LiveAudiencePresenter;

import java.util.List;

/**
 * The products of a room or video in their order. A tap on a row hands the product to the listener
 * to be viewed, a tap on its buy button to be bought.
 */
public class ProductListPopupWindow extends LiveListPopupWindow<LivePopupBean> {
    private OnViewChangeListener listener;

    public interface OnViewChangeListener {
        void OnClick(String productUuid, int mode);
    }

    public ProductListPopupWindow(Context context) {
        super(context, R.string.live_product_title);
    }

    public void setViewOnChangeListener(OnViewChangeListener listener) {
        this.listener = listener;
    }

    /** The channel the products are shown in (the live room), named in the title. */
    public void setChannel(String channel, String channelId) {
        title.setText(context.getString(R.string.live_product_channel, channel, channelId));
    }

    public void setAdapterData(List<LivePopupBean> list) {
        setRows(list);
    }

    @Override
    String text(LivePopupBean row) {
        return row.getSortNo() + ". " + row.getProduct().getProductName() + "  ¥" + row.getProduct().getPrice();
    }

    @Override
    String action(LivePopupBean row) {
        return context.getString(R.string.live_product_buy);
    }

    @Override
    void onRow(LivePopupBean row) {
        if (listener != null) {
            listener.OnClick(row.getProduct().getProductUuid(), LiveAudiencePresenter.ITEM);
        }
    }

    @Override
    void onAction(LivePopupBean row) {
        if (listener != null) {
            listener.OnClick(row.getProduct().getProductUuid(), LiveAudiencePresenter.BUY);
        }
    }
}
