package com.netease.nim.yunduo.factory;

import android.view.View;

/** Hands a view's click, with what was chosen, back to the screen that showed the view. */
public interface ClickResponse {
    void onClick(View view, Object... data);
}
