/*
 * Shows one article, or a short news item when the view model's type is "1", as a single
 * RecyclerView of typed rows. The rows start as empty placeholders and are then filled, inserted
 * or removed as the view model's LiveData results arrive. Each result is a map whose "success" key
 * carries the payload; anything else is treated as a failure. Most handlers find a row by its item
 * type through ItemUtil.getIndex rather than by a fixed position, so that insertions and removals
 * elsewhere do not break later lookups. initRecycleriew reads the comment switch that initData
 * sets, so initData has to run before initView. A virtual-pay event from EventBus reloads the
 * page.
 */
package com.galsalor.lib_details.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.bean.event.VirtualPayEvent;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IBuyService;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.provider.api.ISharedService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_common.utils.SPUtils;
import com.galsalor.lib_common.utils.StatusBarUtils;
import com.galsalor.lib_common.utils.StringUtil;
import com.galsalor.lib_common.utils.SystemCheckUtils;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_common.utils.font.FontSizeUtils;
import com.galsalor.lib_common.utils.view_model_utils.ViewModelBus;
import com.galsalor.lib_common.view.video.VideoUtil;
import com.galsalor.lib_details.adapter.DetailsTypeAdapter;
import com.galsalor.lib_details.bean.DetailsCommentBean;
import com.galsalor.lib_details.bean.DetailsCommentReferBean;
import com.galsalor.lib_details.bean.DetailsCommentResult;
import com.galsalor.lib_details.bean.DetailsGoodRecommendedBean;
import com.galsalor.lib_details.bean.DetailsRecommendedBean;
import com.galsalor.lib_details.bean.DetailsSharedInfo;
import com.galsalor.lib_details.bean.PostCommentBean;
import com.galsalor.lib_details.bean.detail.BaseDetailBean;
import com.galsalor.lib_details.bean.detail.DetailsBean;
import com.galsalor.lib_details.bean.detail.DetailsNewsletterBean;
import com.galsalor.lib_details.dialog.FontSizeDialog;
import com.galsalor.lib_details.float_layout.FloatingService;
import com.galsalor.lib_details.view_model.DetailsMainActivityViewModel;
import com.galsalor.res_details.R;
import com.galsalor.res_details.databinding.ActivityDetailsMainBinding;
import com.jhzl.configer.AppValueService;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;

import io.github.prototypez.appjoint.AppJoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章详情页
 */
public class DetailsMainActivity extends MBaseActivity<ActivityDetailsMainBinding, DetailsMainActivityViewModel> {

    public static final String mTag = DetailsMainActivity.class.getSimpleName();

    /**
     * Holds every row of the page. Observers mutate its list and then call the matching notify
     * method, so the list and the RecyclerView stay in step.
     */
    private DetailsTypeAdapter mDetailsAdapter;

    /**
     * Kept as a field so that the comment handlers can scroll a given row to the top with
     * scrollToPositionWithOffset.
     */
    LinearLayoutManager linearLayoutManager;

    /**
     * Comment switch from the main service. With "1", the comment rows are built and managed. With
     * "0", sending shows a toast and comment-list results are ignored. Any value other than "1"
     * hides the input box and the comment button.
     */
    String comment;

