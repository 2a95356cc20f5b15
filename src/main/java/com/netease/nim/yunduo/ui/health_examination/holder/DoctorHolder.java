/*
 * Binds one doctor row, showing the name and image of a HospitalDoctorBean and opening its return
 * URL in BrowserActivity when the row is tapped. Items arrive as Object and are cast. Any
 * exception during binding is caught and ignored, which leaves the row as far as it got.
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

public class DoctorHolder extends BaseHolder<Object> {
    private Context mContext;
    private TextView mTvContent;
    private ImageView mIv;

    public DoctorHolder(Context context, int layoutId, ViewGroup parent, int viewType) {
        super(context, layoutId, parent, viewType);
        mContext = context;
        mTvContent = itemView.findViewById(R.id.tv_content);
        mIv = itemView.findViewById(R.id.iv_img);
    }

    @Override
    public void refreshData(Object object, int position) {
        try {
            // The cast throws for an item that is not a HospitalDoctorBean, and the catch below
            // absorbs it, so that row gets no new text, image or click action.
            final HospitalDoctorBean doctor = (HospitalDoctorBean) object;
            mTvContent.setText(doctor.getName());
            new GlideImageLoader().displayImage(mContext, doctor.getImgUrl(), mIv);
            // Setting the listener on each bind replaces one from an earlier item, so a tap opens
            // the URL of the doctor bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BrowserActivity.class);
                    intent.putExtra("param_url", doctor.getReturnUrl());
                    ActivityUtils.startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
    }
}
