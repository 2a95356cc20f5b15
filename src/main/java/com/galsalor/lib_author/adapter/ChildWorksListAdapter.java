/*
 * Shows one category of an author's works in a list, where the category is chosen by the key
 * passed to setKey and each row's view type comes from its ItemBean item_type. For view type 0,
 * onCreateViewHolder inflates the layout for the current key (live, video, article or recommended
 * product) and onInitView casts the holder back and binds the bean wrapped in the item; other view
 * types are created by the base adapter, and EMPTY_TYPE rows are bound as empty placeholders. The
 * key has to be set before the first holder is created and should stay the same while holders
 * exist, because the holder class is picked from it.
 */
package com.galsalor.lib_author.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.bean.ArticleWorkBean;
import com.galsalor.lib_author.bean.LiveWorksBean;
import com.galsalor.lib_author.bean.RecommendedWorkBean;
import com.galsalor.lib_author.bean.VdoWorksBean;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.RelativeNumberFormatTool;
import com.galsalor.res_author.databinding.AuthorWorksItemLiveBinding;
import com.galsalor.res_author.databinding.ItemArticleBinding;
import com.galsalor.res_author.databinding.ItemRecommendBinding;
import com.galsalor.res_author.databinding.ItemVideoBinding;

public class ChildWorksListAdapter extends BaseRecyclerAdapter<ItemBean> {
    /**
     * Compared against the AppConstants works-type constants in both onCreateViewHolder and
     * onInitView; the two methods must agree on it, or a holder would be cast to the wrong class.
     */
    private String key;
    public void setKey(String key) {
        this.key = key;
    }
    public ChildWorksListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, int position) {

        // The same key and view type pair that created the holder decides the cast, so a type 0
        // row under the live key always arrives here as a LiveViewHolder.
        if (key==AppConstants.WORKS_TYPE_LIVING&&getItemViewType(position)==0){
            ((LiveViewHolder)holder).init(itemBean);
        }else if (key==AppConstants.WORKS_TYPE_VIDEO&&getItemViewType(position)==0){
            ((VideoViewHolder)holder).init(itemBean);
        }else if (key==AppConstants.WORKS_TYPE_ARTICLE&&getItemViewType(position)==0){
            ((ArticleViewHolder)holder).init(itemBean);
        }else if (key==AppConstants.WORKS_TYPE_RECOMMEND&&getItemViewType(position)==0){
            ((RecommendViewHolder)holder).init(itemBean);
        }else if (getItemViewType(position)==AppConstants.EMPTY_TYPE){
            ((EmptyViewHolder)holder).initView(itemBean,position);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder=null;
        if (key==AppConstants.WORKS_TYPE_LIVING){
            if (viewType==0){
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.author_works_item_live, parent, false);
                holder= new LiveViewHolder(binding);
            }else{
                // Any view type other than 0 is left to the base adapter's own holder creation.
                holder=super.onCreateViewHolder(parent,viewType);
            }
        }else  if (key==AppConstants.WORKS_TYPE_VIDEO){
            if (viewType==0){
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_video, parent, false);
                holder= new VideoViewHolder(binding);
            }else{
                holder=super.onCreateViewHolder(parent,viewType);
            }
        }else  if (key==AppConstants.WORKS_TYPE_ARTICLE){
            if (viewType==0){
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_article, parent, false);
                holder= new ArticleViewHolder(binding);
            }else{
                holder=super.onCreateViewHolder(parent,viewType);
            }
        }else  if (key==AppConstants.WORKS_TYPE_RECOMMEND){
            if (viewType==0){
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_recommend, parent, false);
                holder= new RecommendViewHolder(binding);
            }else{
                holder=super.onCreateViewHolder(parent,viewType);
            }
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItem_type();
    }




    class LiveViewHolder extends BaseRecyclerViewHolder {
        private AuthorWorksItemLiveBinding itemLiveBinding;

        public LiveViewHolder(ViewDataBinding binding) {
            super(binding);
            itemLiveBinding = (AuthorWorksItemLiveBinding) binding;
        }

        private void init(ItemBean itemBean){
            LiveWorksBean liveWorksBean= (LiveWorksBean) itemBean.getObject();
            if (liveWorksBean ==null)return;
            // State "1" is live, with the audience count and a live label; state "2" is playback,
            // with the play count. State "3" hides the count and uses the order icon, leaving
            // tvStatus visibility as a previous bind set it. Any other state leaves the badge
            // views untouched, and only the title and cover are updated.
            if(liveWorksBean.getVideoState().equals("1")) {
                itemLiveBinding.llLiveing.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_d6000f_8));
                itemLiveBinding.llLiveing.setVisibility(View.VISIBLE);
                // String.format inserts the count before "人观看" (people watching), so a count of
                // 120 gives "120人观看".
                itemLiveBinding.tvWatchCount.setText(String.format("%s人观看",liveWorksBean.getAudienceAmount()));
                itemLiveBinding.tvWatchCount.setVisibility(View.VISIBLE);
                itemLiveBinding.tvStatus.setVisibility(View.VISIBLE);
                itemLiveBinding.tvStatus.setText("直播中");
                ImageUtils.setImage(mContext,R.mipmap.icon_liveing,itemLiveBinding.ivLiveing);
            }else  if(liveWorksBean.getVideoState().equals("2")){
                itemLiveBinding.llLiveing.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_ed874f_8));
                itemLiveBinding.llLiveing.setVisibility(View.VISIBLE);
                itemLiveBinding.tvWatchCount.setText(String.format("%s人观看",liveWorksBean.getPlayAmount()));
                itemLiveBinding.tvWatchCount.setVisibility(View.VISIBLE);
                itemLiveBinding.tvStatus.setVisibility(View.VISIBLE);
                itemLiveBinding.tvStatus.setText("回放");
                ImageUtils.setImage(mContext,R.mipmap.icon_live_playback,itemLiveBinding.ivLiveing);
            }else if(liveWorksBean.getVideoState().equals("3")){
                itemLiveBinding.llLiveing.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_008489_8));
                itemLiveBinding.llLiveing.setVisibility(View.VISIBLE);
                itemLiveBinding.tvWatchCount.setVisibility(View.GONE);
                itemLiveBinding.tvStatus.setText("回放");
                ImageUtils.setImage(mContext,R.mipmap.icon_live_order,itemLiveBinding.ivLiveing);
            }
            itemLiveBinding.tvTitle.setText(liveWorksBean.getTitle());
            ImageUtils.setRoundCorner8Image(mContext,liveWorksBean.getCoverUrl(),itemLiveBinding.ivCover);
        }
    }
    class VideoViewHolder extends BaseRecyclerViewHolder{
        ItemVideoBinding binding;

        public VideoViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding= (ItemVideoBinding) binding;
        }
        private void init(ItemBean itemBean){
            VdoWorksBean worksBean= (VdoWorksBean) itemBean.getObject();
            binding.tvName.setText(worksBean.getTitle());
            // A missing duration is shown as "00:00" instead of an empty or null text.
            binding.tvTime.setText(worksBean.getDuration()==null?"00:00":worksBean.getDuration());
            // The play count is shortened by RelativeNumberFormatTool in its "PY" mode and
            // followed by the " 次播放" (plays) label.
            binding.tvWatchCount.setText(RelativeNumberFormatTool.relativeNumberFormat(worksBean.getPlayAmount(),"PY")+" 次播放");
            ImageUtils.setRoundCorner8Image(mContext,worksBean.getCoverUrl(),binding.ivCover);

        }
    }

    class  ArticleViewHolder extends BaseRecyclerViewHolder{
        private ItemArticleBinding binding;

        public ArticleViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding= (ItemArticleBinding) binding;
        }
        private void init(ItemBean itemBean){
            ArticleWorkBean object = (ArticleWorkBean) itemBean.getObject();
            ImageUtils.setRoundCornerImage(mContext,object.getImage(),binding.ivCover);
            binding.tvArticleTitle.setText(object.getTitle());
            StringBuffer stringBuffer = new StringBuffer();
            // Builds the byline as author, separator, date: author A and date D give "A | D".
            stringBuffer.append(object.getAuthor()).append(" | ").append(object.getPublishedDate());
            binding.authorAndTime.setText(stringBuffer.toString());
            // The cover card is hidden when the image URL is null or empty.
            binding.cardCover.setVisibility(TextUtils.isEmpty(object.getImage())?View.GONE:View.VISIBLE);
            // The charge label appears only when charge is the string "1".
            binding.tvCharge.setVisibility(object.getCharge().equals("1")? View.VISIBLE:View.GONE);

        }
    }

    class RecommendViewHolder extends  BaseRecyclerViewHolder{
        ItemRecommendBinding binding;

        public RecommendViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding= (ItemRecommendBinding) binding;
        }
        private void init(ItemBean itemBean){
            RecommendedWorkBean object = (RecommendedWorkBean) itemBean.getObject();
            if (object==null)return;
            binding.tvTitle.setText(object.getProductName());
            binding.tvNarrate.setText(object.getDescription());
            // A price state of 0 draws the retail price struck through in the muted date color;
            // otherwise the flags are reset to 0 and the VIP price color is used. Both branches
            // set the paint flags because a reused holder keeps the paint of its previous row.
            if (object.getUnityPriceState()==0){
                binding.tvRetailPrice.getPaint().setAntiAlias(true);
                binding.tvRetailPrice.getPaint().setFlags( Paint.ANTI_ALIAS_FLAG |Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvRetailPrice.setTextColor(mContext.getResources().getColor(R.color.color_author_work_article_date));
                binding.tvLable.setTextColor(mContext.getResources().getColor(R.color.color_author_work_article_date));
            }else {
                binding.tvRetailPrice.getPaint().setFlags(0);
                binding.tvRetailPrice.setTextColor(mContext.getResources().getColor(R.color.color_author_work_recommended_vip_price));
                binding.tvLable.setTextColor(mContext.getResources().getColor(R.color.color_author_work_recommended_vip_price));

            }
            // A null unit price hides the view, so the "¥0.0" fallback text is only ever set while
            // it is hidden.
            binding.tvRetailPrice.setVisibility(object.getUnityPrice()==null?View.GONE:View.VISIBLE);
            binding.tvRetailPrice.setText(object.getUnityPrice()==null?"¥0.0":object.getUnityPrice());
            // llType is made visible first because a reused holder may have hidden it in the last
            // branch below.
            binding.llType.setVisibility(View.VISIBLE);
            // Price type 1 shows the special price mark with the staff price; type 2 shows the
            // mark, or "代金劵可再省" (vouchers save more) when it is empty, with the voucher price; any
            // other type hides the whole price-type row.
            if (object.getPriceType()==1){
                binding.tvPriceType.setText(object.getSpecialPriceMark());
                binding.tvVouchers.setText(object.getStaffPrice());
            }else  if (object.getPriceType()==2){
                String  beSpecialPriceMark=TextUtils.isEmpty(object.getSpecialPriceMark())?"代金劵可再省":object.getSpecialPriceMark();
                binding.tvPriceType.setText(beSpecialPriceMark);
                binding.tvVipPrice.setText(object.getVoucherPrice());
            }else {
                binding.llType.setVisibility(View.GONE);
            }
            ImageUtils.setRoundCornerImage(mContext,object.getProductImg(),binding.ivCover);

        }
    }
}
