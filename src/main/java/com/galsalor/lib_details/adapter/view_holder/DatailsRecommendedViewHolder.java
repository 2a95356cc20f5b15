/*
 * Binds a recommended-product row. The row's object is cast to DetailsGoodRecommendedBean, and its
 * title, its price after a yuan sign, and its image with 4 dp rounded corners are set.
 */
package com.galsalor.lib_details.adapter.view_holder;

import android.content.Context;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_details.bean.DetailsGoodRecommendedBean;
import com.galsalor.res_details.databinding.ItemDetailsGoodRecommendedBinding;

/** A recommended product row under the article. */
public class DatailsRecommendedViewHolder extends BaseViewHolder<ItemDetailsGoodRecommendedBinding> {
    public DatailsRecommendedViewHolder(ItemDetailsGoodRecommendedBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean bean, int position) {
        // The row must carry a DetailsGoodRecommendedBean; any other object fails the cast.
        DetailsGoodRecommendedBean goods = (DetailsGoodRecommendedBean) bean.getObject();
        dataBinding.tvGoodsTitle.setText(goods.getTitle());
        dataBinding.tvGoodsPrice.setText("¥" + goods.getPrice());
        ImageUtils.setRoundCornerImage(context, goods.getImage(), dataBinding.ivGoods);
    }
}
