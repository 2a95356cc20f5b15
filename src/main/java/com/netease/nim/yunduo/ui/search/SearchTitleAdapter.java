/*
 * Shows the row of filter and sort tabs at the top of the product search screen, one fixed-width
 * tab per FilterKeywordBean. Which tab looks selected depends on selectedPosition, and the arrow
 * drawn on tabs 0 and 3 also depends on clickedPosition and subDialogShowing. Callers update these
 * through setSelectedPosition and setSubDialogShowing, and both redraw every tab. A tap only
 * records clickedPosition and reports the tab to the listener as newly selected or reselected. The
 * listener must call setSelectedPosition to actually move the highlight.
 */
package com.netease.nim.yunduo.ui.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.FilterKeywordBean;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.ScreenUtil;

import java.util.List;

/**
 * description：  顶部筛选标题适配器
 */
public class SearchTitleAdapter extends RecyclerView.Adapter<SearchTitleAdapter.ViewHolder> {

    Context context;
    private LayoutInflater inflate;
    /**
     * The list reference is used as given and read on every bind, so later changes to it show up
     * after the next notify.
     */
    List<FilterKeywordBean> beanList;

    public void setCurrentLayout(String currentLayout) {
        this.currentLayout = currentLayout;
    }

    /**
     * Read only for the "排序" tab: "column2" picks the card icon, any other value picks the list
     * icon.
     */
    private String currentLayout;

    private int itemWidth;

    private int selectedColor;
    private int unSelectedColor;
    private Drawable checkImg;

    private LinearLayout.LayoutParams itemLayoutParams;
    /**
     * -1 means no tab is highlighted; it matches no adapter position.
     */
    int selectedPosition = -1;
    /**
     * The last tapped tab; tabs 0 and 3 show the up arrow only while this equals selectedPosition
     * and a sub dialog is open.
     */
    int clickedPosition = -1;
    boolean subDialogShowing;

    //方法接口
    OnItemClickListener itemClickListener;


    /**
     * Rebinds every tab so the up or down arrow on tabs 0 and 3 follows the dialog state.
     */
    public void setSubDialogShowing(boolean subDialogShowing) {
        this.subDialogShowing = subDialogShowing;
        notifyDataSetChanged();

    }

    /**
     * Replaces the list reference and rebinds all tabs.
     */
    public void setBeanList(List<FilterKeywordBean> list) {
        beanList = list;
        notifyDataSetChanged();
    }

