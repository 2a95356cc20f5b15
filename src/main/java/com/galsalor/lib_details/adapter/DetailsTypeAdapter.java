package com.galsalor.lib_details.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.adapter.view_holder.DetailsVideoViewHolder;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.databinding.ItemDetailsVideoBinding;
import com.galsalor.lib_common.utils.AudioPlayerInstance;
import com.galsalor.lib_common.utils.AudioRecordPlayerUtil;
import com.galsalor.lib_common.utils.DateFormatUtils;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_common.utils.RelativeNumberFormatTool;
import com.galsalor.lib_common.utils.font.FontSizeUtils;
import com.galsalor.lib_details.R;
import com.galsalor.lib_details.adapter.view_holder.DatailsRecommendedViewHolder;
import com.galsalor.lib_details.adapter.view_holder.DetailsArticleViewHolder;
import com.galsalor.lib_details.adapter.view_holder.DetailsImageViewHolder;
import com.galsalor.lib_details.bean.DetailsCommentBean;
import com.galsalor.lib_details.bean.DetailsCommentReferBean;
import com.galsalor.lib_details.bean.DetailsRecommendedBean;
import com.galsalor.lib_details.bean.PostCommentBean;
import com.galsalor.lib_details.bean.detail.BaseDetailBean;
import com.galsalor.lib_details.bean.detail.DetailsBean;
import com.galsalor.lib_details.bean.detail.DetailsNewsletterBean;
import com.galsalor.lib_details.float_layout.FloatingService;
import com.galsalor.lib_details.view_model.DetailsMainActivityViewModel;
import com.galsalor.res_details.databinding.ItemDetailsAdvertisementBinding;
import com.galsalor.res_details.databinding.ItemDetailsArticleBinding;
import com.galsalor.res_details.databinding.ItemDetailsAuthorBinding;
import com.galsalor.res_details.databinding.ItemDetailsCommentBinding;
import com.galsalor.res_details.databinding.ItemDetailsCommentTitleBinding;
import com.galsalor.res_details.databinding.ItemDetailsCopyrightBinding;
import com.galsalor.res_details.databinding.ItemDetailsGoodRecommendedBinding;
import com.galsalor.res_details.databinding.ItemDetailsHeadBinding;
import com.galsalor.res_details.databinding.ItemDetailsNotSubscribedBinding;
import com.galsalor.res_details.databinding.ItemDetailsRecommendedBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class DetailsTypeAdapter extends BaseRecyclerAdapter<ItemBean> {

    /**
     * Kept as a FragmentActivity, not just a Context, because the activity-scoped view model, the
     * overlay permission check and the video and image holders all need the activity itself.
     */
    private FragmentActivity activity;

    public DetailsTypeAdapter(FragmentActivity context) {
        super(context);
        activity = context;
        // Scoped to the activity, so this adapter gets the same view model instance as the
        // activity's other users. It must be set here, before any bind, because every holder reads
        // viewModel without a null check.
        viewModel = new ViewModelProvider(activity).get(DetailsMainActivityViewModel.class);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean bean, int position) {
        // Each branch casts to the holder class that onCreateViewHolder built for the same type,
        // so the two tables must stay in step or the cast throws ClassCastException. COMMENT_EMPTY
        // and COMMENT_MORE have no branch, so their rows show the layout as inflated. The three
        // title types share one holder.
        if (getItemViewType(position) == AppConstants.COMMON_DETAILS_TITLE) {
            ((DetailsHeadViewHolder) holder).initView(bean, position);
        } else if (getItemViewType(position) == AppConstants.COMMON_DETAILS_ARTICLE) {
            ((DetailsArticleViewHolder) holder).init(mContext, bean, position);
        } else if (getItemViewType(position) == AppConstants.COMMON_DETAILS_AUTHOR) {
            ((DetailsAuthorViewHolder) holder).initView(bean);
        } else if (getItemViewType(position) == AppConstants.COMMON_DETAILS_ADVERTISEMENT) {
            ((DetailsAdvertisementViewHolder) holder).initView(bean);
        } else if (getItemViewType(position) == AppConstants.COMMON_DETAILS_COMMENT_TITLE
                || getItemViewType(position) == AppConstants.COMMON_DETAILS_NEWS_TITLE
                || getItemViewType(position) == AppConstants.COMMON_DETAILS_RECOMMENDED_TITLE) {
            ((DetailsTitleViewHolder) holder).initView(position);
        } else if (getItemViewType(position) == AppConstants.COMMON_DETAILS_COMMENT) {
            ((DetailsCommentViewHolder) holder).initView(bean, position);
        } else if (getItemViewType(position) == AppConstants.COMMON_DETAILS_NEWS) {
            ((DetailsRecommendedViewHolder) holder).initView(bean);
        } else if (getItemViewType(position) == AppConstants.COMMON_DETAILS_COPYRIGHT) {
            ((DetailsCopyrightViewHolder) holder).initView(bean);
        } else if (getItemViewType(position) == AppConstants.COMMON_DETAILS_VIDEO) {
            ((DetailsVideoViewHolder) holder).init(activity, bean, position);
        } else if (getItemViewType(position) == 17) {
            ((DetailsImageViewHolder) holder).init(activity, bean, position);
        } else if (getItemViewType(position) == AppConstants.COMMON_DETAILS_RECOMMENDED) {
            ((DatailsRecommendedViewHolder) holder).init(mContext, bean, position);
        } else if (getItemViewType(position) == 18) {
            ((DetailsNotSubscribedViewHolder) holder).init(mContext, bean, position);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the types listed below get a holder here. Any other view type goes to the base
        // adapter's own onCreateViewHolder.
        BaseRecyclerViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);

        ViewDataBinding binding;
        switch (viewType) {
            //详情头部
            case AppConstants.COMMON_DETAILS_TITLE:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_details_head, parent, false);
                holder = new DetailsHeadViewHolder(binding);
                break;
            //文章
            case AppConstants.COMMON_DETAILS_ARTICLE:
                ItemDetailsArticleBinding articleBinding = DataBindingUtil.inflate(inflater, R.layout.item_details_article, parent, false);
                holder = new DetailsArticleViewHolder(articleBinding);
                break;
            //图片
            case 17:
                // Type 17 reuses the video item layout, but it gets DetailsImageViewHolder instead
                // of DetailsVideoViewHolder, and onInitView binds it with the activity.
                ItemDetailsVideoBinding imageBinding = DataBindingUtil.inflate(inflater, R.layout.item_details_video, parent, false);
                holder = new DetailsImageViewHolder(imageBinding);
                break;
            case AppConstants.COMMON_DETAILS_VIDEO:
                ItemDetailsVideoBinding videoBinding = DataBindingUtil.inflate(inflater, R.layout.item_details_video, parent, false);
                holder = new DetailsVideoViewHolder(videoBinding);
                break;
            case AppConstants.COMMON_DETAILS_ADVERTISEMENT:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_details_advertisement, parent, false);
                holder = new DetailsAdvertisementViewHolder(binding);
                break;
            //作者
            case AppConstants.COMMON_DETAILS_AUTHOR:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_details_author, parent, false);
                holder = new DetailsAuthorViewHolder(binding);
                break;
            //版权信息
            case AppConstants.COMMON_DETAILS_COPYRIGHT:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_details_copyright, parent, false);
                holder = new DetailsCopyrightViewHolder(binding);
                break;
            //未订阅
            case 18:
                ItemDetailsNotSubscribedBinding notSubscribedBinding = DataBindingUtil.inflate(inflater, R.layout.item_details_not_subscribed, parent, false);
                holder = new DetailsNotSubscribedViewHolder(notSubscribedBinding);
                break;
            //标题
            case AppConstants.COMMON_DETAILS_NEWS_TITLE:
            case AppConstants.COMMON_DETAILS_COMMENT_TITLE:
            case AppConstants.COMMON_DETAILS_RECOMMENDED_TITLE:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_details_comment_title, parent, false);
                holder = new DetailsTitleViewHolder(binding);
                break;
            case AppConstants.COMMON_DETAILS_COMMENT:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_details_comment, parent, false);
                holder = new DetailsCommentViewHolder(binding);
                break;
            case AppConstants.COMMON_DETAILS_COMMENT_EMPTY:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_details_comment_empty, parent, false);
                // A plain base holder, because onInitView has no branch for this type and the
                // layout needs no data.
                holder = new BaseRecyclerViewHolder<ViewDataBinding>(binding);
                break;
            case AppConstants.COMMON_DETAILS_NEWS:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_details_recommended, parent, false);
                holder = new DetailsRecommendedViewHolder(binding);
                break;
            case AppConstants.COMMON_DETAILS_RECOMMENDED:
                ItemDetailsGoodRecommendedBinding goodRecommendedBinding = DataBindingUtil.inflate(inflater, R.layout.item_details_good_recommended, parent, false);
                holder = new DatailsRecommendedViewHolder(goodRecommendedBinding);
                break;
            //加载更多
            case AppConstants.COMMON_DETAILS_COMMENT_MORE:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_comments_more, parent, false);
                // Plain holder as well. Loading more comments is not handled inside this adapter;
                // the row shows only its static layout.
                holder = new BaseRecyclerViewHolder<ViewDataBinding>(binding);
                break;
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    public interface OnCommentListener {
        /**
         * The callback receives the comment text, a list position and an int type.
         */
        void OnCommentCallback(String content, int position, int type);
    }

    //head标题
    class DetailsHeadViewHolder extends BaseRecyclerViewHolder<ViewDataBinding> {
        ItemDetailsHeadBinding mBinding;

        public DetailsHeadViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsHeadBinding) binding;
        }

        /**
         * Holds the bean from the latest bind so the read-aloud click listener, which runs later,
         * can pass its id to requestAudioUrl.
         */
        private BaseDetailBean detailsCommonBean;

        public void initView(ItemBean bean, int position) {
            // Font levels 0 to 3 set the title, byline and abstract sizes in sp. Any other value
            // leaves the sizes as they are, which on a recycled holder means the sizes from its
            // previous bind.
            switch (FontSizeUtils.getFontSize()) {
                //标准
                case 0:
                    mBinding.tvTitle.setTextSize(20);
                    mBinding.tvAuthorAddDate.setTextSize(10);
                    mBinding.tvAbstract.setTextSize(12);
                    break;
                //大
                case 1:
                    mBinding.tvTitle.setTextSize(22);
                    mBinding.tvAuthorAddDate.setTextSize(12);
                    mBinding.tvAbstract.setTextSize(14);
                    break;
                //特大
                case 2:
                    mBinding.tvTitle.setTextSize(24);
                    mBinding.tvAuthorAddDate.setTextSize(14);
                    mBinding.tvAbstract.setTextSize(16);
                    break;
                //超大
                case 3:
                    mBinding.tvTitle.setTextSize(26);
                    mBinding.tvAuthorAddDate.setTextSize(16);
                    mBinding.tvAbstract.setTextSize(18);
                    break;
            }

            if (bean.getObject() instanceof DetailsBean) {
                detailsCommonBean = (DetailsBean) bean.getObject();
                if (detailsCommonBean == null) {
                    itemView.setVisibility(View.GONE);
                    return;
                } else {
                    // Brings the row back if an earlier bind on this recycled holder hid it.
                    if (itemView.getVisibility() == View.GONE)
                        itemView.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(detailsCommonBean.getTitle()))
                        mBinding.tvTitle.setVisibility(View.GONE);
                    else mBinding.tvTitle.setText(detailsCommonBean.getTitle());

                    // The play URL is written into the view model on every bind. The read-aloud
                    // click compares it with the player's current path to decide whether to stop
                    // the old audio.
                    viewModel.setPlayUrl(detailsCommonBean.getAudioUrl());
                    // The read-aloud button shows only when getJurisdiction() is true. The same
                    // rule applies in the newsletter branch.
                    mBinding.ivRead.setVisibility(detailsCommonBean.getJurisdiction() ? View.VISIBLE : View.GONE);

                    // The byline is built in order: the optional label, then the author plus two
                    // spaces, then the time. With the label, author "abc" and time "t", it reads
                    // "<label>  abc  t". Any empty part is skipped.
                    StringBuffer headerString = new StringBuffer();

                    //原创标签
                    if (detailsCommonBean.getOriginalType() != null && detailsCommonBean.getOriginalType().equals("1")) {
                        headerString.append("经观原创  ");
                    }

                    //作者
                    if (!TextUtils.isEmpty(detailsCommonBean.getAuthor())) {
                        headerString.append(detailsCommonBean.getAuthor());
                        headerString.append("  ");
                    }
                    //发布时间
                    if (!TextUtils.isEmpty(detailsCommonBean.getTime())) {
                        headerString.append(detailsCommonBean.getTime());
                    }
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(headerString.toString());

                    // Colors only the first four characters, which is the label without its two
                    // trailing spaces. The original-type test is repeated so the span is set only
                    // when the label is really present; otherwise indices 0 to 4 would color
                    // author text, or throw if the string were shorter than four characters.
                    if (detailsCommonBean.getOriginalType() != null && detailsCommonBean.getOriginalType().equals("1")) {
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    mBinding.tvAuthorAddDate.setText(spannableString);
                    if (TextUtils.isEmpty(detailsCommonBean.getAbstractX()))
                        mBinding.rlAbstract.setVisibility(View.GONE);
                    else {
                        mBinding.rlAbstract.setVisibility(View.VISIBLE);

                        // The abstract may hold HTML markup, so it is rendered through
                        // Html.fromHtml instead of being shown as plain text. When it is empty,
                        // the whole abstract block is hidden.
                        Spanned result = Html.fromHtml(detailsCommonBean.getAbstractX());
                        mBinding.tvAbstract.setText(result);
                    }
                }
            } else if (bean.getObject() instanceof DetailsNewsletterBean) { //快讯

                // The newsletter branch writes a plain-string byline with no label and no color
                // span. It leaves the abstract block as it was.
                detailsCommonBean = (BaseDetailBean) bean.getObject();
                viewModel.setPlayUrl(detailsCommonBean.getAudioUrl());

                if (TextUtils.isEmpty(detailsCommonBean.getTitle()))
                    mBinding.tvTitle.setVisibility(View.GONE);
                else mBinding.tvTitle.setText(detailsCommonBean.getTitle());
                mBinding.ivRead.setVisibility(detailsCommonBean.getJurisdiction() ? View.VISIBLE : View.GONE);

                StringBuffer headerString = new StringBuffer();
                //作者
                if (!TextUtils.isEmpty(detailsCommonBean.getAuthor())) {
                    headerString.append(detailsCommonBean.getAuthor());
                    headerString.append("  ");
                }
                //发布时间
                if (!TextUtils.isEmpty(detailsCommonBean.getTime())) {
                    headerString.append(detailsCommonBean.getTime());
                }
                mBinding.tvAuthorAddDate.setText(headerString.toString());

            }

            mBinding.ivRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When the player already holds a different path than the current URL, it is
                    // stopped before the status check below.
                    if (!TextUtils.isEmpty(AudioPlayerInstance.getInstance().getPlayPath()) && !AudioPlayerInstance.getInstance().getPlayPath().equals(viewModel.getPlayUrl())) { //播放新地址
                        AudioPlayerInstance.getInstance().stopPlayer();
                    }
                    // If playback has not started or has completed, playback starts fresh. In
                    // every other status, changeAudioStatus toggles the current playback.
                    if (AudioPlayerInstance.getInstance().getAudioStatus() == AudioRecordPlayerUtil.RECORD_OR_PLAY_NO
                            || AudioPlayerInstance.getInstance().getAudioStatus() == AudioRecordPlayerUtil.RECORD_OR_PLAY_COMPLETE) {//未开始播放
                        //开启悬浮窗界面
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The floating window is offered only from API 23 (M) up. Without
                            // overlay permission, a toast is shown and the settings screen is
                            // opened through the view model's launcher. In both cases the code
                            // goes on to start audio below.
                            if (!Settings.canDrawOverlays(activity)) {
                                Toast.makeText(activity, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                                viewModel.getIntentActivityResultLauncher().launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName())));
                            } else {
                                //启动悬浮窗服务
                                Intent intent = new Intent(mContext, FloatingService.class);
                                // The cover is read from the view model and passed to
                                // FloatingService as the "cover" extra.
                                intent.putExtra("cover", viewModel.getAudioCover());
                                mContext.startService(intent);
                            }
                        }
                        // With no URL known, the view model is asked to fetch one using the
                        // current bean's id. Otherwise the player is initialised with the URL and
                        // started at once.
                        if (TextUtils.isEmpty(viewModel.getPlayUrl())) { //重新获取音频文件地址
                            viewModel.requestAudioUrl(detailsCommonBean.getId());
                        } else {
                            AudioPlayerInstance.getInstance().initAudio(viewModel.getPlayUrl());
                            AudioPlayerInstance.getInstance().startPlayer();
                        }
                    } else {
                        AudioPlayerInstance.getInstance().changeAudioStatus();
                    }
                }
            });

        }
    }

    //author作者头像，图片功能
    class DetailsAuthorViewHolder extends BaseRecyclerViewHolder<ViewDataBinding> {
        ItemDetailsAuthorBinding mBinding;

        public DetailsAuthorViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsAuthorBinding) binding;
        }


        private void initView(ItemBean bean) {

            // Only a DetailsBean row is shown. A null object or any other type collapses the row.
            DetailsBean detailsCommonBean = null;
            if (bean.getObject() instanceof DetailsBean) {
                detailsCommonBean = (DetailsBean) bean.getObject();
            }

            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (detailsCommonBean == null) {
                itemView.setVisibility(View.GONE);

                // Besides GONE, the layout params are set to 0x0 so the hidden row takes no space
                // in the list.
                param.height = 0;
                param.width = 0;
                itemView.setLayoutParams(param);
                return;
            }
            // Resets the same params object to wrap-content height and full width, because this
            // recycled holder may have been collapsed by an earlier bind.
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);

            String img = "";
            DetailsBean.AuthorObjectBean authorInfo = detailsCommonBean.getAuthorObject();
            if (authorInfo != null) {
                // The name is followed by one space and then every comma-separated tag, joined
                // with no separator. For name "abc" and tags "x,y" the result is "abc xy".
                StringBuffer nameString = new StringBuffer();
                nameString.append(authorInfo.getName());
                nameString.append(" ");
                if (!TextUtils.isEmpty(authorInfo.getTagName())) {
                    String[] tags = authorInfo.getTagName().split(",");
                    for (int i = 0; i < tags.length; i++)
                        nameString.append(tags[i]);
                }

                SpannableString spannableString = new SpannableString(nameString);
                // Both spans end at the name's length, so only the name is 16dip and bold while
                // the tags keep the default style.
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, authorInfo.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, authorInfo.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBinding.tvAuthorName.setText(spannableString);

                mBinding.tvDescribe.setText(authorInfo.getIntroduce());
                img = authorInfo.getImage();
            }
            // img stays "" when there is no author object, so ImageUtils is called with an empty
            // path.
            ImageUtils.setHeadImage(mContext, img, mBinding.ivHeader);

        }

    }

    //Advertisement 单张图片
    class DetailsAdvertisementViewHolder extends BaseRecyclerViewHolder<ViewDataBinding> {
        ItemDetailsAdvertisementBinding mBinding;

        public DetailsAdvertisementViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsAdvertisementBinding) binding;
        }

        private void initView(ItemBean bean) {

            ImageUtils.setImage(mContext, "", mBinding.ivAdvertisement);
        }

    }

    //版权信息
    class DetailsCopyrightViewHolder extends BaseRecyclerViewHolder<ViewDataBinding> {
        ItemDetailsCopyrightBinding mBinding;

        public DetailsCopyrightViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsCopyrightBinding) binding;
        }

        private void initView(ItemBean bean) {

            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) mBinding.getRoot().getLayoutParams();
            // A row with a null object is hidden and collapsed to 0x0. Any non-null object makes
            // the row visible, but the text is set only for a DetailsBean.
            if (bean.getObject() == null) {
                mBinding.getRoot().setVisibility(View.GONE);

                param.height = 0;
                param.width = 0;
                mBinding.getRoot().setLayoutParams(param);
                return;
            }
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mBinding.getRoot().setVisibility(View.VISIBLE);


            if (bean.getObject() instanceof DetailsBean) {
                DetailsBean item = (DetailsBean) bean.getObject();
                mBinding.tvCopyright.setText(item.getMsg());
            }
        }

    }

    //评论列表
    class DetailsCommentViewHolder extends BaseRecyclerViewHolder<ViewDataBinding> {
        ItemDetailsCommentBinding mBinding;
        /**
         * A new reply adapter is made on each bind that has replies, so replies from an earlier
         * bind never pile up in the nested list.
         */
        private DetailsCommentReperAdapter mCommonDetailsCommentReperAdapter;
        /**
         * Shared with the click listeners below, which read it when clicked, not when bound. If a
         * row's object is not a DetailsCommentBean, the field keeps the bean from the previous
         * bind.
         */
        DetailsCommentBean commentBean = null;

        public DetailsCommentViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsCommentBinding) binding;
        }

        private void initView(ItemBean bean, final int position) {

            if (bean.getObject() instanceof DetailsCommentBean) {
                commentBean = (DetailsCommentBean) bean.getObject();
            }

            //评论人头像
            ImageUtils.setHeadImage(mContext, "", mBinding.ivHeader);
            mBinding.tvName.setText(String.valueOf(commentBean.getNickName()));

            //评论
            mBinding.tvContent.setText(String.valueOf(commentBean.getContent()));
            //评论时间
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Long time = sf.parse(commentBean.getPublishedTime()).getTime();
                mBinding.tvData.setText(DateFormatUtils.getTimeStatus(time + ""));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //点赞数量
            mBinding.tvLikeCount.setText(RelativeNumberFormatTool.relativeNumberFormat(commentBean.getPraiseAmount(), "PY"));
            // The like counter is shown as selected when the praise state is 1.
            mBinding.tvLikeCount.setSelected(commentBean.getPraiseState() == 1);

            //评论
            mBinding.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回复评论
                    PostCommentBean postCommentBean = new PostCommentBean(commentBean, position, 0);

                    viewModel.getCommentBean().setValue(postCommentBean);
                }
            });

            //点赞数
            mBinding.tvLikeCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点赞和取消点赞
                    int likeCount = 0;
                    if (commentBean.getPraiseState() == 0) {
                        commentBean.setPraiseState(1);
                        likeCount = commentBean.getPraiseAmount() + 1;
                    } else {
                        commentBean.setPraiseState(0);
                        likeCount = commentBean.getPraiseAmount() - 1;
                    }
                    commentBean.setPraiseAmount(likeCount);
                    viewModel.requestLike(commentBean.getNewsId(), commentBean.getId(), commentBean.getPraiseState());
                    notifyItemChanged(position);
                }
            });


            //评论回复
            if (commentBean.getSonComments() != null && commentBean.getSonComments().size() != 0) {
                //回复显示
                mBinding.rvCommentRefer.setVisibility(View.VISIBLE);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mBinding.rvCommentRefer.setLayoutManager(linearLayoutManager);

                mCommonDetailsCommentReperAdapter = new DetailsCommentReperAdapter(activity);
                mCommonDetailsCommentReperAdapter.setmPosition(position);
                mBinding.rvCommentRefer.setAdapter(mCommonDetailsCommentReperAdapter);

                // When pageNum is -1 and there are more than two replies, only the first two are
                // shown. Otherwise every reply is listed. For example, 5 replies at pageNum -1
                // give 2 rows.
                List<DetailsCommentReferBean> sreferList = commentBean.getPageNum() == -1 && commentBean.getSonComments().size() > 2 ? commentBean.getSonComments().subList(0, 2) : commentBean.getSonComments();

                for (int i = 0; i < sreferList.size(); i++) {
                    ItemBean itemBean = new ItemBean();
                    itemBean.setItem_type(AppConstants.COMMON_REFER_COMMENT);
                    itemBean.setObject(sreferList.get(i));
                    mCommonDetailsCommentReperAdapter.add(itemBean);
                }

                // A "more" row is added in two cases: a preview at pageNum -1 with more than two
                // replies, or a reply count equal to (pageNum + 1) * 10, such as exactly 10 at
                // pageNum 0. At pageNum -1 with one or two replies the product is 0, so no "more"
                // row is added.
                if (commentBean.getPageNum() == -1 && commentBean.getSonComments().size() > 2) //显示更多
                    mCommonDetailsCommentReperAdapter.add(new ItemBean(AppConstants.COMMON_REFER_COMMENT_MORE));
                else if (commentBean.getSonComments().size() == (commentBean.getPageNum() + 1) * 10)
                    //显示更多
                    mCommonDetailsCommentReperAdapter.add(new ItemBean(AppConstants.COMMON_REFER_COMMENT_MORE));

                mCommonDetailsCommentReperAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerViewHolder holder, int replyPosition) {
                        if (mCommonDetailsCommentReperAdapter.getItemViewType(replyPosition) == AppConstants.COMMON_REFER_COMMENT_MORE) {

                            // The page is bumped before the request, so the first tap after the
                            // preview moves -1 to 0 and asks for page "0".
                            commentBean.setPageNum(commentBean.getPageNum() + 1);
                            // Finds the comment title row's index in this adapter's list. It is
                            // passed with the comment's own position so the view model can find
                            // where the new replies belong.
                            int parentPosition = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_COMMENT_TITLE, getList());
                            //加载对应评论下的一级回复
                            viewModel.requestCommentsListData(commentBean.getId(), commentBean.getPageNum() + "", parentPosition, position);

                        }
                    }
                });
            } else { //不显示回复
                // Hides the nested list when there are no replies.
                mBinding.rvCommentRefer.setVisibility(View.GONE);
            }

        }

    }

    //标题
    class DetailsTitleViewHolder extends BaseRecyclerViewHolder<ViewDataBinding> {
        ItemDetailsCommentTitleBinding mBinding;

        public DetailsTitleViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsCommentTitleBinding) binding;
        }

        private void initView(int position) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) mBinding.getRoot().getLayoutParams();
            // A null object collapses the title row. Otherwise the object is cast to String, so a
            // non-String object throws ClassCastException. Unlike the author row, this branch
            // applies the restored params with setLayoutParams.
            if (getItem(position).getObject() == null) {
                mBinding.getRoot().setVisibility(View.GONE);

                param.height = 0;
                param.width = 0;
                mBinding.getRoot().setLayoutParams(param);
                return;
            }
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mBinding.getRoot().setVisibility(View.VISIBLE);

            mBinding.getRoot().setLayoutParams(param);

            // The text comes from the row's object and not from the view type, so all three title
            // types show whatever string their row carries.
            String name = (String) getItem(position).getObject();
            mBinding.tvName.setText(String.valueOf(name));

        }

    }

    //相关阅读
    class DetailsRecommendedViewHolder extends BaseRecyclerViewHolder<ViewDataBinding> {
        ItemDetailsRecommendedBinding mBinding;

        public DetailsRecommendedViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsRecommendedBinding) binding;
        }

        private void initView(ItemBean bean) {
            // Rows whose object is not a DetailsRecommendedBean leave the title and image from the
            // holder's previous bind.
            if (bean.getObject() instanceof DetailsRecommendedBean) {

                DetailsRecommendedBean recommendedBean = (DetailsRecommendedBean) bean.getObject();

                mBinding.tvRecommendedTitle.setText(recommendedBean.getTitle());
                ImageUtils.setRoundCornerImage(mContext, recommendedBean.getImage(), mBinding.ivHeader);
            }

        }
    }


    /**
     * Set in the constructor and read by every inner holder, which works because they are inner
     * classes of this adapter.
     */
    DetailsMainActivityViewModel viewModel;

    @Override
    public int getItemViewType(int position) {
        // The row's own item type is the view type, so the AppConstants values and the bare values
        // 17 and 18 used in both dispatch tables must match what the rows carry.
        return getItem(position).getItem_type();
    }


}
