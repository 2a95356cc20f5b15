package com.netease.nim.yunduo.ui.livevideo.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The confirmation dialog: a message and two buttons, built on AppCompat's AlertDialog. */
public class CommonDialog {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder setTitleContent(String content) {
            setMessage(content);
            return this;
        }
    }
}
