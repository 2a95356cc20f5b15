/*
 * Fills a detail row with video. When the row's object is a DetailsBean, the one player held by
 * VideoUtil is moved into this row's frame and started on the bean's file id; any other object
 * leaves the row untouched.
 */
package com.galsalor.lib_common.adapter.view_holder;

import android.content.Context;
import android.view.ViewGroup;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.databinding.ItemDetailsVideoBinding;
import com.galsalor.lib_common.view.video.VideoUtil;
import com.galsalor.lib_details.bean.detail.DetailsBean;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/** The video row of an article: the shared player goes into flVideo. */
public class DetailsVideoViewHolder extends BaseViewHolder<ItemDetailsVideoBinding> {
    public DetailsVideoViewHolder(ItemDetailsVideoBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean bean, int position) {
        if (!(bean.getObject() instanceof DetailsBean)) {
            return;
        }
        DetailsBean detailsBean = (DetailsBean) bean.getObject();
        SuperPlayerView playerView = VideoUtil.getInstance().getMsuperPlayerView();
        // A view can have only one parent, so the shared player is first taken out of wherever it
        // sits, such as an earlier row; otherwise addView would throw.
        if (playerView.getParent() != null) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        dataBinding.flVideo.addView(playerView);
        playerView.play(detailsBean.getFileId());
    }
}
