/*
 * Shows an article's comments in a refresh and load-more list, ten per page, using
 * DetailsMainActivityViewModel. initView requests page 0; refresh resets the page number to 0, and
 * load more increments it before requesting. Each result reaches the observer, which stops both
 * spinners and, when the page number is above 0, prepends the comments already shown. It then
 * rebuilds the rows as a header, one row per comment, and an empty-state row when there are none.
 * The view model's index LiveData redraws a single row after it changes.
 */
package com.galsalor.lib_details.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_details.adapter.DetailsCommentAdapter;
import com.galsalor.lib_details.bean.DetailsCommentBean;
import com.galsalor.lib_details.bean.DetailsCommentResult;
import com.galsalor.lib_details.view_model.DetailsMainActivityViewModel;
import com.galsalor.res_details.R;
import com.galsalor.res_details.databinding.ActivityChildCommentBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * All comments of an article, page by page, under the "new comments" header; their likes and
 * reply pages go through the same view model as the detail screen.
 */
public class ChildCommentActivity extends MBaseActivity<ActivityChildCommentBinding, DetailsMainActivityViewModel>
        implements OnRefreshLoadMoreListener {
    /**
     * A page shorter than this marks the end of the list and turns off further load more.
     */
    private static final int PAGE_SIZE = 10;

    private DetailsCommentAdapter mCommentAdapter;
    /**
     * All comments shown so far, in order; each result list replaces it.
     */
    private List<DetailsCommentBean> comments = new ArrayList<>();

    public static void startChildCommentActivity(Context context, String newsId) {
        Intent intent = new Intent(context, ChildCommentActivity.class);
        intent.putExtra(AppConstants.COMMON_NEWS_ID, newsId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_child_comment;
    }

    @Override
    protected void createViewModel() {
        viewModel = new ViewModelProvider(this).get(DetailsMainActivityViewModel.class);
    }

    @Override
    protected void initData() {
        // Passes on the intent, which carries the news id put in by startChildCommentActivity, to
        // the view model.
        viewModel.setIntent(getIntent());
    }

    @Override
    protected void initView() {
        dataBinding.include.tvTitle.setText("全部评论");
        dataBinding.rvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new DetailsCommentAdapter(this);
        dataBinding.rvComment.setAdapter(mCommentAdapter);
        viewModel.requestDateilsCommentsData(0, PAGE_SIZE);
    }

    @Override
    protected void onListener() {
        dataBinding.include.btnBack.setOnClickListener(view -> finish());
        dataBinding.srlLayout.setOnRefreshLoadMoreListener(this);
        viewModel.getCommentListResult().observe(this, map -> {
            dataBinding.srlLayout.finishRefresh();
            dataBinding.srlLayout.finishLoadMore();
            DetailsCommentResult result = map.get("success");
            // A missing result or list leaves the rows as they were, after the spinners have
            // stopped.
            if (result == null || result.getCommentsArray() == null) {
                return;
            }
            // The result keeps every comment shown, as the reply pages find their comment by row.
            List<DetailsCommentBean> page = result.getCommentsArray();
            dataBinding.srlLayout.setNoMoreData(page.size() < PAGE_SIZE);
            // Example: with 10 comments shown and page 1 returning 4, the 10 go in front, giving
            // 14 comments and no more data.
            if (viewModel.getPageNum() > 0) {
                page.addAll(0, comments);
            }
            comments = page;
            List<ItemBean> rows = new ArrayList<>();
            // The header is row 0, so comment i sits at row i + 1.
            rows.add(new ItemBean(AppConstants.COMMON_NEW_COMMENT_TITLE));
            for (DetailsCommentBean comment : comments) {
                rows.add(new ItemBean(AppConstants.COMMON_DETAILS_COMMENT, comment));
            }
            if (comments.isEmpty()) {
                rows.add(new ItemBean(AppConstants.COMMON_DETAILS_COMMENT_EMPTY));
            }
            mCommentAdapter.setList(rows);
        });
        viewModel.getIndex().observe(this, index -> mCommentAdapter.notifyItemChanged(index));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.setPageNum(0);
        viewModel.requestDateilsCommentsData(0, PAGE_SIZE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.setPageNum(viewModel.getPageNum() + 1);
        viewModel.requestDateilsCommentsData(viewModel.getPageNum(), PAGE_SIZE);
    }
}
