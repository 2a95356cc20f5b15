package com.galsalor.lib_common.screen.interfaces;

import com.galsalor.lib_common.screen.NotchProperty;

/** Told the screen's notch once a full-screen window is laid out. */
public interface OnNotchCallBack {
    void onNotchPropertyCallback(NotchProperty notchProperty);
}
