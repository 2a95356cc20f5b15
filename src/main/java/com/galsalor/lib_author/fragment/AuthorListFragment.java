/*
 * Lists the authors of one type, chosen by the "type" argument, in pages of 20 with
 * pull-to-refresh and load-more. The view model is shared with the parent fragment, or else with
 * the activity, so page numbers and results are kept there for each type. Refresh and load-more
 * set the page number and ask the view model for the list. The LiveData picked by result() then
 * delivers a map whose "success" list replaces the rows on page 0 or is appended on later pages. A
 * true value on the shared refresh flag reloads from page 0, while any other value only redraws
 * the rows.
 */
package com.galsalor.lib_author.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.activity.AuthorDetailsActivity;
import com.galsalor.lib_author.adapter.AuthorListAdapter;
import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.res_author.databinding.FragmentAuthorListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;

/**
 * One page of authors ("recommended", "all" or "focusOn"), 20 a page, on the view model of the
 * AuthorFragment that holds it (or of its activity). A follow change reloads the first page.
 */
public class AuthorListFragment extends MBaseFragment<FragmentAuthorListBinding> implements OnRefreshLoadMoreListener {
    /**
     * This is a full page; a shorter reply means the end and turns load-more off.
     */
    private static final int PAGE_SIZE = 20;
    private String mType;
    private AuthorFragmentViewModel viewModel;
    private AuthorListAdapter adapter;

    public static AuthorListFragment createAuthorListFragment(String type) {
        AuthorListFragment fragment = new AuthorListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_author_list;
    }

    @Override
    protected void initData() {
        mType = getArguments().getString("type");
        // Scoping to the parent lets sibling lists and the parent share one view model.
        // AuthorSearchResultActivity has no parent fragment, so this falls back to the activity's
        // instance.
        viewModel = new ViewModelProvider(getParentFragment() != null ? getParentFragment() : requireActivity()).get(AuthorFragmentViewModel.class);
    }

    @Override
    protected void initView() {
        adapter = new AuthorListAdapter(this);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        dataBinding.recyclerView.setAdapter(adapter);
        // Starts the first load at page 0.
        onRefresh(dataBinding.refreshLayout);
    }

    @Override
    protected void onListener() {
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener((holder, position) ->
                AuthorDetailsActivity.startAuthorDetailsActivity(mContext, adapter.getItem(position).getAuthorId()));
        // Observing through the view lifecycle stops the callbacks once the view is destroyed, so
        // they never touch a stale binding.
        result().observe(getViewLifecycleOwner(), this::showPage);
        viewModel.getIsRefersh().observe(getViewLifecycleOwner(), changed -> {
            if (Boolean.TRUE.equals(changed)) {
                onRefresh(dataBinding.refreshLayout);
            } else {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private MutableLiveData<Map<String, List<AuthorBean>>> result() {
        // Any type other than all or recommended, such as "focusOn", reads the follow data.
        return AppConstants.AUTHOR_ALL.equals(mType) ? viewModel.getAll() : AppConstants.AUTHOR_RECOMEND.equals(mType) ? viewModel.getRecommended() : viewModel.getFollow();
    }

    private void showPage(Map<String, List<AuthorBean>> page) {
        // Both loading indicators end first, so a reply with no "success" entry still stops them.
        dataBinding.refreshLayout.finishRefresh();
        dataBinding.refreshLayout.finishLoadMore();
        List<AuthorBean> list = page.get("success");
        if (list == null) {
            return;
        }
        // The page number is read when the reply arrives. For example, page 0 replaces the rows,
        // while page 2 with 20 rows appends 20 and keeps load-more on; 7 rows would turn it off.
        if (viewModel.getPageNum(mType) == 0) {
            adapter.setList(list);
        } else {
            for (AuthorBean bean : list) {
                // Each appended row sends its own insert notice.
                adapter.add(bean);
            }
        }
        dataBinding.refreshLayout.setEnableLoadMore(list.size() >= PAGE_SIZE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.setPageNum(mType, 0);
        viewModel.requestAuthorList(mType);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The number goes up before the request, for example from 1 to 2.
        viewModel.setPageNum(mType, viewModel.getPageNum(mType) + 1);
        viewModel.requestAuthorList(mType);
    }
}
