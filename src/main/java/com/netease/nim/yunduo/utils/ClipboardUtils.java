/*
 * Writes the system clipboard through the application's context, so callers need no Context of
 * their own.
 */
package com.netease.nim.yunduo.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.galsalor.lib_common.constants.AppGlobals;

public class ClipboardUtils {
    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) AppGlobals.getsApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Clearing sets an empty plain-text clip rather than removing the clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
    }

    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppGlobals.getsApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
