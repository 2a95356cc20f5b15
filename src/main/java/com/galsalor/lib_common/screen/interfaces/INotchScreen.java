package com.galsalor.lib_common.screen.interfaces;

import android.view.Window;

/** Reads the height of the screen's notch (0 without one). */
public interface INotchScreen {
    int getNotchHeight(Window window);
}
