package com.kaopiz.kprogresshud;

/**
 * Stand-in for the app's helper beside KProgressHUD (not served): shows the progress dialog with a
 * label and dismisses it. Only the members the app calls.
 */
public class AlertViewUtils {
    public static void loadingShow(KProgressHUD hud, String label) {
        hud.setLabel(label).show();
    }

    public static void loadingDismiss(KProgressHUD hud) {
        if (hud.isShowing()) {
            hud.dismiss();
        }
    }
}
