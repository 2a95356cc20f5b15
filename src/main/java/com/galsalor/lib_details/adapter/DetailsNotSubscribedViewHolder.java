/*
 * Fills the paywall row of an article detail from a BaseDetailBean and picks the prompt text by
 * pay type. Type "0" hides the price line, while types "1" and "2" show a price sentence with the
 * price highlighted. Any other pay type sets nothing, so a reused view keeps its earlier text and
 * visibility.
 */
package com.galsalor.lib_details.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_details.R;
import com.galsalor.lib_details.bean.detail.BaseDetailBean;
import com.galsalor.res_details.databinding.ItemDetailsNotSubscribedBinding;

public class DetailsNotSubscribedViewHolder extends BaseViewHolder<ItemDetailsNotSubscribedBinding> {
    public DetailsNotSubscribedViewHolder(ItemDetailsNotSubscribedBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        // The item's object must be a BaseDetailBean, or this cast throws.
        BaseDetailBean detailBean = (BaseDetailBean) itemBean.getObject();
        if (detailBean.getPayType().equals("0")) {
            dataBinding.tvTag.setText("购买电子报，阅读全文");
            dataBinding.tvPrice.setVisibility(View.GONE);
        } else if (detailBean.getPayType().equals("2")) {
            dataBinding.tvTag.setText("购买专题专栏，阅读全文");
            dataBinding.tvPrice.setVisibility(View.VISIBLE);
            StringBuffer clickStr = new StringBuffer();
            clickStr.append("支付").append(detailBean.getPrice()).append("元即可阅读全文");
            SpannableString ss = new SpannableString(clickStr);
            // The span starts after the two-character prefix and ends one past the price, so the
            // character after the price is coloured too; price "9.9" gives 2..6.
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_color)),
                    2, (detailBean.getPrice().length() + 2 + 1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            dataBinding.tvPrice.setText(ss);
        } else if (detailBean.getPayType().equals("1")) {
            dataBinding.tvTag.setText("购买作者专栏，阅读全文");
            dataBinding.tvPrice.setVisibility(View.VISIBLE);
            StringBuffer clickStr = new StringBuffer();
            clickStr.append("支付").append(detailBean.getPrice()).append("元即可阅读全文");
            SpannableString ss = new SpannableString(clickStr);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_color)),
                    2, (detailBean.getPrice().length() + 2 + 1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            dataBinding.tvPrice.setText(ss);
        }
    }
}
