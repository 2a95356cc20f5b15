/*
 * start passes the newspaper's title and its billing ids as extras, and doBusiness shows the
 * title. The pay button calls Billing.pay with the two ids. Its callback either shows a toast and
 * keeps the screen open, or reports the payment and finishes.
 */
package com.netease.nim.yunduo.ui.newspaper;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galsalor.lib_common.bean.event.VirtualPayEvent;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import billing.Billing;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * Subscribes to a newspaper: pays the order "orderTo" by "payTo"; once paid, posts VirtualPayEvent
 * (the detail screen reloads) and closes.
 */
public class SubscriptionNewspaperActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Only "title", "payTo" and "orderTo" are read in this class.
     */
    public static void start(Context context, String id, String title, String payTo, String orderTo) {
        context.startActivity(new Intent(context, SubscriptionNewspaperActivity.class).putExtra("id", id)
                .putExtra("title", title).putExtra("payTo", payTo).putExtra("orderTo", orderTo));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_subscription_newspaper;
    }

    @Override
    public void doBusiness(Context mContext) {
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @OnClick(R.id.btn_pay)
    public void onViewClick() {
        // The argument order is the order id first and then the pay id, both read back from the
        // intent at click time.
        Billing.pay(getIntent().getStringExtra("orderTo"), getIntent().getStringExtra("payTo"), paid -> {
            if (!paid) {
                ToastUtils.showShort(mContext, R.string.subscription_unpaid);
                return;
            }
            // The event is posted before finish, so listeners hear of the payment while this
            // screen is still closing.
            EventBus.getDefault().post(new VirtualPayEvent());
            finish();
        });
    }

    /**
     * The activity holds no listeners or presenter of its own, so there is nothing to release
     * here.
     */
    @Override
    public void onDestroyView() {
    }
}
