/*
 * Makes an activity's window draw edge to edge under a transparent status bar, and on Android 9
 * and later lets it extend into the short-edge cutout, then reports the notch height to an
 * optional callback. The height comes from an INotchScreen chosen by API level and cached in the
 * singleton. On Android 9 and later it reads the top safe inset of the root window's display
 * cutout; earlier it is always 0. The callback is posted to the decor view, so it runs after the
 * layout pass already queued, when root insets can be read.
 */
package com.galsalor.lib_common.screen;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.galsalor.lib_common.screen.interfaces.INotchScreen;
import com.galsalor.lib_common.screen.interfaces.OnNotchCallBack;

/**
 * Screens with a notch: lays a window under a see-through status bar and into the notch, and reads
 * the notch height from the display cutout (Android 9 and later; 0 before).
 */
public class NotchTools {
    private static final NotchTools INSTANCE = new NotchTools();
    /**
     * Null until checkNotch runs; getNotchScreenSupport fills it lazily on first use.
     */
    private INotchScreen notchScreenSupport;

    public static NotchTools getInstance() {
        return INSTANCE;
    }

    public void checkNotch() {
        notchScreenSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? NotchTools::cutoutHeight : window -> 0;
    }

    public INotchScreen getNotchScreenSupport() {
        if (notchScreenSupport == null) {
            checkNotch();
        }
        return notchScreenSupport;
    }

    public void fullScreenUseNotch(Activity activity, OnNotchCallBack callBack) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (callBack != null) {
            window.getDecorView().post(() -> callBack.onNotchPropertyCallback(
                    new NotchProperty(getNotchScreenSupport().getNotchHeight(window))));
        }
    }

    private static int cutoutHeight(Window window) {
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        // Root insets are null while the view is not attached, and the cutout is null on a display
        // without one; both cases give 0.
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
