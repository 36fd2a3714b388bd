/*
 * Animates WAVE_COUNT filled circles that grow from the view's center once startMoving is called.
 * Each onDraw works out every circle's size and fade from the time since startMoving, then
 * schedules the next frame; no method in the class stops the animation.
 */
package com.dorrefen.foreoasianapp.widget.waterripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * 雷达搜索页的水波：startMoving后从中心不断扩散出实心圆，越大越透明，颜色由setmBackgroundColor(颜色资源)给出
 */
public class WaterRippleView extends View {

    private static final int WAVE_COUNT = 3;
    private static final long PERIOD = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime;
    private boolean moving;

    public WaterRippleView(Context context) {
        this(context, null);
    }

    public WaterRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x33FFFFFF);
    }

    /**
     * colorRes为颜色资源id
     */
    public void setmBackgroundColor(int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void startMoving() {
        moving = true;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!moving) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        int baseAlpha = paint.getAlpha();
        long elapsed = System.currentTimeMillis() - startTime;
        for (int i = 0; i < WAVE_COUNT; i++) {
            // Waves are spaced PERIOD / WAVE_COUNT = 1000 ms apart. At elapsed 500 the fractions
            // are about 0.17, 0.5 and 0.83, and each fraction sets both the radius and the share
            // of alpha left.
            float fraction = ((elapsed + i * PERIOD / WAVE_COUNT) % PERIOD) / (float) PERIOD;
            paint.setAlpha((int) (baseAlpha * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
        }
        // Restoring the base alpha stops the next frame from starting already faded.
        paint.setAlpha(baseAlpha);
        postInvalidateOnAnimation();
    }
}