    public SearchTitleAdapter(Context context, List<FilterKeywordBean> list) {
        this.context = context;
        inflate = LayoutInflater.from(context);
        this.beanList = list;
        // Initialised here so the dip2px call on the next line has screen metrics to work with.
        ScreenUtil.init(context);
        itemWidth = ScreenUtil.dip2px(70);
        selectedColor = context.getResources().getColor(R.color.red_d6);
        unSelectedColor = context.getResources().getColor(R.color.black_20);
        checkImg = context.getResources().getDrawable(R.mipmap.icon_check_yellow);
        checkImg.setBounds(0, 0, checkImg.getMinimumWidth(), checkImg.getMinimumHeight());
        // One shared params object gives every tab a width of 70dp and the row's full height.
        itemLayoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    public void setSelectedPosition(int position, String s) {
        // Both positions are set together, so a tab that is selected from code also counts as the
        // clicked tab for the arrow test.
        selectedPosition = position;
        clickedPosition = position;
        notifyDataSetChanged();
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflate.inflate(R.layout.item_left_text_right_icon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Each bind first resets the text and icon state, because recycled holders keep whatever
        // the previous tab set on them.
        FilterKeywordBean bean = beanList.get(position);

        holder.ll_iltri_container.setLayoutParams(itemLayoutParams);
        holder.ll_iltri_container.setTag(bean.getId());
        holder.tv_iltri_text.setVisibility(View.VISIBLE);

        if (position == selectedPosition) {
            holder.tv_iltri_text.setTextColor(selectedColor);
            holder.tv_iltri_text.setText(bean.getKeyword());
            holder.imgv_iltri_icon.setVisibility(View.VISIBLE);
            int drawableRid = -1;
            // Among selected tabs, 0 and 3 act as dropdowns, 2 shows a sort direction, and any
            // other position keeps drawableRid at -1, which hides the icon. For example,
            // selectedPosition 0 with clickedPosition 0 and subDialogShowing true gives the yellow
            // up arrow; with the dialog closed it gives the gray down arrow.
            if (0 == position || 3 == position) {
                if (clickedPosition == selectedPosition && subDialogShowing) {
                    drawableRid = R.mipmap.icon_trigle_yellow_up;
                } else {
                    drawableRid = R.mipmap.icon_down_tringl_egray;
                }

            } else if (2 == position) {
                // The sort direction is read from the bean id: "asc" shows one icon, and any other
                // id, including "", shows the opposite one.
                if (TextUtils.equals("asc", bean.getId())) {
                    drawableRid = R.mipmap.icon_tringle_yellow_to_gray;
                } else {
                    drawableRid = R.mipmap.icon_tringle_gray_to_yellow;
                }
            }

            if (-1 != drawableRid) {
                holder.imgv_iltri_icon.setBackground(context.getResources().getDrawable(
                        drawableRid));
            } else {
                holder.imgv_iltri_icon.setVisibility(View.INVISIBLE);
            }
        } else {
            if (1 == position || 2 == position) {
                // Leaving tab 1 or 2 clears its id inside the bean itself, so when the tab is
                // selected again it starts from the non-"asc" direction.
                bean.setId("");
            }
            holder.tv_iltri_text.setTextColor(unSelectedColor);
            holder.imgv_iltri_icon.setVisibility(View.INVISIBLE);
            holder.imgv_iltri_icon.setBackground(context.getResources().getDrawable(R.mipmap.icon_tringle_gray_to_yellow));
            holder.tv_iltri_text.setText(bean.getKeyword());
        }
        // The "排序" tab replaces its text with a 16dp layout icon whether or not it is selected,
        // overriding the visibility set above.
        if (bean.getKeyword() != null && bean.getKeyword().equals("排序")) {
            holder.imgv_iltri_icon.setVisibility(View.VISIBLE);
            holder.tv_iltri_text.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = holder.imgv_iltri_icon.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(context, 16);
            layoutParams.width = DensityUtil.dip2px(context, 16);
            holder.imgv_iltri_icon.setLayoutParams(layoutParams);
            if (TextUtils.equals("column2", currentLayout)) {
                holder.imgv_iltri_icon.setBackground(context.getResources().getDrawable(R.mipmap.icon_sort_card));
            } else {
                holder.imgv_iltri_icon.setBackground(context.getResources().getDrawable(R.mipmap.icon_sort_list));
            }
        }

        // A listener is attached only if one was set before binding; setting it later has no
        // effect on tabs until they are rebound.
        if (itemClickListener != null) {
            holder.ll_iltri_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clickedPosition changes here without a notify, so the highlight stays put
                    // until the listener calls setSelectedPosition or another notify happens.
                    clickedPosition = position;
                    if (selectedPosition == position) {
                        itemClickListener.onTabReselected(position, holder.ll_iltri_container, bean);
                    } else {

                        itemClickListener.onTabSelected(position, holder.ll_iltri_container, bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    /**
     * Caches the tab's text, icon and clickable container; the container also carries the bean id
     * as its tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_iltri_text;
        ImageView imgv_iltri_icon;
        LinearLayout ll_iltri_container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_iltri_text = itemView.findViewById(R.id.tv_iltri_text);
            imgv_iltri_icon = itemView.findViewById(R.id.imgv_iltri_icon);
            ll_iltri_container = itemView.findViewById(R.id.ll_iltri_container);
        }
    }

    /**
     * Callback pair for tab taps: onTabSelected fires when the tapped position differs from
     * selectedPosition, and onTabReselected fires when they are equal.
     */
    public interface OnItemClickListener {
        void onTabSelected(int position, View view, Object obj);

        void onTabReselected(int position, View view, Object obj);
    }
}