    /**
     * A new dialog is created on every click of the menu icon; the field only holds the latest
     * one.
     */
    private FontSizeDialog fontSizeDialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_details_main;
    }

    @Override
    protected void initData() {
        // The isRegistered check avoids the exception EventBus throws on a second register of the
        // same subscriber. onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent() != null) {
            // Must happen before initView, because initRecycleriew and refershData branch on
            // viewModel.getType().
            viewModel.setIntent(getIntent());
        }
        IMainService mainService = JGServiceFactory.getInstance().getService(IMainService.class);
        // Read here, once per activity, and used by the row building, the send action and every
        // comment observer below.
        comment = mainService.getSwitch("comment");
        // Publishes the share LiveData under SHAREDOBSERVER, so code holding that key reaches the
        // same object that the share observer in onListener watches.
        ViewModelBus.getInstance().putObserver(AppConstants.SHAREDOBSERVER, viewModel.getShared());

        // Lets the view model start an intent whose result comes back to the callback registered
        // below.
        viewModel.setIntentActivityResultLauncher(intentActivityResultLauncher);
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. On return, FloatingService is started only on API 23 or higher, and
     * only if overlay permission is now granted; otherwise the result is ignored.
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (Settings.canDrawOverlays(mContext)) {
                            Intent intent = new Intent(mContext, FloatingService.class);//悬浮窗
                            // The audio cover taken from the view model at return time is handed
                            // to the floating service as the "cover" extra.
                            intent.putExtra("cover", viewModel.getAudioCover());
                            mContext.startService(intent);
                        }
                    }
                }
            });

    @Override
    protected void initView() {
        // Navigation and rows must exist before the first load: refershData and every observer
        // work on mDetailsAdapter.
        initNavigation();
        initRecycleriew();
        // onRefresh fires only on a user pull, so the first load turns the spinner on by hand. The
        // details and newsletter observers turn it off on any result, failures included.
        dataBinding.srlLayout.setRefreshing(true);
        // The shared video helper is initialised before the first request, so a video row bound
        // from the first result finds it ready.
        VideoUtil.getInstance().init(mContext);
        refershData();
        // App types 3 and 4 get a white background on admParent; every other type keeps the
        // layout's background.
        if (AppJoint.service(AppValueService.class).getAppType() == 3
                || AppJoint.service(AppValueService.class).getAppType() == 4) {
            dataBinding.admParent.setBackgroundColor(Color.WHITE);
        }
    }

    private void initRecycleriew() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dataBinding.rvDetails.setLayoutManager(linearLayoutManager);
        mDetailsAdapter = new DetailsTypeAdapter(this);
        dataBinding.rvDetails.setAdapter(mDetailsAdapter);

        // Type "1" gets only a title, a type 17 row at index 1 and an article row, and the bottom
        // menu bar is hidden.
        if (viewModel.getType().equals("1")) {
            dataBinding.llMenu.setVisibility(View.GONE);
            ItemBean newsletter_title = new ItemBean();
            newsletter_title.setItem_type(AppConstants.COMMON_DETAILS_TITLE);
            mDetailsAdapter.add(newsletter_title);

            ItemBean newsletter = new ItemBean();
            newsletter.setItem_type(17);
            mDetailsAdapter.add(newsletter);

            ItemBean newsletter_content = new ItemBean();
            newsletter_content.setItem_type(AppConstants.COMMON_DETAILS_ARTICLE);
            mDetailsAdapter.add(newsletter_content);
        } else {
            ItemBean title = new ItemBean();
            title.setItem_type(AppConstants.COMMON_DETAILS_TITLE);
            mDetailsAdapter.add(title);

            ItemBean item_type_cover = new ItemBean();
            item_type_cover.setItem_type(AppConstants.COMMON_DETAILS_VIDEO);
            mDetailsAdapter.add(item_type_cover);

            ItemBean item_details = new ItemBean();
            item_details.setItem_type(AppConstants.COMMON_DETAILS_ARTICLE);
            mDetailsAdapter.add(item_details);

            ItemBean item_lable = new ItemBean();
            item_lable.setItem_type(AppConstants.COMMON_DETAILS_AUTHOR);
            mDetailsAdapter.add(item_lable);

            // With comments on, a comment header and an empty-comment placeholder follow the
            // author row. The comment-list observer later replaces the placeholder with real
            // comments.
            if (comment.equals("1")) {
                ItemBean item_comment = new ItemBean();
                item_comment.setItem_type(AppConstants.COMMON_DETAILS_COMMENT_TITLE);
                mDetailsAdapter.add(item_comment);
                ItemBean item_comment_exist = new ItemBean();
                item_comment_exist.setItem_type(AppConstants.COMMON_DETAILS_COMMENT_EMPTY);
                mDetailsAdapter.add(item_comment_exist);
            }else {
                // INVISIBLE keeps the input's space in the layout, while GONE removes the comment
                // button's space.
                dataBinding.etInput.setVisibility(View.INVISIBLE);
                dataBinding.btnComment.setVisibility(View.GONE);
            }

            // The two section headers start with no object. The recommendation observers set their
            // object to a label on success, or back to null on failure or an empty list.
            ItemBean item_lable_title = new ItemBean();
            item_lable_title.setItem_type(AppConstants.COMMON_DETAILS_NEWS_TITLE);
            mDetailsAdapter.add(item_lable_title);
            ItemBean item_recommen_good = new ItemBean();
            item_recommen_good.setItem_type(AppConstants.COMMON_DETAILS_RECOMMENDED_TITLE);
            mDetailsAdapter.add(item_recommen_good);
            ItemBean item_recommend = new ItemBean();
            item_recommend.setItem_type(AppConstants.COMMON_DETAILS_COPYRIGHT);
            mDetailsAdapter.add(item_recommend);

        }

    }

    /**
     * Used for the first load, a pull to refresh and a payment event. The newsletter path only
     * re-requests.
     */
    private void refershData() {
        if (viewModel.getType().equals("1")) {
            viewModel.requestNewsletterInfo();
        } else {
            // The old comment rows are cleared first; otherwise the next comment-list result would
            // insert its comments beside the ones already shown.
            ItemUtil.clearCurrentList(AppConstants.COMMON_DETAILS_COMMENT,
                    mDetailsAdapter.getList());//清除数据
            mDetailsAdapter.notifyDataSetChanged();
            viewModel.requestNewsDetailsData();
        }
    }

    /**
     * Turns the top-bar menu icon into the font-size button at 20 by 15 dp. The title is hidden
     * when the intent has no "title" extra, and the details observer shows it again with the
     * loaded title.
     */
    private void initNavigation() {
        dataBinding.include.ivMenu.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            dataBinding.include.tvTitle.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams icon_vip = dataBinding.include.ivMenu.getLayoutParams();
        icon_vip.width = DensityUtil.dip2px(mContext, 20);
        icon_vip.height = DensityUtil.dip2px(mContext, 15);
        dataBinding.include.ivMenu.setLayoutParams(icon_vip);
        dataBinding.include.ivMenu.
                setImageResource(R.mipmap.icon_font);
        ImageUtils.setImage(mContext, R.mipmap.icon_font,
                dataBinding.include.ivMenu);
        dataBinding.include.line.setVisibility(View.GONE);
    }

    @Override
    protected void onListener() {
        // Only IME_ACTION_SEND is handled. Every path returns false, so the action is never marked
        // as consumed.
        dataBinding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {//发送
                    if (comment.equals("0")) {
                        ToastUtil.showToast("暂不支持评论！");
                        return false;
                    }

                    // Blank input sends nothing, and the keyboard stays as it is.
                    if (StringUtil.isEmpty(dataBinding.etInput.getText())) {
                        return false;
                    }
                    // A reply target that is set means this is a reply, and its comment id goes
                    // out as reviewId; with no target, reviewId stays null and the post is a
                    // top-level comment. The text is not cleared here, because the post-result
                    // observer reads it again to build the local row.
                    PostCommentBean postCommentBean = viewModel.getCommentBean().getValue();
                    String reviewId = null;
                    if (postCommentBean != null) {
                        reviewId = postCommentBean.getCommentBean().getId();
                    }
                    viewModel.requestComment(dataBinding.etInput.getText().toString(), reviewId);
                }
                return false;
            }
        });

        // Every new reply target (not the clearing after a post) focuses the input and forces the soft keyboard open.
        viewModel.getCommentBean().observe(this, new Observer<PostCommentBean>() {
            @Override
            public void onChanged(PostCommentBean commentBean) {
                // Null is the value set after every successful post, so this return keeps the
                // keyboard from popping up again.
                if (commentBean == null) return;
                dataBinding.etInput.requestFocus();
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  // 得到InputMethodManager的实例
                inputMethodManager.showSoftInput(dataBinding.etInput, InputMethodManager.SHOW_FORCED);
            }
        });

        //下拉刷新，重新加载整个列表数据
        dataBinding.srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refershData();
            }
        });

        //获取新闻详情
        viewModel.getDetailsResult().observe(this, map -> {
            // Any emission stops the spinner, but only a map with a "success" key changes rows; a
            // failure leaves the current rows as they are.
            dataBinding.srlLayout.setRefreshing(false);
            if (map.containsKey("success")) {
                DetailsBean detailsBean = map.get("success");
                // A null article removes the title, article and video rows. Each index is looked
                // up after the previous removal, because a removal shifts the rows below it.
                // Example: title 0, video 1, article 2 becomes video 0, article 1 after the first
                // removal, so the article is then found at 1.
                if (detailsBean == null) {
                    int title_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_TITLE, mDetailsAdapter.getList());
                    mDetailsAdapter.removed(title_index);
                    int details_index =
                            ItemUtil.getIndex(AppConstants.COMMON_DETAILS_ARTICLE, mDetailsAdapter.getList());
                    mDetailsAdapter.removed(details_index);
                    int cover_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_VIDEO,
                            mDetailsAdapter.getList());
                    mDetailsAdapter.removed(cover_index);
                    return;
                }

                // State 1 shows the like and collect buttons as selected; any other value shows
                // them unselected. The click handlers below flip these same fields.
                dataBinding.btnLike.setSelected(detailsBean.getPraiseState() == 1);
                dataBinding.btnCollection.setSelected(detailsBean.getCollectionState() == 1
                );

                dataBinding.include.tvTitle.setText(detailsBean.getTitle());
                dataBinding.include.tvTitle.setVisibility(View.VISIBLE);

                int title_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_TITLE,
                        mDetailsAdapter.getList());
                // The article object is attached to the title row and redrawn; the article row
                // gets the same object further down.
                mDetailsAdapter.getItem(title_index).setObject(detailsBean);
                mDetailsAdapter.notifyItemChanged(title_index);

                //是音频就隐藏掉视频的控件
                if (TextUtils.isEmpty(detailsBean.getFileId())) {
                    // With no file id, the video row is removed. The type 17 row is then kept and
                    // filled only when the article has an image: it is updated if present, or
                    // inserted at index 1, right after the title. With no image it is removed.
                    int videoIndex = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_VIDEO,
                            mDetailsAdapter.getList());
                    if (videoIndex != -1) {
                        mDetailsAdapter.removed(videoIndex);
                    }
                    if (TextUtils.isEmpty(detailsBean.getImage())) {
                        int voice_index = ItemUtil.getIndex(17,
                                mDetailsAdapter.getList());
                        if (voice_index != -1) {
                            mDetailsAdapter.removed(voice_index);
                        }
                    } else {
                        int voice_index = ItemUtil.getIndex(17,
                                mDetailsAdapter.getList());
                        if (voice_index != -1) {
                            mDetailsAdapter.getItem(voice_index).setObject(detailsBean);
                            mDetailsAdapter.notifyItemChanged(voice_index);
                        } else {
                            ItemBean item_type_voice = new ItemBean();
                            item_type_voice.setObject(detailsBean);
                            item_type_voice.setItem_type(17);
                            mDetailsAdapter.add(1, item_type_voice);
                        }
                    }
                } else {
                    // With a file id, the video row is updated, or reinserted at index 1 when an
                    // earlier load had removed it. This restores the order title, video, article.
                    int video_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_VIDEO,
                            mDetailsAdapter.getList());
                    if (video_index != -1) {
                        mDetailsAdapter.getItem(video_index).setObject(detailsBean);
                        mDetailsAdapter.notifyItemChanged(video_index);
                    } else {
                        ItemBean item_type_video = new ItemBean();
                        item_type_video.setObject(detailsBean);
                        item_type_video.setItem_type(AppConstants.COMMON_DETAILS_VIDEO);
                        mDetailsAdapter.add(1, item_type_video);
                    }

                }

                // Filled after the media rows have been inserted or removed, so that this lookup
                // sees the article's index after those changes.
                int details_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_ARTICLE,
                        mDetailsAdapter.getList());
                mDetailsAdapter.getItem(details_index).setObject(detailsBean);
                mDetailsAdapter.notifyItemChanged(details_index);


                if (detailsBean.getJurisdiction() == false) {

                    if (ItemUtil.getIndex(18,
                            mDetailsAdapter.getList()) == -1) {
                        ItemBean item_type_richs_box = new ItemBean();
                        item_type_richs_box.setItem_type(18);
                        item_type_richs_box.setObject(detailsBean);
                        mDetailsAdapter.add(item_type_richs_box);
                    }

                    if (ItemUtil.getIndex(AppConstants.COMMON_DETAILS_AUTHOR,
                            mDetailsAdapter.getList()) != -1) {
                        // The index is looked up again rather than reused, which is the same
                        // lookup the condition just made.
                        mDetailsAdapter.removed(ItemUtil.getIndex(AppConstants.COMMON_DETAILS_AUTHOR,
                                mDetailsAdapter.getList()));
                    }

                    //只有在开通评论的时候才管理评论的增删
                    if (comment.equals("1") ) {

                        if (ItemUtil.getIndex(AppConstants.COMMON_DETAILS_COMMENT_TITLE,
                                mDetailsAdapter.getList()) != -1) {
                            mDetailsAdapter.removed(ItemUtil.getIndex(AppConstants.COMMON_DETAILS_COMMENT_TITLE,
                                    mDetailsAdapter.getList()));
                        }

                        if (ItemUtil.getIndex(AppConstants.COMMON_DETAILS_COMMENT_EMPTY,
                                mDetailsAdapter.getList()) != -1) {
                            mDetailsAdapter.removed(ItemUtil.getIndex(AppConstants.COMMON_DETAILS_COMMENT_EMPTY,
                                    mDetailsAdapter.getList()));
                        }

                    }

                    return;
                } else {
                    // When getJurisdiction is true, any type 18 row left from an earlier load is
                    // removed. Then comments, recommended goods and related news are requested;
                    // each result lands in its own observer below.
                    if (ItemUtil.getIndex(18,
                            mDetailsAdapter.getList()) != -1) {
                        mDetailsAdapter.removed(ItemUtil.getIndex(18,
                                mDetailsAdapter.getList()));
                    }

                    // Requested with 0 and 3. The comment-list observer adds the "more comments"
                    // footer only when three or more comments come back.
                    viewModel.requestDateilsCommentsData(0, 3);
                    viewModel.requestNewsDetailsRecommended();
                    viewModel.requestRelevantRecommended();//相关新闻
                }

                // The author row is updated, or reinserted right after the article row when a
                // no-access load had removed it. Example: article at 2 puts the new author row at
                // 3.
                int lable_index =
                        ItemUtil.getIndex(AppConstants.COMMON_DETAILS_AUTHOR, mDetailsAdapter.getList());
                if (lable_index != -1) {
                    mDetailsAdapter.getItem(lable_index).setObject(detailsBean);
                    mDetailsAdapter.notifyItemChanged(lable_index);
                } else {
                    ItemBean item_details_lable = new ItemBean();
                    item_details_lable.setItem_type(AppConstants.COMMON_DETAILS_AUTHOR);
                    item_details_lable.setObject(detailsBean);
                    mDetailsAdapter.add(ItemUtil.getIndex(AppConstants.COMMON_DETAILS_ARTICLE,
                            mDetailsAdapter.getList()) + 1, item_details_lable);
                }
                // The comment header removed in the no-access branch comes back after row 4 too.
                if (comment.equals("1") && ItemUtil.getIndex(AppConstants.COMMON_DETAILS_COMMENT_TITLE, mDetailsAdapter.getList()) == -1) {
                    mDetailsAdapter.add(ItemUtil.getIndex(AppConstants.COMMON_DETAILS_AUTHOR, mDetailsAdapter.getList()) + 1, new ItemBean(AppConstants.COMMON_DETAILS_COMMENT_TITLE));
                }
                int footer_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_COPYRIGHT,
                        mDetailsAdapter.getList());
                if (footer_index != -1) {
                    mDetailsAdapter.getItem(footer_index).setObject(detailsBean);
                    mDetailsAdapter.notifyItemChanged(footer_index);
                } else {
                    ItemBean item_recommen_good = new ItemBean();
                    item_recommen_good.setItem_type(AppConstants.COMMON_DETAILS_COPYRIGHT);
                    mDetailsAdapter.add(item_recommen_good);
                }
            }

        });

        //获取新闻快讯详情
        viewModel.getNewsletterResult().observe(this, map -> {
            // Like the details observer, any result ends the refresh spinner.
            dataBinding.srlLayout.setRefreshing(false);
            if (map.containsKey("success")) {
                DetailsNewsletterBean newsletterBean = map.get("success");
                // A null newsletter drops the title row and then the content row, looking up the
                // second index after the first removal, unless an earlier load dropped them.
                if (newsletterBean == null) {
                    if (ItemUtil.getIndex(AppConstants.COMMON_DETAILS_TITLE, mDetailsAdapter.getList()) == -1) return;
                    int newsletter_title_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_TITLE, mDetailsAdapter.getList());
                    mDetailsAdapter.removed(newsletter_title_index);
                    int newsletter_lable_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_ARTICLE, mDetailsAdapter.getList());
                    mDetailsAdapter.removed(newsletter_lable_index);
                    return;
                }
                dataBinding.include.tvTitle.setText(newsletterBean.getTitle());
                // The rows that a failed or empty load dropped come back before they are filled.
                if (ItemUtil.getIndex(AppConstants.COMMON_DETAILS_TITLE, mDetailsAdapter.getList()) == -1) {
                    // Inserting the title at 0 shifts the type 17 row to 1, so inserting the
                    // article at 2 restores title, 17, article. Example: [17] becomes [title, 17]
                    // and then [title, 17, article]. This relies on the type 17 row still being
                    // present.
                    mDetailsAdapter.add(0, new ItemBean(AppConstants.COMMON_DETAILS_TITLE));
                    mDetailsAdapter.add(2, new ItemBean(AppConstants.COMMON_DETAILS_ARTICLE));
                }
                int title_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_TITLE,
                        mDetailsAdapter.getList());
                mDetailsAdapter.getItem(title_index).setObject(newsletterBean);
                mDetailsAdapter.notifyItemChanged(title_index);
                // The type 17 row is filled with the same newsletter object; this observer never
                // removes it.
                int details_index = ItemUtil.getIndex(17, mDetailsAdapter.getList());
                mDetailsAdapter.getItem(details_index).setObject(newsletterBean);
                mDetailsAdapter.notifyItemChanged(details_index);
                int details_content_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_ARTICLE, mDetailsAdapter.getList());
                mDetailsAdapter.getItem(details_content_index).setObject(newsletterBean);
                mDetailsAdapter.notifyItemChanged(details_content_index);
                // Newsletters only toggle the type 18 row by access. Unlike articles, they request
                // no comments or recommendations.
                if (newsletterBean.getJurisdiction() == false) {
                    if (ItemUtil.getIndex(18, mDetailsAdapter.getList()) == -1) {
                        ItemBean item_type_richs_box = new ItemBean();
                        item_type_richs_box.setItem_type(18);
                        item_type_richs_box.setObject(newsletterBean);
                        mDetailsAdapter.add(item_type_richs_box);
                    }
                } else {
                    if (ItemUtil.getIndex(18, mDetailsAdapter.getList()) != -1) {
                        mDetailsAdapter.removed(ItemUtil.getIndex(18, mDetailsAdapter.getList()));
                    }
                }
            } else {
                // A failed load drops the title and article rows the same way a null newsletter
                // does, and the early return covers the case where they are already gone.
                if (ItemUtil.getIndex(AppConstants.COMMON_DETAILS_TITLE, mDetailsAdapter.getList()) == -1) return;
                int newsletter_title_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_TITLE, mDetailsAdapter.getList());
                mDetailsAdapter.removed(newsletter_title_index);
                int newsletter_lable_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_ARTICLE, mDetailsAdapter.getList());
                mDetailsAdapter.removed(newsletter_lable_index);
            }
        });

        //获取评论列表
        viewModel.getCommentListResult().observe(this, stringDetailsCommentResultMap -> {
            if (stringDetailsCommentResultMap.containsKey("success")) {

                // With comments switched off, even a successful result changes nothing.
                if (comment.equals("0")) return;

                DetailsCommentResult detailsCommentResult =
                        stringDetailsCommentResultMap.get("success");
                // Where new comments go depends on the placeholder. If it is missing, they go
                // right after the comment header, which also gets its label. If it is present,
                // they take the placeholder's slot.
                int index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_COMMENT_EMPTY,
                        mDetailsAdapter.getList());
                // Example: comment header at 4 gives index 5. With no comments, a fresh
                // placeholder is put back at 5 and the observer stops.
                if (index == -1) {
                    int comment_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_COMMENT_TITLE,
                            mDetailsAdapter.getList());
                    index = comment_index + 1;
                    mDetailsAdapter.getItem(index - 1).setObject("评论区");
                    mDetailsAdapter.notifyItemChanged(index - 1);
                    if (detailsCommentResult == null || detailsCommentResult.getCommentsArray() == null || detailsCommentResult.getTotal() == 0) {
                        ItemBean item_type_comment_exits = new ItemBean();
                        item_type_comment_exits.setItem_type(AppConstants.COMMON_DETAILS_COMMENT_EMPTY);
                        mDetailsAdapter.add(index, item_type_comment_exits);
                        return;
                    }
                } else {
                    // If the placeholder is still there and the result is empty, it stays;
                    // otherwise it is removed and its index is reused for the first comment.
                    if (detailsCommentResult == null || detailsCommentResult.getCommentsArray() == null || detailsCommentResult.getTotal() == 0) {
                        return;
                    }
                    mDetailsAdapter.removed(index);
                }

                // Comments are inserted at index, index + 1 and so on, which keeps the server's
                // order. Example: three comments at index 5 fill rows 5, 6 and 7.
                List<DetailsCommentBean> list = detailsCommentResult.getCommentsArray();
                //加评论
                for (int i = 0; i < list.size(); i++) {
                    ItemBean item_details_content = new ItemBean();
                    item_details_content.setItem_type(AppConstants.COMMON_DETAILS_COMMENT);
                    item_details_content.setObject(list.get(i));
                    mDetailsAdapter.add(index + i, item_details_content);
                }
                //加尾部 "查看更多评论"
                if (list.size() >= 3&&!ItemUtil.isExists(AppConstants.COMMON_DETAILS_COMMENT_MORE, mDetailsAdapter.getList())) {
                    ItemBean item_type_comment_exits_foot = new ItemBean();
                    item_type_comment_exits_foot.setItem_type(AppConstants.COMMON_DETAILS_COMMENT_MORE);
                    mDetailsAdapter.add(index + list.size(), item_type_comment_exits_foot);
                }
            }
        });

        //相关新闻
        viewModel.getRecommendedResult().observe(this, recommendedBeanMap -> {
            if (recommendedBeanMap.containsKey("success")) {
                List<DetailsRecommendedBean> list = recommendedBeanMap.get("success");

                if (list != null && list.size() > 0) {

                    // The header index is read before the old news rows are cleared. Those rows
                    // sit below the header, so clearing them does not move it.
                    int recommend_index =
                            ItemUtil.getIndex(AppConstants.COMMON_DETAILS_NEWS_TITLE, mDetailsAdapter.getList());
                    mDetailsAdapter.getItem(recommend_index).setObject("相关新闻");
                    mDetailsAdapter.notifyItemChanged(recommend_index);
                    ItemUtil.clearCurrentList(AppConstants.COMMON_DETAILS_NEWS,
                            mDetailsAdapter.getList());//清除数据
                    mDetailsAdapter.notifyDataSetChanged();
                    for (int i = 0; i < list.size(); i++) {
                        ItemBean item_recommen_content = new ItemBean();
                        item_recommen_content.setItem_type(AppConstants.COMMON_DETAILS_NEWS);
                        item_recommen_content.setObject(list.get(i));

                        // The news rows follow the header in list order. Example: header at 6 with
                        // two items gives rows 7 and 8.
                        mDetailsAdapter.add(recommend_index + i + 1, item_recommen_content);
                    }

                } else {
                    // Both an empty list and a failure set the header's object back to null and
                    // redraw only the header, so old news rows, if any, stay.
                    int recommend_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_NEWS_TITLE, mDetailsAdapter.getList());
                    mDetailsAdapter.getItem(recommend_index).setObject(null);
                    mDetailsAdapter.notifyItemChanged(recommend_index);
                }
            } else {
                int recommend_index =
                        ItemUtil.getIndex(AppConstants.COMMON_DETAILS_NEWS_TITLE, mDetailsAdapter.getList());
                mDetailsAdapter.getItem(recommend_index).setObject(null);
                mDetailsAdapter.notifyItemChanged(recommend_index);

            }
        });

        //发表评论
        viewModel.getCommentResult().observe(this, map -> {
            // The name and customer id of the logged-in user are read from the "sp_user"
            // preferences. They fill the locally built comment, so nothing is fetched again after
            // posting.
            String nickname = SPUtils.getInstance("sp_user").getString("sp_login_name");
            String customerUuid = SPUtils.getInstance("sp_user").getString("sp_customerUuid");
            if (map.containsKey("success")) {

                String publishedTime = null;
                String newId = null;
                try {
                    // The success payload is a JSON string holding the new comment's publishedTime
                    // and newId. If parsing fails, the observer returns before the cleanup, so the
                    // text, the reply target and the keyboard all stay.
                    JSONObject jsonObject = new JSONObject(map.get("success"));
                    publishedTime=jsonObject.getString("publishedTime");
                    newId=jsonObject.getString("newId");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                PostCommentBean postCommentBean = viewModel.getCommentBean().getValue();

                // A reply target with a non-empty id makes this a second-level reply. Its stored
                // position is used as the adapter index of the replied row, whose object is taken
                // as the parent DetailsCommentBean.
                if (postCommentBean != null && !StringUtil.isEmpty(postCommentBean.getCommentBean().getId())) {
                    //回复已有评论，添加二级评论
                    //最外层 postCommentBean.getPosition()
                    //里面的要 转换成成item 修改了他的扩展sonComments字段
                    int position = viewModel.getCommentBean().getValue().getPosition();
                    ItemBean itemBean = mDetailsAdapter.getItem(position);
                    DetailsCommentBean detailsCommentBean =
                            (DetailsCommentBean) itemBean.getObject();//被回复的评论

                    //创建二级评论
                    DetailsCommentReferBean detailsCommentReferBean =
                            new DetailsCommentReferBean();

                    detailsCommentReferBean.setAid(customerUuid);
                    detailsCommentReferBean.setAname(nickname);
                    detailsCommentReferBean.setBid(detailsCommentBean.getId());
                    detailsCommentReferBean.setBname(detailsCommentBean.getNickName());
                    // The reply text is read from the input now, which is why the send action left
                    // the text in place.
                    detailsCommentReferBean.setContent(dataBinding.etInput.getText().toString());
                    detailsCommentReferBean.setLevel("" + viewModel.getCommentBean().getValue().getLevel());
                    detailsCommentReferBean.setNewsId(viewModel.getNewsId());
                    detailsCommentReferBean.setId(newId);
                    detailsCommentReferBean.setPublishedTime(publishedTime);

                    if (detailsCommentBean.getSonComments() == null) {
                        detailsCommentBean.setSonComments(new ArrayList<>());
                    }
                    // The new reply is placed first in the parent's son list, and only that parent
                    // row is redrawn and scrolled to the top.
                    detailsCommentBean.getSonComments().add(0, detailsCommentReferBean);
                    mDetailsAdapter.notifyItemChanged(viewModel.getCommentBean().getValue().getPosition());

                    linearLayoutManager.scrollToPositionWithOffset(viewModel.getCommentBean().getValue().getPosition(), 0);

                } else {
                    //直接向列表中添加item
                    int index;
                    // For a top-level comment, the row goes into the placeholder's slot when there
                    // is one, with the placeholder removed, or else right after the comment
                    // header. Example: header at 4 puts the new comment at 5, pushing any existing
                    // comments down one row.
                    if (ItemUtil.isExists(AppConstants.COMMON_DETAILS_COMMENT_EMPTY,
                            mDetailsAdapter.getList())) {
                        index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_COMMENT_EMPTY,
                                mDetailsAdapter.getList());
                        mDetailsAdapter.removed(index);
                    } else {
                        index =
                                ItemUtil.getIndex(AppConstants.COMMON_DETAILS_COMMENT_TITLE, mDetailsAdapter.getList()) + 1;
                    }

                    DetailsCommentBean detailsCommentBean = new DetailsCommentBean();
                    detailsCommentBean.setContent(dataBinding.etInput.getText().toString());
                    detailsCommentBean.setNickName(nickname);
                    detailsCommentBean.setPublishedTime(publishedTime);
                    detailsCommentBean.setNewsId(viewModel.getNewsId());
                    detailsCommentBean.setId(newId);
                    // The view model finds a comment row's bean in this list by its place among the rows.
                    DetailsCommentResult shown = viewModel.getCommentListResult().getValue() == null ? null : viewModel.getCommentListResult().getValue().get("success");
                    if (shown != null && shown.getCommentsArray() != null) shown.getCommentsArray().add(0, detailsCommentBean);

                    ItemBean item_details_content = new ItemBean();
                    item_details_content.setItem_type(AppConstants.COMMON_DETAILS_COMMENT);
                    item_details_content.setObject(detailsCommentBean);
                    // The new row is inserted where the placeholder was or just below the header,
                    // so it appears first, before the server's comments.
                    mDetailsAdapter.add(index, item_details_content);

                    linearLayoutManager.scrollToPositionWithOffset(index, 0);

                }

                // Cleanup happens only on success and in this order: hide the keyboard, clear the
                // reply target (which the focus observer ignores), then empty the input. The text
                // has already been read above.
                hideSoft();
                viewModel.getCommentBean().setValue(null);
                dataBinding.etInput.setText("");
            }
        });

        //好物推荐
        viewModel.getGoodRecommended().observe(this, listResult -> {
            if (listResult.containsKey("success")) {
                List<DetailsGoodRecommendedBean> list = listResult.get("success");

                if (list != null && list.size() > 0) {
                    // Same scheme as related news: the header gets its label, old recommended rows
                    // are cleared, and new rows follow the header. Example: header at 7 with three
                    // goods gives rows 8, 9 and 10.
                    int good_recommend_index =
                            ItemUtil.getIndex(AppConstants.COMMON_DETAILS_RECOMMENDED_TITLE,
                                    mDetailsAdapter.getList());

                    mDetailsAdapter.getItem(good_recommend_index).setObject(
                            "好物推荐");
                    mDetailsAdapter.notifyItemChanged(good_recommend_index);

                    ItemUtil.clearCurrentList(AppConstants.COMMON_DETAILS_RECOMMENDED,
                            mDetailsAdapter.getList());//清除数据
                    mDetailsAdapter.notifyDataSetChanged();

                    if ((list == null || list.size() == 0) && good_recommend_index != -1) {
                        //移除数据
                        mDetailsAdapter.removed(good_recommend_index);
                        return;
                    }

                    for (int i = 0; i < list.size(); i++) {

                        ItemBean item_recommen_good_content = new ItemBean();
                        item_recommen_good_content.setItem_type(AppConstants.COMMON_DETAILS_RECOMMENDED);
                        item_recommen_good_content.setObject(list.get(i));

                        mDetailsAdapter.add(good_recommend_index + i + 1, item_recommen_good_content);
                    }
                } else {
                    // An empty list or a failure resets only the header's object to null and
                    // redraws it.
                    int recommend_index = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_RECOMMENDED_TITLE, mDetailsAdapter.getList());
                    mDetailsAdapter.getItem(recommend_index).setObject(null);
                    mDetailsAdapter.notifyItemChanged(recommend_index);
                }
            } else {
                int recommend_index =
                        ItemUtil.getIndex(AppConstants.COMMON_DETAILS_RECOMMENDED_TITLE, mDetailsAdapter.getList());
                mDetailsAdapter.getItem(recommend_index).setObject(null);
                mDetailsAdapter.notifyItemChanged(recommend_index);

            }
        });

        mDetailsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder
                    , int position) {

                // 点击“查看更多评论”
                if (mDetailsAdapter.getItemViewType(position) ==
                        AppConstants.COMMON_DETAILS_COMMENT_MORE) {
                    //跳转评论list
                    ChildCommentActivity.startChildCommentActivity(mContext, viewModel.getNewsId());
                }

                if (mDetailsAdapter.getItemViewType(position) ==
                        AppConstants.COMMON_DETAILS_NEWS) {
                    // A related-news row opens a new copy of this activity through the router,
                    // with the clicked item's id under COMMON_NEWS_ID.
                    DetailsRecommendedBean detailsRecommendedBean =
                            ((DetailsRecommendedBean) mDetailsAdapter.getItem(position).getObject());
                    Bundle bundle = new Bundle();
                    bundle.putString(AppConstants.COMMON_NEWS_ID, detailsRecommendedBean.getId());
                    ARouter.getInstance().jumpActivity("com.galsalor.lib_details" +
                                    ".activity.DetailsMainActivity",
                            bundle);
                } else if (mDetailsAdapter.getItemViewType(position) ==
                        AppConstants.COMMON_DETAILS_VIDEO) {
                    // The video branch returns early when there is no loaded article or when the
                    // article has no file id.
                    Map<String, DetailsBean> details = viewModel.getDetailsResult().getValue();
                    if (details == null || details.get("success") == null) return;
                    String fileId = details.get("success").getFileId();

                    if (TextUtils.isEmpty(fileId)) {
                        return;
                    }
                }else if(mDetailsAdapter.getItemViewType(position) ==
                        18){
                    //订购报纸

                    BaseDetailBean detailsBean = (BaseDetailBean) mDetailsAdapter.getItem(position).
                            getObject();
                    // A type 18 row's object is read as a BaseDetailBean, and its id, title, pay
                    // type and order id go to the buy service's subscription screen.
                    IBuyService buyService = JGServiceFactory.getInstance().getService(IBuyService.class);
                    buyService.startSubscriptionNewspaperActivity(mContext,detailsBean.getId(), detailsBean.getTitle(),detailsBean.getPayType(),detailsBean.getOrderId());

                }
            }

        });


        //字体大小
        dataBinding.include.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontSizeDialog = new FontSizeDialog(DetailsMainActivity.this);
                // The dialog opens at the stored size. A choice is saved, and only the title and
                // article rows are redrawn, so those two rows are the ones that rebind after a
                // change.
                fontSizeDialog.setCurrSize(FontSizeUtils.getFontSize());
                fontSizeDialog.setOnFontListener(new FontSizeDialog.onFontListener() {
                    @Override
                    public void fontSize(int checkBoxPosition) {
                        FontSizeUtils.putFontSize(checkBoxPosition);
                        mDetailsAdapter.notifyItemChanged(ItemUtil.getIndex(AppConstants.COMMON_DETAILS_TITLE,
                                mDetailsAdapter.getList()));
                        mDetailsAdapter.notifyItemChanged(ItemUtil.getIndex(AppConstants.COMMON_DETAILS_ARTICLE,
                                mDetailsAdapter.getList()));
                    }
                });
                fontSizeDialog.show();
            }
        });

        //返回
        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //点赞
        dataBinding.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否为游客模式
                if(SystemCheckUtils.checkUserIsTourists()) return;

                // This is an optimistic toggle: the button, state and count change locally before
                // the request. Example: state 0 with 12 praises becomes state 1 with 13. Before the
                // article has arrived, or when it failed, there is nothing to like.
                Map<String, DetailsBean> details = viewModel.getDetailsResult().getValue();
                DetailsBean detailsBean = details == null ? null : details.get("success");
                if (detailsBean == null) return;

                // State 0 becomes 1 with the count up by one; any other state becomes 0 with the
                // count down by one. The last argument sent matches the new state.
                if (detailsBean.getPraiseState() == 0) {
                    dataBinding.btnLike.setSelected(true);
                    detailsBean.setPraiseState(1);
                    detailsBean.setPraiseAmount(detailsBean.getPraiseAmount() + 1);
                    viewModel.requestLike(viewModel.getNewsId(), viewModel.getChannelId(), 1);
                } else {
                    dataBinding.btnLike.setSelected(false);
                    detailsBean.setPraiseState(0);
                    detailsBean.setPraiseAmount(detailsBean.getPraiseAmount() - 1);
                    viewModel.requestLike(viewModel.getNewsId(), viewModel.getChannelId(), 0);
                }

            }
        });

        //评论
        dataBinding.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //滚动到评论区
                int commtetIndex = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_COMMENT_TITLE, mDetailsAdapter.getList());
                if (commtetIndex!=-1){
                    linearLayoutManager.scrollToPositionWithOffset(commtetIndex,0);
                    linearLayoutManager.setStackFromEnd(true);

                }else {
                    // Without a header (comments off, or removed on a no-access load), the input
                    // is focused and the keyboard is forced open instead.
                    dataBinding.etInput.requestFocus();
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  // 得到InputMethodManager的实例
                    inputMethodManager.showSoftInput(dataBinding.etInput,
                            InputMethodManager.SHOW_FORCED);
                }
            }
        });

        //收藏
        dataBinding.btnCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否为游客模式
                if(SystemCheckUtils.checkUserIsTourists()) return;

                // Same optimistic toggle as the like button, without a count. Example: state 1
                // turns the button off, sets the state to 0 and sends 0.
                Map<String, DetailsBean> details = viewModel.getDetailsResult().getValue();
                DetailsBean detailsBean = details == null ? null : details.get("success");
                if (detailsBean == null) return;

                if (detailsBean.getCollectionState() == 0) {
                    dataBinding.btnCollection.setSelected(true);
                    detailsBean.setCollectionState(1);
                    viewModel.requestCollection(viewModel.getNewsId(), 1);
                } else {
                    dataBinding.btnCollection.setSelected(false);
                    detailsBean.setCollectionState(0);
                    viewModel.requestCollection(viewModel.getNewsId(), 0);
                }

            }
        });

        //分享
        dataBinding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only requests the share data; the share board opens from the observer below once
                // a success value arrives.
                viewModel.sharedInfo(viewModel.getNewsId(), viewModel.getChannelId());

            }
        });

        //获取分享信息
        viewModel.getShared().observe(this, detailsSharedInfoMap -> {

            // The same LiveData was published on ViewModelBus in initData, so any success value
            // set on it, whoever sets it, opens the share board here.
            if (detailsSharedInfoMap.containsKey("success")) {
                DetailsSharedInfo result =
                        viewModel.getShared().getValue().get("success");
                JGServiceFactory.getInstance().getService(ISharedService.class).showSharedBoard(mContext, viewModel.getNewsId(), result.getToUrl(), result.getTitleText(), result.getTitleCon(), result.getImgUrl(), result.getAction(), CommonNet.NEWS_DETAIL_SHARE_POSTER);
            }

        });

        // The view model sends an adapter index whenever it needs that single row redrawn.
        viewModel.getIndex().observe(this, index -> {
            mDetailsAdapter.notifyItemChanged(index);
        });

        // setOnScrollChangeListener on a View exists only from API 23, so older devices get no
        // scroll handling.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            dataBinding.rvDetails.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                                           int oldScrollY) {
                    // The step is measured between two scroll callbacks. A step over 10 px in
                    // either direction calls play_pause_mv. Example: scrollY 4 to 20 is 16 and
                    // triggers it; 15 to 12 is 3 and does not.
                    int scrollYDist = scrollY - oldScrollY;
                    Log.e("Tester", "当前滑动距离" + Math.abs(scrollYDist));
                    if (Math.abs(scrollYDist) > 10) { //当前滑动距离大于10像素  则暂停
                        VideoUtil.getInstance().play_pause_mv();
                    }
                }
            });
        }

    }


    @Override
    protected void createViewModel() {
        // A provider scoped to this activity returns the same view model instance across
        // configuration changes of the same activity.
        viewModel = new ViewModelProvider(DetailsMainActivity.this).get(DetailsMainActivityViewModel.class);
    }

    @Override
    public void onPause() {
        Log.e("Tester", "-------暫停全屏---ys---" + VideoUtil.getInstance().getMsuperPlayerView().getPlayerMode());
        super.onPause();
        // Outside FLOAT mode, the player is paused, the system UI flags are reset to visible and
        // dark status-bar text is restored. In FLOAT mode none of this runs.
        if (VideoUtil.getInstance().getMsuperPlayerView().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            VideoUtil.getInstance().getMsuperPlayerView().onPause();
            //退出横屏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            StatusBarUtils.setTextDark(this, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player view is shared through VideoUtil and can have only one parent. On resume it
        // is detached from its old parent, and the video row is redrawn so the adapter can attach
        // it again; addView would throw on a view that still has a parent.
        int mediaViewIndex = ItemUtil.getIndex(AppConstants.COMMON_DETAILS_VIDEO, mDetailsAdapter.getList());
        if (mediaViewIndex != -1) {
            if (VideoUtil.getInstance().getMsuperPlayerView().getParent() != null) {
                ((ViewGroup) VideoUtil.getInstance().getMsuperPlayerView().getParent()).removeView(VideoUtil.getInstance().getMsuperPlayerView());
            }
            mDetailsAdapter.notifyItemChanged(mediaViewIndex);
        }
    }

    @Override
    public void onDestroy() {
        Log.e("Tester", "-------暫停全屏---js---");
        super.onDestroy();
        // Matches the conditional register in initData, so no subscriber stays registered after
        // the activity is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 跳转视频播放页
     */
    private void startPlayVideo(DetailsBean detailsBean) {

        // Every value travels as a string extra, including the praise count and state.
        // member_count is fixed at "0", and the target screen is found by class name through the
        // router.
        Bundle bundle = new Bundle();
        bundle.putString("pusher_id", detailsBean.getAuthorId());
        bundle.putString("room_id", detailsBean.getId());
        bundle.putString("file_id", detailsBean.getFileId());
        bundle.putString("member_count", "0");
        bundle.putString("title_name", detailsBean.getTitle());
        bundle.putString("praise", String.valueOf(detailsBean.getPraiseAmount()));
        bundle.putString("isPraise", String.valueOf(detailsBean.getPraiseState()));

        ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.VideoPlayerActivity", bundle);

    }

    private int firstMvIndex = -1;
    private int lastMvIndex;

    private void hideSoft() {
        // 隐藏键盘
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  // 得到InputMethodManager的实例
        // The input's window token identifies the window whose keyboard is closed. Flag 0 sets no
        // extra condition on hiding.
        inputMethodManager.hideSoftInputFromWindow(dataBinding.etInput.getWindowToken(),
                0);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so refershData can change the adapter
     * and the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(VirtualPayEvent event) {
        /**
         * 收到虚拟支付事件后刷新数据
         */
        refershData();
    }


}
