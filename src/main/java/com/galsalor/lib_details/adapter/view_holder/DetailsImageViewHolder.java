/*
 * Reuses the video row layout for a still image: it hides the video frame and loads one picture
 * into the cover view with Glide.
 */
package com.galsalor.lib_details.adapter.view_holder;

import android.content.Context;
import android.view.View;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.databinding.ItemDetailsVideoBinding;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_details.bean.detail.DetailsBean;
import com.galsalor.lib_details.bean.detail.DetailsNewsletterBean;

/** The image row: an article's cover, or a newsletter's first page image (else its thumbnail). */
public class DetailsImageViewHolder extends BaseViewHolder<ItemDetailsVideoBinding> {
    public DetailsImageViewHolder(ItemDetailsVideoBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean bean, int position) {
        // The video frame is hidden on every bind, so the row shows only the cover.
        dataBinding.flVideo.setVisibility(View.GONE);
        String image = null;
        if (bean.getObject() instanceof DetailsBean) {
            image = ((DetailsBean) bean.getObject()).getImage();
        } else if (bean.getObject() instanceof DetailsNewsletterBean) {
            DetailsNewsletterBean newsletter = (DetailsNewsletterBean) bean.getObject();
            // A null or empty image list falls back to the thumbnail URL. For an object of neither
            // type the image stays null, and Glide is asked to load null.
            image = newsletter.getImgList() != null && !newsletter.getImgList().isEmpty()
                    ? newsletter.getImgList().get(0) : newsletter.getThumbnilUrl();
        }
        ImageUtils.setImage(context, image, dataBinding.ivCover);
    }
}
