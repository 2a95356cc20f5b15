/*
 * Fills the author detail header from the AuthorBean carried by the bound item, and it drives the
 * follow button. The constructor fetches the detail view model registered in ViewModelBus under
 * AuthorDetailsActivity.TAG, so that activity must register it before this holder is created. init
 * draws the avatar, name, introduction and follow button style. It then installs a click listener
 * that flips the follow flag on the author held by the view model, restyles the button and sends
 * the follow request.
 */
package com.galsalor.lib_author.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.activity.AuthorDetailsActivity;
import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_author.view_model.IAuthorDetailViewModel;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.SystemCheckUtils;
import com.galsalor.lib_common.utils.view_model_utils.ViewModelBus;
import com.galsalor.res_author.databinding.LayoutDetailHeaderBinding;

public class AuthorDetailHeaderViewHolder extends BaseViewHolder<LayoutDetailHeaderBinding> {

    /**
     * The shared detail view model. The click listener reads the current author from it and sends
     * the follow request through it.
     */
    private IAuthorDetailViewModel viewModel;

    public AuthorDetailHeaderViewHolder(LayoutDetailHeaderBinding dataBinding) {
        super(dataBinding);
        this.viewModel = (IAuthorDetailViewModel) ViewModelBus.getInstance().get(AuthorDetailsActivity.TAG);
    }

    @Override
    public void init(Context context, ItemBean bean, int position) {
        AuthorBean authorBean = (AuthorBean) bean.getObject();
        // An item without an author leaves every header view as an earlier bind left it, including
        // any click listener already set.
        if (authorBean == null){
            return;
        }

        ImageUtils.setHeadImage(context,authorBean.getImageUrl(),dataBinding.headImage);

        dataBinding.tvReadName.setText(authorBean.getName());
        dataBinding.tvAuthorIntroduction.setText(authorBean.getIntroduce());

        // Only a flag of exactly 1 counts as followed. Any other value, such as 0, shows the red
        // follow style.
        if (authorBean.getIsFocusOn() == 1){
            //已关注
            dataBinding.tvAuthorFollow.setBackgroundResource(R.drawable.bg_corners_12_solid_white_stroke_dbdbdb_1);
            dataBinding.tvAuthorFollow.setTextColor(context.getResources().getColor(R.color.color_author_item_fans_count));
            dataBinding.tvAuthorFollow.setText("已关注");
        }else{
            //未关注
            dataBinding.tvAuthorFollow.setBackgroundResource(R.drawable.bg_corners_12_solid_white_stroke_d6000f_1);
            dataBinding.tvAuthorFollow.setTextColor(context.getResources().getColor(R.color.red_color));
            dataBinding.tvAuthorFollow.setText("关注");
        }

        dataBinding.tvAuthorFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断用户是否是游客
                if (SystemCheckUtils.checkUserIsTourists()) {return;}

                // Reads the author under the "success" key of the view model's detail data, not
                // the bean bound in init. The toggle and the request therefore act on the view
                // model's object, and the data must hold that entry by the time the button is
                // clicked.
                AuthorBean author = viewModel.getAuthorDeatilData().getValue().get("success");

                //修改关注状态
                author.setIsFocusOn(author.getIsFocusOn() == 1 ? 0 : 1);

                // Restyles from the new flag. For example, 0 becomes 1, so the grey followed style
                // and text are shown, and then the request is sent with 1.
                if (author.getIsFocusOn() == 1){
                    //已关注
                    dataBinding.tvAuthorFollow.setBackgroundResource(R.drawable.bg_corners_12_solid_white_stroke_dbdbdb_1);
                    dataBinding.tvAuthorFollow.setTextColor(context.getResources().getColor(R.color.color_author_item_fans_count));
                    dataBinding.tvAuthorFollow.setText("已关注");
                }else {
                    //未关注
                    dataBinding.tvAuthorFollow.setBackgroundResource(R.drawable.bg_corners_12_solid_white_stroke_d6000f_1);
                    dataBinding.tvAuthorFollow.setTextColor(context.getResources().getColor(R.color.red_color));
                    dataBinding.tvAuthorFollow.setText("关注");
                }

                //请求关注
                viewModel.requestFollow(author.getId(),author.getAuthorId(),author.getIsFocusOn());
            }
        });
    }

}
