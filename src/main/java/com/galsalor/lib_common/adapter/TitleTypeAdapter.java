/*
 * Binds a list of title strings into a strip where one title is selected. onCreateViewHolder
 * inflates one item_title_type binding per row, and onInitView restyles each row from the selected
 * position, text size and left margin held in the adapter's fields. Those fields are read only at
 * bind time, so after a setter the caller has to get the rows rebound before the change shows.
 */
package com.galsalor.lib_common.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_common.R;
import com.galsalor.lib_common.databinding.ItemTitleTypeBinding;

/**
 * A strip of titles; the selected one is bold in the selected colour with a line under it. The
 * first title stands marginLeft from the start; the text size is in sp.
 */
public class TitleTypeAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Defaults to 0, so until it is set the first title shows as selected; a value outside the
     * list selects nothing.
     */
    private int seletorPosition;
    private int marginLeft;
    private float mTextSize = 15;

    public TitleTypeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTitleTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_title_type, parent, false);
        return new TitleViewHolder(binding);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, String title, int position) {
        ItemTitleTypeBinding binding = ((TitleViewHolder) holder).binding;
        boolean selected = position == seletorPosition;
        binding.tvTitle.setText(title);
        binding.tvTitle.setTextSize(mTextSize);
        binding.tvTitle.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        binding.tvTitle.setTextColor(mContext.getResources().getColor(selected ? R.color.common_tab_selected : R.color.common_tab_normal));
        binding.line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // Requires the item's layout params to be MarginLayoutParams, or the cast fails.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Every other position is reset to 0 because holders are reused; without the reset, a
        // recycled first-row holder would carry the margin to another row.
        params.leftMargin = position == 0 ? marginLeft : 0;
        holder.itemView.setLayoutParams(params);
    }

    public int getSeletorPosition() {
        return seletorPosition;
    }

    public void setSeletorPosition(int seletorPosition) {
        this.seletorPosition = seletorPosition;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setmTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
    }

    static class TitleViewHolder extends BaseRecyclerViewHolder<ItemTitleTypeBinding> {
        final ItemTitleTypeBinding binding;

        TitleViewHolder(ItemTitleTypeBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }
}
