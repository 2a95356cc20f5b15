package com.netease.nim.yunduo.ui.video;

/** A tap on a list's row: its position and its item. */
public interface ItemClickListener {
    void onClick(int position, Object item);
}
