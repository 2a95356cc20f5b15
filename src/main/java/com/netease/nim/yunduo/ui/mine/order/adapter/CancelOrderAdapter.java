/*
 * Binds the products of an order being cancelled, one row each, and lets the user set how many of
 * each to cancel with plus and minus buttons. The chosen count lives in each CancelOrderInfo's
 * aCancelQty and is changed in place, so whoever holds the list reads the new counts straight from
 * it. After every button press the adapter sends an empty message on the Handler passed in, which
 * the owner receives on that handler's thread.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.module.CancelOrderInfo;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

/**
 * 取消订单商品列表
 */

public class CancelOrderAdapter extends RecyclerView.Adapter<CancelOrderAdapter.CategoryItemViewHolder> {

    private final Context mContext;
    private List<CancelOrderInfo> cancelOrderInfoList;
    private ItemClickListener mItemClickListener;
    /**
     * Shared with the owner; every plus or minus press sends an empty message through it, even
     * when the count did not change.
     */
    private Handler handler;

    public CancelOrderAdapter(Context mContext, List<CancelOrderInfo> cancelOrderInfoList, Handler handler) {
        this.mContext = mContext;
        this.cancelOrderInfoList = cancelOrderInfoList;
        this.handler = handler;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public CategoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with no parent, so the root's layout_width and layout_height from the XML are
        // not turned into RecyclerView layout params here.
        View view = View.inflate(mContext, R.layout.order_cancel_item, null);

        return new CategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryItemViewHolder holder, final int position) {

        // The row's buttons capture this object, so later presses change the list element itself.
        final CancelOrderInfo cancelOrderInfo = cancelOrderInfoList.get(position);

        holder.productName.setText(cancelOrderInfo.getProductName());
        holder.productIntro.setText(cancelOrderInfo.getProductIntro());
        holder.productPrice.setText(cancelOrderInfo.getProductPrice() + "");
        // The count shown is the chosen cancel quantity, not the ordered quantity.
        holder.productQuantity.setText(cancelOrderInfo.getaCancelQty() + "");

        // A null or empty URL shows the placeholder, so a recycled row drops the last picture.
        if (cancelOrderInfo.getProductImage() != null && !cancelOrderInfo.getProductImage().isEmpty()) {
            ImageUtils.setRoundImageWithDefault(mContext, cancelOrderInfo.getProductImage(), R.mipmap.placeholder_one, holder.productImage);
        } else {
            ImageUtils.setImage(mContext, R.mipmap.placeholder_one, holder.productImage);
        }

        holder.plusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the count at the ordered quantity: with a quantity of 3, presses go 1, 2,
                // 3, 3, and a count already above the quantity is pulled back down to it.
                if (cancelOrderInfo.getaCancelQty() + 1 > cancelOrderInfo.getQuantity()) {
                    holder.productQuantity.setText(cancelOrderInfo.getQuantity() + "");
                    cancelOrderInfo.setaCancelQty(cancelOrderInfo.getQuantity());
                } else {
                    holder.productQuantity.setText((cancelOrderInfo.getaCancelQty() + 1) + "");
                    cancelOrderInfo.setaCancelQty(cancelOrderInfo.getaCancelQty() + 1);
                }

                handler.sendEmptyMessage(0);

            }

        });

        holder.reductBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Floors the count at 1: from 2 a press gives 1, and from 1 it stays 1, so a row
                // cannot be brought to zero here.
                if (cancelOrderInfo.getaCancelQty() - 1 > 0) {
                    holder.productQuantity.setText((cancelOrderInfo.getaCancelQty() - 1) + "");
                    cancelOrderInfo.setaCancelQty(cancelOrderInfo.getaCancelQty() - 1);
                } else {
                    holder.productQuantity.setText(1 + "");
                    cancelOrderInfo.setaCancelQty(1);
                }

                handler.sendEmptyMessage(0);
            }
        });

        // Attached only if a listener was set before this row was bound; the position passed on is
        // the bind-time value.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(position));
        }

    }

    @Override
    public int getItemCount() {
        return cancelOrderInfoList.size();
    }


    class CategoryItemViewHolder extends RecyclerView.ViewHolder {

        TextView productName, productIntro, productPrice, reductBtn, plusBtn, productQuantity;
        ImageView productImage;
        RelativeLayout productContainer;

        public CategoryItemViewHolder(View itemView) {
            super(itemView);

            productName = itemView.findViewById(R.id.product_name);
            productIntro = itemView.findViewById(R.id.product_intro);
            productImage = itemView.findViewById(R.id.product_image);
            productPrice = itemView.findViewById(R.id.product_price);
            reductBtn = itemView.findViewById(R.id.reduce_btn);
            plusBtn = itemView.findViewById(R.id.plus_btn);
            productQuantity = itemView.findViewById(R.id.product_quantity);
            productContainer = itemView.findViewById(R.id.product_container);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
