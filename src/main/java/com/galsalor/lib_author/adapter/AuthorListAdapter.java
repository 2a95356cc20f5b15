/*
 * Shows a list of authors, each with avatar, name, fan count, introduction, live badge and a
 * follow button, and sends follow changes to an AuthorFragmentViewModel. The constructor obtains
 * that view model from the parent fragment when there is one, otherwise from the activity, and
 * gives the same owner to a FollowDialog, so the list, the dialog and other screens under that
 * owner share one view model instance. Each bind fills the views from the AuthorBean and installs
 * a click listener that sends a guest to login, opens the dialog for a followed author, or marks
 * the author followed and requests the change.
 */
package com.galsalor.lib_author.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_author.dialog.FollowDialog;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.SPUtils;
import com.galsalor.res_author.databinding.ItemAuthorBinding;
import com.jhzl.configer.AppValueService;

import io.github.prototypez.appjoint.AppJoint;

public class AuthorListAdapter extends BaseRecyclerAdapter<AuthorBean> {
    private MBaseFragment fragment;

    public AuthorListAdapter(MBaseFragment fragment) {
        super(fragment.getContext());
        followDialog = new FollowDialog(fragment.getContext());
        // Scoping to the parent fragment lets fragments nested in the same parent share the view
        // model; a top-level fragment falls back to its activity.
        if (fragment.getParentFragment()!=null){
            viewModel = new ViewModelProvider(fragment.getParentFragment()).get(AuthorFragmentViewModel.class);
            followDialog.setViewModelStoreOwner(fragment.getParentFragment());
        }else{
            followDialog.setViewModelStoreOwner(fragment.getActivity());
            viewModel = new ViewModelProvider(fragment.getActivity()).get(AuthorFragmentViewModel.class);
        }
        this.fragment=fragment;
    }
    private AuthorFragmentViewModel viewModel;
    FollowDialog followDialog;
    @Override
    public void onInitView(BaseRecyclerViewHolder holder, AuthorBean itemBean, int position) {

        ((AuthorViewHolder)holder).initView(itemBean,position);
    }
    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAuthorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_author, parent, false);
        return new AuthorViewHolder(binding);
    }
    class AuthorViewHolder extends BaseRecyclerViewHolder {
        private ItemAuthorBinding binding;

        public AuthorViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemAuthorBinding) binding;
        }

        public void initView(AuthorBean itemBean, int position) {
            ImageUtils.setImage(mContext,R.mipmap.icon_liveing,binding.ivLiveing);
            ImageUtils.setHeadImage(mContext, itemBean.getImageUrl(), binding.headImage);
            binding.tvReadName.setText(itemBean.getName());
            // The fan count is followed by the "粉丝" (fans) label, so 35 shows as "35粉丝".
            binding.tvFans.setText(itemBean.getFansAmount()+"粉丝");
            binding.tvNarrate.setText(itemBean.getIntroduce());

            // App types 3 and 4 use a different rounded background for the introduction; every
            // other value uses the default one.
            switch (AppJoint.service(AppValueService.class).getAppType()){
                case 3:
                case 4:
                    binding.tvNarrate.setBackgroundResource(R.drawable.bg_corners_f8f8f8_6);
                    break;
                default:
                    binding.tvNarrate.setBackgroundResource(R.drawable.bg_corners_f7f7f7_4);
            }
            // A value of 0 means not followed and shows the red follow style; any other value
            // shows the grey followed style. Both branches set text, color and background because
            // holders are reused for other authors.
            if (itemBean.getIsFocusOn()==0){
                binding.tvAuthorFollow.setBackgroundResource(R.drawable.bg_corners_12_solid_white_stroke_d6000f_1);
                binding.tvAuthorFollow.setTextColor(mContext.getResources().getColor(R.color.red_color));
                binding.tvAuthorFollow.setText("关注");
            }else{
                binding.tvAuthorFollow.setTextColor(mContext.getResources().getColor(R.color.color_author_item_fans_count));
                binding.tvAuthorFollow.setBackgroundResource(R.drawable.bg_corners_12_solid_white_stroke_dbdbdb_1);
                binding.tvAuthorFollow.setText("已关注");
            }
            // 如果正在直播则显示直播
            if(itemBean.getIsLive()==1){
                binding.llLiveing.setVisibility(View.VISIBLE);
            }else {
                binding.llLiveing.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so it always refers to the current itemBean
            // and position of this holder.
            binding.tvAuthorFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A stored customer id containing "tourists" marks a guest session; guests are
                    // sent to login and nothing else changes.
                    if(SPUtils.getInstance("sp_user").getString("sp_customerUuid").contains("tourists")){
                        JGServiceFactory.getInstance().getService(IMainService.class).goUserLogin();
                        return;
                    }
                    //如果已关注 -- 取消关注 --》弹框
                     if (itemBean.getIsFocusOn()==1){
                        // A followed author is not changed here; the dialog receives the bean and,
                        // sharing the same view model owner, handles the unfollow from there.
                        followDialog.setAuthorBean(itemBean);
                        followDialog.show();
                    }else{
                        // 关注 -- 取消关注
                        itemBean.setIsFocusOn(itemBean.getIsFocusOn()==1?0:1);
                        notifyItemChanged(position);
                        viewModel.requestFollow(itemBean.getId(),itemBean.getAuthorId(),itemBean.getIsFocusOn());
                    }

                }
            });




        }
    }
}
