package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator: a rounded line at the bottom, under the
 * selected title, sliding to the next one as the pager scrolls. Modes: the title's whole width,
 * its text's width, or exactly the line width.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<View> titles;
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * Only the first colour is used; the library blends between the colours of adjacent positions
     * as the pager scrolls.
     */
    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titles == null || titles.isEmpty()) {
            return;
        }
        View current = titles.get(Math.min(Math.max(position, 0), titles.size() - 1));
        View next = titles.get(Math.min(Math.max(position + 1, 0), titles.size() - 1));
        float left = left(current) + (left(next) - left(current)) * positionOffset;
        float right = right(current) + (right(next) - right(current)) * positionOffset;
        line.set(left, getHeight() - lineHeight, right, getHeight());
        invalidate();
    }

    private float left(View title) {
        switch (mode) {
            case MODE_EXACTLY:
                return (title.getLeft() + title.getRight() - lineWidth) / 2;
            case MODE_WRAP_CONTENT:
                // Content width is approximated from the title's padding, where the library uses
                // the text bounds it measures.
                return title.getLeft() + title.getPaddingLeft();
            default:
                return title.getLeft();
        }
    }

    private float right(View title) {
        switch (mode) {
            case MODE_EXACTLY:
                return (title.getLeft() + title.getRight() + lineWidth) / 2;
            case MODE_WRAP_CONTENT:
                return title.getRight() - title.getPaddingRight();
            default:
                return title.getRight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
