/*
 * Shows a paged list of shipments for one order, identified by the intent's order_id, with
 * pull-to-refresh and load-more. refreshData starts over at page 0 with an empty list, and the
 * load-more listener asks for the next page. Both go through CheckLogisticsPresenter, which
 * answers with logisticsListData or requestFail. Every page is appended to one list that the
 * adapter wraps. The isLoaddingMore flag tells those callbacks whether the reply belongs to a
 * load-more.
 */
package com.netease.nim.yunduo.ui.mine.order.logistics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.adapter.LogisticsItemAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsListData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看物流
 */

public class CheckLogisticsActivity extends BaseActivity implements CheckLogisticsContract.view {


    @BindView(R.id.bar_title)
    TextView title;
    @BindView(R.id.backBtn)
    ImageView backBtn;


    @BindView(R.id.nodata_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.order_list)
    RecyclerView orderListRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private CheckLogisticsPresenter presenter;
    private LogisticsItemAdapter logisticsItemAdapter;
    /**
     * Zero-based page index. refreshData resets it and load-more increments it before each
     * request; a failed load-more takes it back.
     */
    private int pageNum = 0;
    /**
     * Created once in initView and shared by reference with the adapter. It is cleared and
     * appended in place, and the adapter sees changes only after notifyDataSetChanged.
     */
    private List<LogisticsListData> logisticsListDataList;
    /**
     * Set by loadMoreData while its page is on the way: an empty page then shows the "no more data"
     * toast and a failure gives the page back. Its reply or failure resets it.
     */
    private boolean isLoaddingMore = false;//是否是加载更多

    @Override
    public void doBusiness(Context mContext) {
        initView();
        Event();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_check_logistics;
    }

    @Override
    public void onDestroyView() {
        // Drops the presenter's reference to this screen, so replies that arrive after it closes
        // are ignored.
        presenter.onDestroy();
    }

    private void initView() {

        title.setText(getIntent().getStringExtra("title_str"));

        logisticsListDataList = new ArrayList<>();

        if (presenter == null) {
            presenter = new CheckLogisticsPresenter(this);
        }
        // This has to happen before refreshData below, because the presenter's HTTP helper is
        // created here.
        presenter.onCreate();

        orderListRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // The first page is requested before the listeners are attached, and a pull-to-refresh
        // later repeats the same call.
        refreshData();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, for example from 0 to 1 on the first
            // load-more. If that request fails, requestFail sets it back to 0.
            pageNum++;
            loadMoreData(pageNum);
        });

    }

    public void refreshData() {
        pageNum = 0;
        // Clearing the list and notifying at once empties the screen while page 0 is fetched.
        logisticsListDataList.clear();
        if (logisticsItemAdapter != null) {
            logisticsItemAdapter.notifyDataSetChanged();
        }
        Map<String, Object> logistisParam = new HashMap<>();
        logistisParam.put("pageNum", pageNum);
        // Same fixed page size of 20 that loadMoreData sends.
        logistisParam.put("pageSize", 20);
        logistisParam.put("orderMain", getIntent().getStringExtra("order_id"));
        presenter.requestLogisticsList(logistisParam);
    }


    public void loadMoreData(int page) {
        isLoaddingMore = true;
        Map<String, Object> logistisParam = new HashMap<>();
        logistisParam.put("pageNum", page);
        logistisParam.put("pageSize", 20);
        logistisParam.put("orderMain", getIntent().getStringExtra("order_id"));
        presenter.requestLogisticsList(logistisParam);
    }


    private void Event() {

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void logisticsListData(List<LogisticsListData> data) {
        // A null list only stops both indicators and leaves the shown rows as they were.
        if (data != null) {
            if (data.size() == 0) {
                // An empty page can answer either a refresh or a load-more, so both indicators are
                // finished.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isLoaddingMore) {
                    ToastUtils.showShort(mContext, getResources().getString(R.string.no_more_data));
                }
                isLoaddingMore = false;
                // The no-data view appears only when nothing is loaded at all, as after an empty
                // page 0. An empty later page keeps the existing rows visible.
                noDataLayout.setVisibility(logisticsListDataList.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            orderListRecyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            logisticsListDataList.addAll(data);
            isLoaddingMore = false;
            // The adapter is built on the first non-empty page and wraps the shared list, so later
            // pages only need a notify.
            if (logisticsItemAdapter == null) {
                logisticsItemAdapter = new LogisticsItemAdapter(mContext, logisticsListDataList);
                orderListRecyclerView.setAdapter(logisticsItemAdapter);
            }
            logisticsItemAdapter.notifyDataSetChanged();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void requestFail(String msg, String code) {
        // Only a load-more failure rolls the page back. A failed refresh leaves pageNum at 0 and
        // the list cleared.
        if (isLoaddingMore) {
            pageNum--;
            isLoaddingMore = false;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
