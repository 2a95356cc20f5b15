/*
 * Binds the items offered for exchange, one row each, with plus and minus buttons that set how
 * many of each item to exchange. The chosen number is kept in each ExchangeDetail's quantity
 * field, ranges from 0 up to aXchgQty, and is changed in place in the list the owner passed in.
 * Only a press that actually changes the count sends an empty message on the owner's Handler.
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
import com.netease.nim.yunduo.ui.mine.order.module.ExchangeDetail;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

/**
 * 换货商品列表
 */

public class DeliveryExchangeAdapter extends RecyclerView.Adapter<DeliveryExchangeAdapter.CategoryItemViewHolder> {

    private final Context mContext;
    private List<ExchangeDetail> exchangeDetailList;
    private ItemClickListener mItemClickListener;
    private Handler handler;

    public DeliveryExchangeAdapter(Context mContext, List<ExchangeDetail> exchangeDetailList, Handler handler) {
        this.mContext = mContext;
        this.exchangeDetailList = exchangeDetailList;
        this.handler = handler;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public CategoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Reuses the refund row layout, which must hold every id the view holder looks up.
        View view = View.inflate(mContext, R.layout.order_refund_item, null);

        return new CategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryItemViewHolder holder, final int position) {

        final ExchangeDetail exchangeDetail = exchangeDetailList.get(position);

        holder.productName.setText(exchangeDetail.getProductName());
        holder.productIntro.setText(exchangeDetail.getProductIntro());
        holder.productPrice.setText(exchangeDetail.getProductPrice() + "");
        // The number shown is quantity, the field the buttons change, starting from whatever value
        // the caller put there.
        holder.productQuantity.setText(exchangeDetail.getQuantity() + "");

        // A null or empty URL shows the placeholder, so a recycled row drops the last picture.
        if (exchangeDetail.getProductImage() != null && !exchangeDetail.getProductImage().isEmpty()) {
            ImageUtils.setRoundImageWithDefault(mContext, exchangeDetail.getProductImage(), R.mipmap.placeholder_one, holder.productImage);
        } else {
            ImageUtils.setImage(mContext, R.mipmap.placeholder_one, holder.productImage);
        }

        holder.plusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Raises the count only while it stays within aXchgQty: with an aXchgQty of 2,
                // presses from 0 give 1, then 2, then nothing, and the ignored press sends no
                // message.
                if (exchangeDetail.getQuantity() + 1 <= exchangeDetail.getaXchgQty()) {
                    exchangeDetail.setQuantity(exchangeDetail.getQuantity() + 1);
                    holder.productQuantity.setText(exchangeDetail.getQuantity() + "");

                    handler.sendEmptyMessage(0);
                }
            }

        });

        holder.reductBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Lowers the count down to 0, not 1 as in cancel rows; at 0 a press changes
                // nothing and sends no message.
                if (exchangeDetail.getQuantity() - 1 >= 0) {
                    exchangeDetail.setQuantity(exchangeDetail.getQuantity() - 1);
                    holder.productQuantity.setText(exchangeDetail.getQuantity() + "");

                    handler.sendEmptyMessage(0);
                }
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
        return exchangeDetailList.size();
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
