/*
 * Binds a list of FunctionItemBean entries to cells that show an icon, a name and an optional
 * count badge. Taps on a cell are forwarded to a single ItemClickListener. The adapter keeps the
 * list reference it was given rather than a copy. The listener must be set before cells are bound,
 * because onBindViewHolder attaches click handling only if a listener exists at bind time.
 */
package com.netease.nim.yunduo.ui.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.product.FunctionItemBean;
import com.netease.nim.yunduo.ui.video.ItemClickListener;

import java.util.List;

/**
 * 商品详情 更多功能 列表 适配器
 */
public class MoreFunctionAdapter extends RecyclerView.Adapter<MoreFunctionAdapter.MoreFunctionViewHolder> {
    private Context context;
    /**
     * Held by reference; a null list is treated as empty by getItemCount.
     */
    private List<FunctionItemBean> functionItemBeans;
    private ItemClickListener itemClickListener;

    public MoreFunctionAdapter(Context mcontext, List<FunctionItemBean> mfunctionItemBeans) {
        this.context = mcontext;
        this.functionItemBeans = mfunctionItemBeans;
    }

    /**
     * Only cells bound after this call get a click handler; cells already on screen keep what they
     * had until rebound.
     */
    public void setItemClickListener(ItemClickListener mitemClickListener) {
        this.itemClickListener = mitemClickListener;
    }

    @NonNull
    @Override
    public MoreFunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MoreFunctionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_top_imgv_bottom_text_gray_bg, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MoreFunctionViewHolder moreFunctionViewHolder, int position) {
        FunctionItemBean functionItemBean = functionItemBeans.get(position);
        // getIconRes is used as a drawable resource id and set as the icon view's background.
        moreFunctionViewHolder.imgv_itibtgb_top_icon.setBackground(context.getResources().getDrawable(functionItemBean.getIconRes()));
        //消息数量
        if (functionItemBean.getMessageCount() > 0) {
            String message_count = String.valueOf(functionItemBean.getMessageCount());
            if (functionItemBean.getMessageCount() > 99) {
                message_count = "99+";
            }
            moreFunctionViewHolder.tv_itibtgb_top_right_text.setText(message_count);
            moreFunctionViewHolder.tv_itibtgb_top_right_text.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because holders are recycled; otherwise a previous item's badge
            // would stay visible.
            moreFunctionViewHolder.tv_itibtgb_top_right_text.setVisibility(View.GONE);
        }
        moreFunctionViewHolder.tv_itibtgb_bottom_text.setText(functionItemBean.getName());
        if (itemClickListener != null) {
            moreFunctionViewHolder.cl_itibtgb_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onClick(moreFunctionViewHolder.getAdapterPosition(), functionItemBean);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list was supplied, so the RecyclerView shows nothing instead of
        // failing.
        return functionItemBeans == null ? 0 : functionItemBeans.size();
    }


    public static class MoreFunctionViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgv_itibtgb_top_icon;

        private TextView tv_itibtgb_bottom_text;
        private ConstraintLayout cl_itibtgb_container;
        private TextView tv_itibtgb_top_right_text;

        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        public MoreFunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            imgv_itibtgb_top_icon = itemView.findViewById(R.id.imgv_itibtgb_top_icon);
            tv_itibtgb_bottom_text = itemView.findViewById(R.id.tv_itibtgb_bottom_text);
            cl_itibtgb_container = itemView.findViewById(R.id.cl_itibtgb_container);
            tv_itibtgb_top_right_text = itemView.findViewById(R.id.tv_itibtgb_top_right_text);

        }
    }


}
