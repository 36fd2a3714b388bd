/*
 * Image view that draws a badge in its top-right corner after the image itself. Nothing is drawn
 * unless setHaveMesage(true) was called and pointMode is not 1. Mode 2 draws a small dot, and any
 * other mode draws a circle with the count. Each setter invalidates so the badge redraws at once.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 右上角带角标的图标(如购物袋)。pointMode：1 不画角标，2 只画红点，3 红点内写数量(超过99写"99+")；
 * 有消息(setHaveMesage(true))时才画
 */
public class PointImageView extends AppCompatImageView {

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int messageNum;
    /**
     * Starts at 1, so no badge shows until a mode is set.
     */
    private int pointMode = 1;
    private boolean haveMessage;

    public PointImageView(Context context) {
        this(context, null);
    }

    public PointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint.setColor(Color.parseColor("#FF8FB1"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(9 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
        invalidate();
    }

    public void setPointMode(int pointMode) {
        this.pointMode = pointMode;
        invalidate();
    }

    public void setHaveMesage(boolean haveMessage) {
        this.haveMessage = haveMessage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!haveMessage || pointMode == 1) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        if (pointMode == 2) {
            float r = 3 * density;
            // A 3dp dot touching the top and right edges.
            canvas.drawCircle(getWidth() - r, r, r, pointPaint);
            return;
        }
        // Counts over 99 show as "99+"; zero and negative numbers are printed as they are.
        String text = messageNum > 99 ? "99+" : String.valueOf(messageNum);
        // The radius is at least 7dp and grows to fit the text with 2dp padding per side. Example
        // at density 2: "99+" measuring 30px gives max(14, 15 + 4) = 19.
        float r = Math.max(7 * density, textPaint.measureText(text) / 2 + 2 * density);
        float cx = getWidth() - r;
        canvas.drawCircle(cx, r, r, pointPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Offsetting by half of ascent plus descent centers the text vertically in the circle.
        canvas.drawText(text, cx, r - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
