/*
 * Builds the order tabs and keeps their badge counts current. doBusiness picks the order type
 * (default "mall"), then asks the presenter for the tab titles and the counts at the same time.
 * moduleTitleData turns the titles into one OrderFragment per tab behind a new pager adapter.
 * messageCountResult stores the counts keyed by tab code and asks the pager to re-read its titles.
 * The counts reload on a what-0 message from the handler given to every tab, on an EventBus event
 * with code 47300, and on resume when App.orderListReload is set; that last case also refreshes
 * the tabs.
 */
package com.netease.nim.yunduo.ui.mine.order;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_common.bean.login.MessageEventEntity;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.fragment.OrderFragment;
import com.netease.nim.yunduo.ui.mine.order.module.OrderTitle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单: one OrderFragment tab per OrderTitle of the order type (extra "orderType": "virtual"
 * for virtual orders through the proxy, else mall orders), each tab showing its badge count. The
 * counts reload when a tab pulls to refresh or changes an order; everything reloads after an
 * order was cancelled.
 */
public class OrderListActivity extends BaseActivity implements OrderListContract.view {
    private OrderListPreseenter presenter;
    private String orderType;
    private ViewPager viewPager;
    private final List<OrderTitle> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private JSONObject counts = new JSONObject();

    /**
     * Bound to the main looper, so a tab can post from any thread and the count request still
     * starts on the UI thread; only what 0 is acted on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                requestCounts();
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    public void doBusiness(Context context) {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        orderType = getIntent().getStringExtra("orderType") == null ? "mall" : getIntent().getStringExtra("orderType");
        ((TextView) findViewById(R.id.bar_title)).setText(R.string.order_list_title);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        viewPager = findViewById(R.id.order_viewpager);
        presenter = new OrderListPreseenter(this);
        presenter.onCreate();
        // Virtual orders use the proxy title request with a string map keyed "orderType"; any
        // other type uses the mall request keyed "moduleCode".
        if ("virtual".equals(orderType)) {
            Map<String, String> map = new HashMap<>();
            map.put("orderType", orderType);
            presenter.requestNewModuleTitle(map);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("moduleCode", orderType);
            presenter.requestModuleTitle(map);
        }
        // Sent without waiting for the titles, so the counts may arrive before any adapter exists;
        // messageCountResult allows for that with its null check.
        requestCounts();
    }

    /**
     * Uses the same orderType test as doBusiness, so the titles and the counts come from the same
     * source.
     */
    private void requestCounts() {
        if ("virtual".equals(orderType)) {
            presenter.requestNewMessageCountData(orderType);
        } else {
            presenter.requestMessageCountData(orderType);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (App.orderListReload) {
            // The flag is cleared before reloading, so one change triggers one reload.
            App.orderListReload = false;
            requestCounts();
            for (Fragment fragment : fragments) {
                // Only tabs whose view has been created are refreshed; the others have nothing to
                // update yet.
                if (fragment.getView() != null) {
                    ((OrderFragment) fragment).refreshData();
                }
            }
        }
    }

    @Override
    public void moduleTitleData(List<OrderTitle> orderTitles) {
        // Titles and fragments are replaced, not appended, and a null list leaves the pager with
        // no tabs.
        titles.clear();
        fragments.clear();
        if (orderTitles != null) {
            titles.addAll(orderTitles);
        }
        for (OrderTitle title : titles) {
            fragments.add(OrderFragment.newInstance(title, handler, orderType));
        }
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                OrderTitle title = titles.get(position);
                // getIntValue yields 0 for a missing code, so a tab with no count, or with count
                // 0, shows just its name; a count of 3 is formatted with the name through
                // order_tab_count.
                int count = counts.getIntValue(title.getCode());
                return count > 0 ? getString(R.string.order_tab_count, title.getName(), count) : title.getName();
            }
        });
    }

    @Override
    public void messageCountResult(String data) {
        // A null or empty reply becomes an empty object, which zeroes every badge instead of
        // keeping the old counts.
        JSONObject result = data == null || data.isEmpty() ? null : JSON.parseObject(data);
        counts = result == null ? new JSONObject() : result;
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /** The tabs load their own pages; this screen asks for none. */
    @Override
    public void orderListData(String data) {
    }

    @Override
    public void orderNewListData(String data) {
    }

    @Override
    public void requestFail(String msg, String code) {
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        presenter.onDestroy();
    }

    /** A tab's cancel or delete (47300) changes the counts. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventEntity event) {
        if (event.code == 47300) {
            requestCounts();
        }
    }
}
