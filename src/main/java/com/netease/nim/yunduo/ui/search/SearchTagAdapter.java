/*
 * Shows FilterKeywordBean tags as tappable labels and keeps the ids of selected tags in insertion
 * order, under one of three choice modes fixed at construction. A tap updates the selection,
 * redraws all rows and then tells the listener, so a listener that calls getSelected sees the new
 * state. setBeanList replaces the tags and keeps only the selections that still exist.
 */
package com.netease.nim.yunduo.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.FilterKeywordBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keyword tags: history and hot keywords to tap, or filter options (categories, brands, price
 * sections) that a tap selects, one at a time or several, by id.
 */
public class SearchTagAdapter extends RecyclerView.Adapter<SearchTagAdapter.ViewHolder> {
    /**
     * CHOICE_NONE never selects anything and taps only reach the listener; CHOICE_SINGLE keeps at
     * most one id; CHOICE_MULTIPLE toggles each id on its own.
     */
    public static final int CHOICE_NONE = 0;
    public static final int CHOICE_SINGLE = 1;
    public static final int CHOICE_MULTIPLE = 2;

    private final List<FilterKeywordBean> beanList = new ArrayList<>();
    /**
     * Insertion order makes getSelected list ids in the order they were tapped, e.g. tapping b and
     * then a gives "b,a".
     */
    final Set<String> selectedIds = new LinkedHashSet<>();
    private final int choice;
    private final OnTagClickListener listener;

    public SearchTagAdapter(int choice, OnTagClickListener listener) {
        this.choice = choice;
        this.listener = listener;
    }

    /** Shows the tags; a selected id that is no longer among them is dropped. */
    public void setBeanList(List<FilterKeywordBean> list) {
        beanList.clear();
        // list must not be null; an empty list clears the tags and, through retainAll, every
        // selection.
        beanList.addAll(list);
        Set<String> ids = new LinkedHashSet<>();
        for (FilterKeywordBean bean : list) {
            ids.add(bean.getId());
        }
        // Example: selected {a, b} with new ids {b, c} leaves {b}.
        selectedIds.retainAll(ids);
        notifyDataSetChanged();
    }

    /** The selected ids joined with ",", "" when none is. */
    public String getSelected() {
        return String.join(",", selectedIds);
    }

    public void clearSelected() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FilterKeywordBean bean = beanList.get(position);
        holder.tv_tag.setText(bean.getKeyword());
        holder.tv_tag.setSelected(selectedIds.contains(bean.getId()));
        holder.tv_tag.setOnClickListener(v -> {
            // A true result from remove means the tag was selected, so the tap unselects it;
            // otherwise the tag is added. Example in single mode: selected {a}, tapping b gives
            // {b}, and tapping b again gives {}. Tags that share an id are selected together.
            if (choice != CHOICE_NONE && !selectedIds.remove(bean.getId())) {
                if (choice == CHOICE_SINGLE) {
                    selectedIds.clear();
                }
                selectedIds.add(bean.getId());
            }
            // Every row is redrawn because in single mode the row selected before changes as well.
            notifyDataSetChanged();
            // listener must be non-null; it is called even in CHOICE_NONE and after a tap that
            // unselects.
            listener.onTagClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_search_tag);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(FilterKeywordBean bean);
    }
}
