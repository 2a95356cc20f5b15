/*
 * Draws the letters as equal rows down the view and turns the height of each touch into the letter
 * under it. Down and move events pass that letter to the listener, and the overlay, when one is
 * set, shows it. An up or cancel event passes nothing and hides the overlay. Listener and overlay
 * are both optional and can be set at any time after construction.
 */
package com.netease.nim.yunduo.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter bar beside the city list: touching a letter reports it to the listener and shows it
 * in the overlay until the finger lifts.
 */
public class SideLetterBar extends View {
    private static final String[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnLetterChangedListener listener;

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal row, and its text baseline sits 80% of the way down that row:
        // a 520 px tall bar with 26 letters gives 20 px rows and baselines at 16, 36, 56 and so
        // on.
        float each = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, each * i + each * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch's share of the height picks the row: y 250 of 520 with 26 letters gives 12.5,
        // which truncates to 12, the thirteenth letter; the next line clamps touches above or
        // below the bar to the first or last letter.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        String letter = LETTERS[Math.max(0, Math.min(LETTERS.length - 1, index))];
        boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
        if (!up && listener != null) {
            listener.onLetterChanged(letter);
        }
        if (overlay != null) {
            overlay.setText(letter);
            overlay.setVisibility(up ? GONE : VISIBLE);
        }
        // Returning true keeps the rest of the gesture coming to this view, so the moves and the
        // final up arrive here.
        return true;
    }
}
