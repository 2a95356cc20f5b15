/*
 * Binds the nested reply list under one comment, with reply rows built from
 * DetailsCommentReferBean and a load-more row that has no binding code. Reply text is a coloured
 * author name, optionally followed by a second coloured name, then the content. Reply and like
 * clicks go to the activity-scoped DetailsMainActivityViewModel. The parent comment's row position
 * must be set with setmPosition before clicks occur, since reply posts carry it.
 */
package com.galsalor.lib_details.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.utils.DateFormatUtils;
import com.galsalor.lib_common.utils.RelativeNumberFormatTool;
import com.galsalor.lib_details.R;
import com.galsalor.lib_details.bean.DetailsCommentReferBean;
import com.galsalor.lib_details.bean.PostCommentBean;
import com.galsalor.lib_details.view_model.DetailsMainActivityViewModel;
import com.galsalor.res_details.databinding.ItemDetailsCommentReferBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DetailsCommentReperAdapter extends BaseRecyclerAdapter<ItemBean> {
    /**
     * Row position of the parent comment in the outer list, not of a reply; it stays 0 until set.
     */
    private int mPosition;
    DetailsMainActivityViewModel viewModel;

    public void setmPosition(int position) {
        mPosition = position;
    }

    public DetailsCommentReperAdapter(FragmentActivity activity) {
        super(activity);
        // Same activity-scoped instance that the outer comment adapter uses.
        viewModel = new ViewModelProvider(activity).get(DetailsMainActivityViewModel.class);
    }


    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean bean, int position) {
        // Load-more rows only show a layout; their clicks are handled by the listener the parent
        // adapter sets.
        if (getItemViewType(position) == AppConstants.COMMON_REFER_COMMENT) {
            DetailsReferCommentViewHolder viewHolder = (DetailsReferCommentViewHolder) holder;
            viewHolder.initView(bean, position);

        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        BaseRecyclerViewHolder holder = null;
        ViewDataBinding binding;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Only the two types the parent adapter puts into this list are created here.
        switch (itemType) {
            case AppConstants.COMMON_REFER_COMMENT_MORE:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_refer_comments_more, parent, false);
                holder = new ReferCommentMore(binding);
                break;
            case AppConstants.COMMON_REFER_COMMENT:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_details_comment_refer, parent, false);
                holder = new DetailsReferCommentViewHolder(binding);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return (getItem(position)).getItem_type();
    }


    class DetailsReferCommentViewHolder extends BaseRecyclerViewHolder {
        ItemDetailsCommentReferBinding mBinding;
        /**
         * Keeps the bean from the latest bind; a non-reply object leaves it unchanged, and if no
         * reply bean was ever bound the bind stops early.
         */
        DetailsCommentReferBean detailsCommentReferBean = null;

        public DetailsReferCommentViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsCommentReferBinding) binding;
        }

        private void initView(ItemBean bean, int position) {
            Object object = bean.getObject();
            if (object instanceof DetailsCommentReferBean) {
                detailsCommentReferBean = (DetailsCommentReferBean) object;
            }
            if (detailsCommentReferBean == null) {
                return;
            }
            mBinding.tvLikeCount.setText(RelativeNumberFormatTool.relativeNumberFormat(detailsCommentReferBean.getPraiseAmount(), "PY"));
            mBinding.tvLikeCount.setSelected(detailsCommentReferBean.getPraiseState() == 1 ? true : false);
            StringBuffer buffer = new StringBuffer();
            Long time = null;
            // Same parse as the outer adapter: local time to epoch milliseconds, then a relative
            // label; a parse failure leaves the time view unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(detailsCommentReferBean.getPublishedTime());
                time = date.getTime();
                mBinding.tvData.setText(DateFormatUtils.getTimeStatus(String.valueOf(time)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Level "1" shows both names joined by a two-character reply word; any other level
            // shows only the author name and a colon.
            if (detailsCommentReferBean.getLevel().equals("1")) {
                StringBuffer text = buffer.append(detailsCommentReferBean.getAname()).append("回复").append(detailsCommentReferBean.getBname())
                        .append(":").append(detailsCommentReferBean.getContent());
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                // Span offsets use String.valueOf lengths, which match how StringBuffer appends a
                // null name as "null". With Aname "Li" and Bname "Wang", the reply word sits at
                // 2..4 and "Wang" at 4..8, so the spans cover 0..2 and 4..8.
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.details_name)),
                        0, String.valueOf(detailsCommentReferBean.getAname()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.details_name)),
                        String.valueOf(detailsCommentReferBean.getAname()).length() + 2,
                        String.valueOf(detailsCommentReferBean.getAname()).length() + 2 + String.valueOf(detailsCommentReferBean.getBname()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBinding.tvContent.setText(ssb);
            } else {
                StringBuffer text = buffer.append(detailsCommentReferBean.getAname()).append(":").append(detailsCommentReferBean.getContent());
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                // This span also covers the colon: with Aname "Li" it colours 0..3.
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.details_name)),
                        0, String.valueOf(detailsCommentReferBean.getAname()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBinding.tvContent.setText(ssb);

            }
            mBinding.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flag 1 marks a reply row, against 0 from top-level rows, and mPosition
                    // points at the parent comment rather than at this reply.
                    PostCommentBean postCommentBean = new PostCommentBean(detailsCommentReferBean,mPosition,1);
                    viewModel.getCommentBean().setValue(postCommentBean);

                }
            });
            mBinding.tvLikeCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles state and count on the bean, sends the like and redraws the row. For
                    // example, 3 with state 0 becomes 4 with state 1.
                    int likeCount = 0;
                    if (detailsCommentReferBean.getPraiseState() == 0) {
                        detailsCommentReferBean.setPraiseState(1);
                        likeCount = detailsCommentReferBean.getPraiseAmount() + 1;
                    } else {
                        likeCount = detailsCommentReferBean.getPraiseAmount() - 1;
                        detailsCommentReferBean.setPraiseState(0);
                    }
                    detailsCommentReferBean.setPraiseAmount(likeCount);
                    viewModel.requestLike(detailsCommentReferBean.getNewsId(), detailsCommentReferBean.getId(), detailsCommentReferBean.getPraiseState());
                    // This position is the reply's place within the nested list, captured at bind
                    // time.
                    notifyItemChanged(position);

                }
            });


        }
    }

    /**
     * Holder for the load-more row, which has no content to bind.
     */
    class ReferCommentMore extends BaseRecyclerViewHolder {

        public ReferCommentMore(ViewDataBinding binding) {
            super(binding);
        }
    }

}
