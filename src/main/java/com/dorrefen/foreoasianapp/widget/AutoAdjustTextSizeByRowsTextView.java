/*
 * Shrinks the text size during measuring until the text wraps into at most maxLines lines at the
 * measured width, stepping down one pixel at a time from the size the view had when constructed,
 * with 8sp as the floor. It lays the text out off-screen with StaticLayout using the view's own
 * paint and spacing settings, and only sets a new size and measures again when the chosen size
 * differs from the current one.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按行数自动缩小字号的TextView：文字在maxLines行内放不下时逐步缩小字号(最小8sp)，直到能放下
 */
public class AutoAdjustTextSizeByRowsTextView extends AppCompatTextView {

    /**
     * Size in pixels read after the superclass constructor applied the layout attributes; every
     * measure pass starts from it, so the text can grow back when more room appears.
     */
    private float originalTextSize;

    public AutoAdjustTextSizeByRowsTextView(Context context) {
        this(context, null);
    }

    public AutoAdjustTextSizeByRowsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originalTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int maxLines = getMaxLines();
        // Without usable width or a line limit (MAX_VALUE means none was set) there is nothing to
        // fit.
        if (available <= 0 || maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            return;
        }
        float minSize = 8 * getResources().getDisplayMetrics().scaledDensity;
        float size = originalTextSize;
        // A copy of the view's paint, so trying sizes does not change the paint used for drawing.
        TextPaint paint = new TextPaint(getPaint());
        // Stops at the first size whose layout fits or once size is no longer above minSize; e.g.
        // 16px with an 8px floor tries 16, 15 and so on down to 9, then exits with 8 untested.
        while (size > minSize) {
            paint.setTextSize(size);
            StaticLayout layout = new StaticLayout(getText(), paint, available, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            if (layout.getLineCount() <= maxLines) {
                break;
            }
            size -= 1;
        }
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            // The new size changes the text's height, so the view is measured again with it.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
