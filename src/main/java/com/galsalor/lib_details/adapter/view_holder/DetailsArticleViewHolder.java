/*
 * Binds the article body row by taking the HTML content from a DetailsBean or a
 * DetailsNewsletterBean and setting it as styled text.
 */
package com.galsalor.lib_details.adapter.view_holder;

import android.content.Context;
import android.text.Html;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.font.FontSizeUtils;
import com.galsalor.lib_details.bean.detail.DetailsBean;
import com.galsalor.lib_details.bean.detail.DetailsNewsletterBean;
import com.galsalor.res_details.databinding.ItemDetailsArticleBinding;

/** The body row: the article's or newsletter's HTML text, at the reader's font size. */
public class DetailsArticleViewHolder extends BaseViewHolder<ItemDetailsArticleBinding> {
    public DetailsArticleViewHolder(ItemDetailsArticleBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean bean, int position) {
        String content = null;
        if (bean.getObject() instanceof DetailsBean) {
            content = ((DetailsBean) bean.getObject()).getContent();
        } else if (bean.getObject() instanceof DetailsNewsletterBean) {
            content = ((DetailsNewsletterBean) bean.getObject()).getContent();
        }
        // Each font-size level adds 2 sp to a 16 sp base: level 0 gives 16, level 3 gives 22.
        dataBinding.tvContent.setTextSize(16 + FontSizeUtils.getFontSize() * 2);
        // An object of neither type, or null content, shows empty text instead of passing null to
        // Html.fromHtml.
        dataBinding.tvContent.setText(content == null ? "" : Html.fromHtml(content));
    }
}
