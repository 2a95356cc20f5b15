package com.netease.nim.yunduo.ui.mine.order.actionsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.module.LogisCompany;

import java.util.List;

/** The courier companies to pick from; a tap reports its position. */
public class LogisticsCompanyActionSheetAdapter extends RecyclerView.Adapter<LogisticsCompanyActionSheetAdapter.SheetViewHolder> {
    private final Context mContext;
    private final List<LogisCompany> logisCompanyList;
    private ItemClickListener mItemClickListener;

    public LogisticsCompanyActionSheetAdapter(Context mContext, List<LogisCompany> logisCompanyList) {
        this.mContext = mContext;
        this.logisCompanyList = logisCompanyList;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public SheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SheetViewHolder(LayoutInflater.from(mContext).inflate(R.layout.action_sheet_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SheetViewHolder holder, int position) {
        holder.sheetName.setText(logisCompanyList.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return logisCompanyList == null ? 0 : logisCompanyList.size();
    }

    static class SheetViewHolder extends RecyclerView.ViewHolder {
        TextView sheetName;

        SheetViewHolder(View itemView) {
            super(itemView);
            sheetName = itemView.findViewById(R.id.sheet_name);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
