/*
 * Fills an article row from a BaseNewspaperItem: title, author, publish date and a rounded-corner
 * image through ImageUtils. It also makes the row open the article's detail screen.
 */
package com.galsalor.lib_news.adapter.view_holder;

import android.content.Context;
import android.os.Bundle;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.bean.base.BaseNewspaperItem;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.res_news.databinding.ItemNewsInformationBinding;

/** An article row: image, title, author and date of the row's BaseNewspaperItem; a tap opens the article. */
public class ArticleViewHolder extends BaseViewHolder<ItemNewsInformationBinding> {
    public ArticleViewHolder(ItemNewsInformationBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean bean, int position) {
        // The row's object must be a BaseNewspaperItem; any other type throws ClassCastException
        // here.
        BaseNewspaperItem item = (BaseNewspaperItem) bean.getObject();
        dataBinding.tvTitle.setText(item.getTitle());
        dataBinding.tvAuthor.setText(item.getAuthor());
        dataBinding.tvDate.setText(item.getPublishedDate());
        ImageUtils.setRoundCornerImage(context, item.getImage(), dataBinding.ivImage);
        // Each bind sets a fresh listener, so a recycled row opens the item it now shows and not
        // the one it showed before.
        itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The detail screen is named by a class-name string, so that string must match the
            // activity's full class name.
            bundle.putString(AppConstants.COMMON_NEWS_ID, item.getId());
            ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);
        });
    }
}
