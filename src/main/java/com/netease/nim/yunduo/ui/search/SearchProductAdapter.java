/*
 * Binds search results to one of two row layouts, with the column2 flag choosing one layout for
 * all rows at once. The list is the activity's own products list, held by reference, so the
 * activity changes it and then calls notifyDataSetChanged. setColumn2 also notifies after
 * switching layouts. Tapping any row opens that product's detail by its uuid.
 */
package com.netease.nim.yunduo.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

/** The search results, as cards in two columns or as rows of a list. */
public class SearchProductAdapter extends RecyclerView.Adapter<SearchProductAdapter.ViewHolder> {
    private final Context context;
    private final List<SearchProductBean> beanList;
    /**
     * False means list rows; the activity's layout tab sets it.
     */
    private boolean column2;

    public SearchProductAdapter(Context context, List<SearchProductBean> list) {
        this.context = context;
        this.beanList = list;
    }

    public void setColumn2(boolean column2) {
        this.column2 = column2;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same view type, 1 for cards and 0 for list rows, so flipping the flag
        // makes RecyclerView inflate holders from the other layout.
        return column2 ? 1 : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_search_prod_card : R.layout.item_search_prod_list;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchProductBean bean = beanList.get(position);
        holder.tv_name.setText(bean.getName());
        holder.tv_price.setText(context.getString(R.string.search_prod_price, bean.getPrice()));
        holder.tv_sales.setText(context.getString(R.string.search_prod_sales, bean.getSalesVolume(), bean.getCommentCount()));
        ImageUtils.setImage(context, bean.getImage(), holder.imgv_image);
        // The listener is set on every bind, so a recycled view opens the product it currently
        // shows.
        holder.itemView.setOnClickListener(v -> ProductDetailActivity.startProductDetailActivity(context, bean.getUuid()));
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * One holder class serves both layouts, so each layout must define all four of these ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgv_image;
        TextView tv_name;
        TextView tv_price;
        TextView tv_sales;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgv_image = itemView.findViewById(R.id.imgv_search_prod_image);
            tv_name = itemView.findViewById(R.id.tv_search_prod_name);
            tv_price = itemView.findViewById(R.id.tv_search_prod_price);
            tv_sales = itemView.findViewById(R.id.tv_search_prod_sales);
        }
    }
}
