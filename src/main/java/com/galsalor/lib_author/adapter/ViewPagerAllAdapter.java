/*
 * Fills pager pages from a list of AllVideoBean, one item_all_video view per entry, each with its
 * cover, title and a count line. The state string is fixed at construction and decides for every
 * row whether the count line shows the audience amount or the play amount.
 */
package com.galsalor.lib_author.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.bean.AllVideoBean;
import com.galsalor.lib_common.utils.ImageUtils;

import java.util.List;

/** The pages of AllMoveVideoActivity: each video's cover, title and its audience ("live") or play count. */
public class ViewPagerAllAdapter extends RecyclerView.Adapter<ViewPagerAllAdapter.VideoHolder> {
    private final Context context;
    private final List<AllVideoBean> list;
    /**
     * "live" shows audience counts; any other value, null included, shows play counts.
     */
    private final String state;

    public ViewPagerAllAdapter(Context context, List<AllVideoBean> list, String state) {
        this.context = context;
        // The list is kept, not copied, so later changes to it show only after the caller notifies
        // the adapter.
        this.list = list;
        this.state = state;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_all_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        AllVideoBean bean = list.get(position);
        ImageUtils.setImage(context, bean.getCoverUrl(), holder.cover);
        holder.title.setText(bean.getTitle());
        // For example, state "live" with audienceAmount "35" shows "35" and the audience suffix,
        // while any other state with playAmount 1200 shows "1200" and the play suffix. A null
        // audienceAmount prints as "null".
        holder.count.setText("live".equals(state) ? bean.getAudienceAmount() + "人观看" : bean.getPlayAmount() + " 次播放");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds its three views once per inflated row, so rebinding reuses them without further
     * lookups.
     */
    static class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView count;

        VideoHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
            count = itemView.findViewById(R.id.tv_watch_count);
        }
    }
}
