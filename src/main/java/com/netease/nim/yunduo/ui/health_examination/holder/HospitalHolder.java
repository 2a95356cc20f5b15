/*
 * Binds one hospital row, showing the name and image of a HospitalDoctorBean. A tap opens the
 * hospital's return URL in BrowserActivity. Items arrive as Object and are cast, and exceptions
 * during binding are caught and ignored.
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
import com.netease.nim.yunduo.ui.health_examination.HospitalDoctorBean;
import com.netease.nim.yunduo.utils.GlideImageLoader;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.netease.nim.yunduo.utils.view.BaseHolder;

public class HospitalHolder extends BaseHolder<Object> {
    private Context mContext;
    private TextView mTvContent;
    private ImageView mIv;

    public HospitalHolder(Context context, int layoutId, ViewGroup parent, int viewType) {
        super(context, layoutId, parent, viewType);
        mContext = context;
        mTvContent = itemView.findViewById(R.id.tv_content);
        mIv = itemView.findViewById(R.id.iv_img);
    }

    @Override
    public void refreshData(Object object, int position) {
        try {
            // A failed cast or a failing getter jumps to the empty catch before
            // setOnClickListener, so the row keeps whatever listener an earlier bind gave it.
            final HospitalDoctorBean hospital = (HospitalDoctorBean) object;
            mTvContent.setText(hospital.getName());
            new GlideImageLoader().displayImage(mContext, hospital.getImgUrl(), mIv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BrowserActivity.class);
                    // getReturnUrl is read at tap time from the bean captured at bind and is
                    // passed unchanged as the param_url extra.
                    intent.putExtra("param_url", hospital.getReturnUrl());
                    ActivityUtils.startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
    }
}
