package com.example.customview.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the custom-view library's tip (not served): shows the success text as a short
 * toast. Only the members the app calls.
 */
public class TipViewUtils {
    public static void showSuccess(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
