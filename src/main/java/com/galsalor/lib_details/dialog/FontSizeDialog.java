/*
 * A cancelable dialog for choosing one of four text-size levels, 0 to 3, with a seek bar. init
 * reads currSize, so setCurrSize only takes effect if it is called before init runs. The seek bar
 * and labels start at that level without notifying anyone. Each later drag by the user highlights
 * the matching label or labels through selectorFont and passes the level to the optional
 * onFontListener.
 */
package com.galsalor.lib_details.dialog;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.galsalor.lib_common.dialog.BaseDialog;
import com.galsalor.lib_details.R;
import com.galsalor.res_details.databinding.DialogFontSizeBinding;

/**
 * 功能：修改字体大小弹框
 */
public class FontSizeDialog extends BaseDialog<DialogFontSizeBinding> {

    /**
     * The default level is 1, which highlights both tvFontIn and tvFontDefault.
     */
    private int currSize = 1;

    public FontSizeDialog(@NonNull Context context) {
        super(context);
        super.setCancelable(true);
    }

    public void setCurrSize(int currSize) {
        this.currSize = currSize;
    }

    @Override
    protected int getResId() {
        return R.layout.dialog_font_size;
    }

    @Override
    protected boolean getCanceled() {
        return false;
    }

    @Override
    protected void init() {
        // The change listener is attached only after this call, so setting the starting progress
        // cannot trigger a callback.
        dataBinding.seekBar.setProgress(currSize);
        dataBinding.layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // false, so opening the dialog shows the current level without reporting it to the
        // listener.
        selectorFont(currSize, false);
        dataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set from code is ignored; only user drags re-highlight and report.
                if (fromUser) {
                    selectorFont(progress, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Clears every label, then selects the ones for the level. A level outside 0 to 3 leaves no
     * label selected but is still reported when isChangeFont is true.
     */
    private void selectorFont(int level,boolean isChangeFont) {
        initFont();
        switch (level) {
            case 0:
                dataBinding.tvFontSamll.setSelected(true);
                break;
            case 1:
                dataBinding.tvFontIn.setSelected(true);
                // Level 1 marks two labels at once.
                dataBinding.tvFontDefault.setSelected(true);
                break;
            case 2:
                dataBinding.tvFontBig.setSelected(true);
                break;
            case 3:
                dataBinding.tvFontSuperBig.setSelected(true);
                break;
            default:
                break;
        }
        // Without a listener, a change only updates the labels.
        if (isChangeFont  && onFontListener != null){
            onFontListener.fontSize(level);
        }
    }

    private onFontListener onFontListener;

    public void setOnFontListener(FontSizeDialog.onFontListener onFontListener) {
        this.onFontListener = onFontListener;
    }

    public interface onFontListener{
        void fontSize(int id);
    }

    /**
     * Resets all five labels so that only the new level's labels stay selected.
     */
    private void initFont() {

        dataBinding.tvFontSamll.setSelected(false);
        dataBinding.tvFontIn.setSelected(false);
        dataBinding.tvFontBig.setSelected(false);
        dataBinding.tvFontDefault.setSelected(false);
        dataBinding.tvFontSuperBig.setSelected(false);


    }

}
