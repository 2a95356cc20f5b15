/*
 * Shows one tab of an author's works, chosen by the WORKS_KEY argument, in pages of 20 with
 * refresh and load-more. Its own view model takes the arguments and asks for the author's details
 * one page at a time. Each reply's WorksBean is cut down to the key's list with getList and
 * wrapped in ItemBean rows of type 0, which replace or extend the adapter's rows; an empty result
 * shows a single EMPTY_TYPE row. Tapping a live or video row sends every loaded row to
 * AllMoveVideoActivity, together with the tapped index.
 */
package com.galsalor.lib_author.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.activity.AllMoveVideoActivity;
import com.galsalor.lib_author.adapter.ChildWorksListAdapter;
import com.galsalor.lib_author.bean.AllVideoBean;
import com.galsalor.lib_author.bean.WorksBean;
import com.galsalor.lib_author.view_model.ChildWorkFragmentViewModel;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.res_author.databinding.FragmentChildWorksListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One tab of an author's works ("live", "vdo", "article" or "recommended"), 20 a page. A live or
 * video row opens the swipe pager of the loaded videos at that row.
 */
public class ChildWorksListFragment extends MBaseFragment<FragmentChildWorksListBinding> implements OnRefreshLoadMoreListener {
    /**
     * This is a full page; a shorter reply turns load-more off.
     */
    private static final int PAGE_SIZE = 20;
    private ChildWorkFragmentViewModel viewModel;
    private ChildWorksListAdapter adapter;

    public static ChildWorksListFragment createChildWorksListFragment(String key, String authorId, String dataType) {
        ChildWorksListFragment fragment = new ChildWorksListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.WORKS_KEY, key);
        bundle.putString("authorId", authorId);
        bundle.putString("dataType", dataType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_child_works_list;
    }

    @Override
    protected void initData() {
        // This is scoped to this fragment, unlike AuthorListFragment, so each tab keeps its own
        // page number and result.
        viewModel = new ViewModelProvider(this).get(ChildWorkFragmentViewModel.class);
        viewModel.setArguments(getArguments());
    }

    @Override
    protected void initView() {
        adapter = new ChildWorksListAdapter(mContext);
        // The key is set before any rows arrive.
        adapter.setKey(viewModel.getmKey());
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        dataBinding.recyclerView.setAdapter(adapter);
        onRefresh(dataBinding.refreshLayout);
    }

    @Override
    protected void onListener() {
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        viewModel.getResult().observe(getViewLifecycleOwner(), this::showPage);
        adapter.setOnItemClickListener((holder, position) -> {
            // Article, recommended and empty rows do nothing; only AllVideoBean rows open the
            // pager.
            if (!(adapter.getItem(position).getObject() instanceof AllVideoBean)) {
                return;
            }
            // The rows are copied in order, so position is also the tapped video's index in this
            // list.
            ArrayList<AllVideoBean> videos = new ArrayList<>();
            for (ItemBean item : adapter.getList()) {
                videos.add((AllVideoBean) item.getObject());
            }
            Intent intent = new Intent(mContext, AllMoveVideoActivity.class);
            // The list is an ArrayList of Serializable beans, so it fits in the Intent as one
            // extra.
            intent.putExtra("LIST", videos);
            intent.putExtra("state_new", viewModel.getmKey());
            // The index goes as a string, for example "3" for the fourth row.
            intent.putExtra("index_new", String.valueOf(position));
            startActivity(intent);
        });
    }

    private void showPage(Map<String, WorksBean> page) {
        dataBinding.refreshLayout.finishRefresh();
        dataBinding.refreshLayout.finishLoadMore();
        WorksBean works = page.get("success");
        // getList returns the recommended list for any key it does not know.
        List<?> rows = works == null ? null : works.getList(viewModel.getmKey());
        if (rows == null) {
            return;
        }
        // Page 0 starts from an empty list, and later pages copy the adapter's rows so setList
        // receives all rows at once. For example, 20 rows shown plus 5 new ones gives 25 rows and
        // turns load-more off.
        List<ItemBean> items = new ArrayList<>(viewModel.getPageNum() == 0 ? new ArrayList<>() : adapter.getList());
        for (Object row : rows) {
            items.add(new ItemBean(0, row));
        }
        // This happens only when nothing is loaded at all, for example page 0 with zero rows.
        if (items.isEmpty()) {
            items.add(new ItemBean(AppConstants.EMPTY_TYPE, null));
        }
        adapter.setList(items);
        // This counts only the new rows, not the total, so the tab stops at the first short page.
        dataBinding.refreshLayout.setEnableLoadMore(rows.size() >= PAGE_SIZE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.setPageNum(0);
        viewModel.requestAuthorDetails();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The number goes up before the request, for example from 0 to 1 after the first page.
        viewModel.setPageNum(viewModel.getPageNum() + 1);
        viewModel.requestAuthorDetails();
    }
}
