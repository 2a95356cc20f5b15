/*
 * Lists ActionSheet entries, coloring the selected one with the accent color and the rest with the
 * plain text color. A tap passes the row's current adapter position to the listener. The adapter
 * never changes the selection itself, so the caller must update isSelected and notify the adapter
 * to move the mark.
 */
package com.netease.nim.yunduo.ui.mine.order.actionsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.module.ActionSheet;

import java.util.List;

/** The entries of a pick list, the current pick marked; a tap reports its position. */
public class ActionSheetAdapter extends RecyclerView.Adapter<ActionSheetAdapter.SheetViewHolder> {
    private final Context mContext;
    private final List<? extends ActionSheet> actionSheetList;
    private ItemClickListener mItemClickListener;

    public ActionSheetAdapter(Context mContext, List<? extends ActionSheet> actionSheetList) {
        this.mContext = mContext;
        this.actionSheetList = actionSheetList;
    }

    /**
     * Optional; with no listener set, taps do nothing.
     */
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
        ActionSheet actionSheet = actionSheetList.get(position);
        holder.sheetName.setText(actionSheet.getName());
        // The color is reset on every bind because rows are recycled; setting it only for selected
        // entries would leave stale accents.
        holder.sheetName.setTextColor(ContextCompat.getColor(mContext, actionSheet.isSelected() ? R.color.order_accent : R.color.order_text));
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The position is read at tap time instead of being captured at bind, so it stays
                // right after items move without a rebind.
                mItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return actionSheetList == null ? 0 : actionSheetList.size();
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
