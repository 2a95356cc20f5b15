/*
 * Binds one examination product row from a HeathTestBean, showing its name, applicable age,
 * efficacy, usage, price and image. A tap opens the product's detail page in BrowserActivity.
 * Unlike the other holders here, an exception while binding is printed rather than silently
 * dropped.
 */
package com.netease.nim.yunduo.ui.health_examination.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.health_examination.HeathTestBean;
import com.netease.nim.yunduo.utils.GlideImageLoader;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.netease.nim.yunduo.utils.view.BaseHolder;

public class ExaminationListHolder extends BaseHolder<HeathTestBean> {
    private Context mContext;
    /**
     * The field names differ from what they show: mTvApply shows age, mTvDescribe efficacy,
     * mTvSampling usage and mTvMoney price.
     */
    private TextView mTvName, mTvApply, mTvDescribe, mTvSampling, mTvMoney;
    private ImageView mIv;

    public ExaminationListHolder(Context context, int layoutId, ViewGroup parent, int viewType) {
        super(context, layoutId, parent, viewType);
        mContext = context;
        mTvName = itemView.findViewById(R.id.tv_name);
        mIv = itemView.findViewById(R.id.iv_img);
        mTvApply = itemView.findViewById(R.id.tv_apply);
        mTvDescribe = itemView.findViewById(R.id.tv_describe);
        mTvSampling = itemView.findViewById(R.id.tv_sampling);
        mTvMoney = itemView.findViewById(R.id.tv_money);
    }

    @Override
    public void refreshData(final HeathTestBean data, int position) {
        try {
            mTvName.setText(data.getName());
            mTvApply.setText(data.getAge());
            mTvDescribe.setText(data.getEfficacy());
            mTvSampling.setText(data.getUsages());
            mTvMoney.setText(data.getPrice());
            new GlideImageLoader().displayImage(mContext, data.getImgUrl(), mIv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BrowserActivity.class);
                    // The detail URL is the product path with the uuid appended as its last
                    // segment, so a uuid of "p1" gives an address ending in toProduct/p1.
                    String requestUrl = "https://api.health.example/api/front/product/toProduct/";
                    requestUrl += data.getUuid();
                    intent.putExtra("param_url", requestUrl);
                    ActivityUtils.startActivity(intent);
                }
            });
        } catch (Exception e) {
            // If a getter or setter above throws, the fields set before it keep their new values,
            // and the click listener is not replaced.
            e.printStackTrace();
        }
    }
}
