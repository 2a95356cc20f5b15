/*
 * Binds a RecyclerView of article comments, choosing each row's layout from the ItemBean's item
 * type: full comment rows, an empty placeholder and a title row. A comment row is filled from a
 * DetailsCommentBean with name, content, relative time and like state. It also nests a
 * DetailsCommentReperAdapter listing the comment's replies plus an optional load-more row. Reply,
 * like and load-more actions go to the DetailsMainActivityViewModel shared through the activity,
 * tagged with the row position so results can be matched back to this comment.
 */
package com.galsalor.lib_details.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.utils.DateFormatUtils;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.RelativeNumberFormatTool;
import com.galsalor.lib_details.R;
import com.galsalor.lib_details.bean.DetailsCommentBean;
import com.galsalor.lib_details.bean.DetailsCommentReferBean;
import com.galsalor.lib_details.bean.PostCommentBean;
import com.galsalor.lib_details.view_model.DetailsMainActivityViewModel;
import com.galsalor.res_details.databinding.ItemDetailsCommentBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DetailsCommentAdapter extends BaseRecyclerAdapter<ItemBean> {
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance the nested reply
     * adapters get.
     */
    DetailsMainActivityViewModel viewModel;
    /**
     * Kept only to build the nested reply adapters, which need the activity to reach the same view
     * model.
     */
    private FragmentActivity activity;

    public DetailsCommentAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        viewModel = new ViewModelProvider(activity).get(DetailsMainActivityViewModel.class);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean bean, int position) {
        // Only comment rows carry data to bind; empty and title rows show static layouts.
        if (getItemViewType(position) == AppConstants.COMMON_DETAILS_COMMENT) {
            DetailsCommentViewHolder viewHolder = (DetailsCommentViewHolder) holder;
            viewHolder.initView(bean, position);

        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int itemType) {
        ViewDataBinding binding;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Any type not handled here is left to the base adapter's own creation.
        switch (itemType) {
            case AppConstants.COMMON_DETAILS_COMMENT:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_details_comment, parent, false);
                return new DetailsCommentViewHolder(binding);
            case AppConstants.COMMON_DETAILS_COMMENT_EMPTY:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_details_comment_empty, parent, false);
                return new BaseRecyclerViewHolder(binding);
            case AppConstants.COMMON_NEW_COMMENT_TITLE:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_new_comment_title, parent, false);
                return new BaseRecyclerViewHolder(binding);
            default:
                return super.onCreateViewHolder(parent, itemType);

        }
    }


    @Override
    public int getItemViewType(int position) {
        // The row type is read straight from the bean, so each ItemBean added must carry a type
        // this adapter or its base handles.
        return (getItem(position)).getItem_type();
    }


    class DetailsCommentViewHolder extends BaseRecyclerViewHolder {
        /**
         * Holds the bean of the latest bind; listeners read this field at click time, so they act
         * on the comment currently shown.
         */
        DetailsCommentBean commentBean = null;
        ItemDetailsCommentBinding mBinding;
        private DetailsCommentReperAdapter mCommonDetailsCommentReperAdapter;

        public DetailsCommentViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsCommentBinding) binding;
        }

        private void initView(ItemBean bean, int position) {
            // A non-comment object leaves commentBean at its previous value.
            Object object = bean.getObject();
            if (object instanceof DetailsCommentBean) {
                commentBean = (DetailsCommentBean) object;
            }
            ImageUtils.setHeadImage(mContext, "", mBinding.ivHeader);
            mBinding.tvName.setText(String.valueOf(commentBean.getNickName()));
            mBinding.tvContent.setText(String.valueOf(commentBean.getContent()));
            //转换时间
            Long time = null;
            // The published time is parsed as local time into epoch milliseconds and passed as a
            // string to DateFormatUtils.getTimeStatus; if parsing fails, the time view keeps its
            // previous text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(commentBean.getPublishedTime());
                time = date.getTime();
                mBinding.tvData.setText(DateFormatUtils.getTimeStatus(String.valueOf(time)));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            mBinding.tvLikeCount.setText(RelativeNumberFormatTool.relativeNumberFormat(commentBean.getPraiseAmount(), "PY"));
            // Praise state 1 marks the like view selected; any other value clears it.
            mBinding.tvLikeCount.setSelected(commentBean.getPraiseState() == 1 ? true : false);

            mBinding.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends this comment with its row position and flag 0 (reply rows send 1) to
                    // observers of the view model.
                    PostCommentBean postCommentBean = new PostCommentBean(commentBean, position, 0);
                    viewModel.getCommentBean().setValue(postCommentBean);
                }
            });
            mBinding.tvLikeCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int likeCount = 0;
                    // The local state is toggled before the request: state 0 with 5 likes becomes
                    // state 1 with 6, otherwise the count drops by one and the state returns to 0.
                    // The request sends the new state, and the rebind redraws count and selection.
                    if (commentBean.getPraiseState() == 0) {
                        commentBean.setPraiseState(1);
                        likeCount = commentBean.getPraiseAmount() + 1;
                    } else {
                        likeCount = commentBean.getPraiseAmount() - 1;
                        commentBean.setPraiseState(0);
                    }
                    commentBean.setPraiseAmount(likeCount);
                    viewModel.requestLike(commentBean.getNewsId(), commentBean.getId(), commentBean.getPraiseState());
                    notifyItemChanged(position);

                }
            });

            // A null or empty reply list hides the nested list entirely.
            if (commentBean.getSonComments() == null || commentBean.getSonComments().size() == 0) {
                mBinding.rvCommentRefer.setVisibility(View.GONE);
            } else {
                mBinding.rvCommentRefer.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                mBinding.rvCommentRefer.setLayoutManager(linearLayoutManager);
                // A fresh reply adapter is built on every bind, so the adds below never stack on
                // rows from an earlier bind.
                mCommonDetailsCommentReperAdapter = new DetailsCommentReperAdapter(activity);
                // The parent row position is handed down so reply clicks can report which comment
                // they belong to.
                mCommonDetailsCommentReperAdapter.setmPosition(position);
                mBinding.rvCommentRefer.setAdapter(mCommonDetailsCommentReperAdapter);
                List<DetailsCommentReferBean> sonComments;
                // Page number -1 is the collapsed preview: with more than 2 replies only the first
                // 2 are shown, so 5 replies at -1 show 2 rows plus a load-more row.
                if (commentBean.getPageNum() == -1 && commentBean.getSonComments().size() > 2) {
                    sonComments = commentBean.getSonComments().subList(0, 2);
                } else {
                    sonComments = commentBean.getSonComments();
                }
                for (int i = 0; i < sonComments.size(); i++) {
                    ItemBean itemBean = new ItemBean();
                    itemBean.setItem_type(AppConstants.COMMON_REFER_COMMENT);
                    itemBean.setObject(sonComments.get(i));
                    mCommonDetailsCommentReperAdapter.add(itemBean);
                }
                // A load-more row is added for the collapsed preview, or when the list holds
                // exactly full pages of 10, such as page 0 with 10 replies or page 1 with 20. At
                // -1 with 1 or 2 replies the target is 0, so nothing is added.
                if (commentBean.getPageNum() == -1 && commentBean.getSonComments().size() > 2) {
                    mCommonDetailsCommentReperAdapter.add(new ItemBean(AppConstants.COMMON_REFER_COMMENT_MORE));
                } else if (commentBean.getSonComments().size() == (commentBean.getPageNum() + 1) * 10) {
                    //表示请求完成，后面可能还有数据，添加阅读更多数据item
                    mCommonDetailsCommentReperAdapter.add(new ItemBean(AppConstants.COMMON_REFER_COMMENT_MORE));
                }

                // Only the load-more row reacts: it advances the page number (-1 becomes 0) and
                // requests that page of replies for this comment id, passing the parent row
                // position.
                mCommonDetailsCommentReperAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerViewHolder holder, int itemPosition) {
                        if (mCommonDetailsCommentReperAdapter.getItemViewType(itemPosition) == AppConstants.COMMON_REFER_COMMENT_MORE) {
                            commentBean.setPageNum(commentBean.getPageNum() + 1);
                            viewModel.requestCommentsListData(commentBean.getId(), commentBean.getPageNum() + "", 0, position);
                        }
                    }
                });
            }
        }
    }

}
