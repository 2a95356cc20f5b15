/*
 * Fills the list popup with coupons, labelling each by its money and a collect or collected
 * action. Collected numbers live only in this popup's set: setNotifyData adds one and redraws
 * every row. Taps on a coupon already collected are not passed to the listener.
 */
package com.netease.nim.yunduo.ui.livevideo.widget;

import android.content.Context;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveCouponBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The room's coupons, each with its collect button; a tap on it hands the coupon number to the listener. */
public class CouponListPopupWindow extends LiveListPopupWindow<LiveCouponBean> {
    /**
     * Keyed by cash coupon number and kept across setAdapterData calls, so a coupon in a new list
     * with a collected number stays marked.
     */
    private final Set<String> collected = new HashSet<>();
    private OnViewChangeListener listener;

    public interface OnViewChangeListener {
        void OnClick(String couponNo);
    }

    public CouponListPopupWindow(Context context) {
        super(context, R.string.live_coupon_title);
    }

    public void setViewOnChangeListener(OnViewChangeListener listener) {
        this.listener = listener;
    }

    public void setAdapterData(List<LiveCouponBean> list) {
        setRows(list);
    }

    /** Marks the coupon collected. */
    public void setNotifyData(String cashCouponNo) {
        collected.add(cashCouponNo);
        refresh();
    }

    @Override
    String text(LiveCouponBean coupon) {
        return context.getString(R.string.live_coupon_money, coupon.getMoney());
    }

    @Override
    String action(LiveCouponBean coupon) {
        return context.getString(collected.contains(coupon.getCashCouponNo()) ? R.string.live_coupon_collected : R.string.live_coupon_collect);
    }

    @Override
    void onAction(LiveCouponBean coupon) {
        // A null listener also drops the tap silently.
        if (listener != null && !collected.contains(coupon.getCashCouponNo())) {
            listener.OnClick(coupon.getCashCouponNo());
        }
    }
}
