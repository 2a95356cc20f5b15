/*
 * Binds an image-only category tile by loading the ChildListBean icon. A tap opens a product-list
 * page for that category's uuid in BrowserActivity. Any exception during binding is caught and
 * ignored.
 */
package com.netease.nim.yunduo.ui.health_examination.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.health_examination.ChildListBean;
import com.netease.nim.yunduo.utils.GlideImageLoader;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.netease.nim.yunduo.utils.view.BaseHolder;

public class ExaminationImageHolder extends BaseHolder<ChildListBean> {
    private Context mContext;
    private ImageView mIv;

    public ExaminationImageHolder(Context context, int layoutId, ViewGroup parent, int viewType) {
        super(context, layoutId, parent, viewType);
        mContext = context;
        mIv = itemView.findViewById(R.id.iv_img);
    }

    @Override
    public void refreshData(final ChildListBean object, int position) {
        try {
            new GlideImageLoader().displayImage(mContext, object.getIconPath(), mIv);
            // The listener replaces any listener set by an earlier bind, and the final object
            // makes the click use the bean bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is built at tap time by appending the uuid as the categoryUuid query
                    // value, so a uuid of "c1" makes the address end in categoryUuid=c1.
                    String requestUrl = "https://api.health.example/api/front/productList/toProductList?categoryUuid=";
                    requestUrl += object.getUuid();
                    Intent intent = new Intent(mContext, BrowserActivity.class);
                    intent.putExtra("param_url", requestUrl);
                    ActivityUtils.startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
    }
}
