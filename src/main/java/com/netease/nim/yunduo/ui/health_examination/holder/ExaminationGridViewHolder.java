/*
 * Binds one category cell in a grid, showing the ChildListBean name and icon. A tap opens
 * AddEquipmentActivity with the cell's position. Exceptions during binding are caught and ignored,
 * and if one comes before setOnClickListener, the cell keeps any listener an earlier bind gave it.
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
import com.netease.nim.yunduo.ui.capacity_detection.AddEquipmentActivity;
import com.netease.nim.yunduo.ui.health_examination.ChildListBean;
import com.netease.nim.yunduo.utils.GlideImageLoader;
import com.netease.nim.yunduo.utils.view.BaseHolder;

public class ExaminationGridViewHolder extends BaseHolder<ChildListBean> {
    private Context mContext;
    private TextView mTvContent;
    private ImageView mIv;

    public ExaminationGridViewHolder(Context context, int layoutId, ViewGroup parent, int viewType) {
        super(context, layoutId, parent, viewType);
        mContext = context;
        mTvContent = itemView.findViewById(R.id.tv_content);
        mIv = itemView.findViewById(R.id.iv_img);
    }

    @Override
    public void refreshData(ChildListBean object, final int position) {
        try {
            mTvContent.setText(object.getCategoryName());
            new GlideImageLoader().displayImage(mContext, object.getIconPath(), mIv);
            // Rebinding replaces the previous listener, so a tap carries the position from the
            // most recent bind, captured because position is final.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddEquipmentActivity.class);
                    // The extra is one-based: the cell at position 0 sends 1, and position 2 sends
                    // 3.
                    intent.putExtra("intent_report_position", position + 1);
                    ActivityUtils.startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
    }
}
