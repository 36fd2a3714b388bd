/*
 * Ring split into maxCount equal arcs that start at 12 o'clock and run clockwise. The first
 * progress arcs use the highlight paint and the rest the grey one. setMaxCount keeps at least 1,
 * and setProgress clamps to the maxCount current at that moment. If maxCount is lowered
 * afterwards, a larger progress just fills every arc, because the loop stops at maxCount.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分段环形进度：圆环分成maxCount段，前progress段高亮
 */
public class ProgressView extends View {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxCount = 16;
    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 6 * getResources().getDisplayMetrics().density;
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(strokeWidth);
        normalPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#FF8FB1"));
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = Math.max(1, maxCount);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(maxCount, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = normalPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The oval is inset by half the stroke so the stroke stays inside the largest centered
        // square.
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        float sweep = 360f / maxCount;
        // The gap between arcs, in degrees, is at most 4 or a quarter of a slot. Example: 16 arcs
        // give 22.5-degree slots, a gap of 4 and arcs of 18.5; 100 arcs give a gap of 0.9.
        float gap = Math.min(4f, sweep / 4);
        for (int i = 0; i < maxCount; i++) {
            // -90 degrees is the top, and offsetting by half the gap centers each arc in its slot.
            canvas.drawArc(oval, -90 + i * sweep + gap / 2, sweep - gap, false, i < progress ? progressPaint : normalPaint);
        }
    }
}
