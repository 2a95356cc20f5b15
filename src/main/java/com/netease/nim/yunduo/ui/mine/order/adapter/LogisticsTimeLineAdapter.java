/*
 * Shows a shipment's trace steps in reverse of their stored order, each with its text and time.
 * The top row's dot and text use the accent color and the other rows a light color.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsDetailData;

import java.util.List;

/** The trace of a shipment, newest step first and marked. */
public class LogisticsTimeLineAdapter extends RecyclerView.Adapter<LogisticsTimeLineAdapter.TimeLineViewHolder> {
    private final Context mContext;
    private final List<LogisticsDetailData.Info> infoList;

    public LogisticsTimeLineAdapter(Context mContext, List<LogisticsDetailData.Info> infoList) {
        this.mContext = mContext;
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public TimeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeLineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.logistics_time_line_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TimeLineViewHolder holder, int position) {
        // The list is read back to front: with 4 steps, position 0 shows index 3 and position 3
        // shows index 0, so the last stored step appears on top.
        LogisticsDetailData.Info info = infoList.get(infoList.size() - 1 - position);
        // The dot and the text share one color chosen on each bind, so a recycled row never keeps
        // the accent after leaving the top.
        int color = ContextCompat.getColor(mContext, position == 0 ? R.color.order_accent : R.color.order_text_light);
        holder.dot.setBackgroundColor(color);
        holder.context.setTextColor(color);
        holder.context.setText(info.getContext());
        holder.time.setText(info.getTime());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, so the index arithmetic in onBindViewHolder is never
        // reached.
        return infoList.size();
    }

    static class TimeLineViewHolder extends RecyclerView.ViewHolder {
        View dot;
        TextView context, time;

        TimeLineViewHolder(View itemView) {
            super(itemView);
            dot = itemView.findViewById(R.id.time_line_dot);
            context = itemView.findViewById(R.id.time_line_context);
            time = itemView.findViewById(R.id.time_line_time);
        }
    }
}
