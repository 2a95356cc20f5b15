package com.netease.nim.yunduo.utils.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A list row inflated from layoutId; the adapter hands each item to {@link #refreshData}. */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(Context context, int layoutId, ViewGroup parent, int viewType) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public abstract void refreshData(T data, int position);
}
