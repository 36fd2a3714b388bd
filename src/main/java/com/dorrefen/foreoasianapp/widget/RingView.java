/*
 * Draws a thin circle at 85% of the available radius with segmentCount short outward ticks
 * starting at the top, plus an optional expanding wave. onClickAnim runs a 0-to-1 animator over
 * 400ms; each frame stores the fraction in animFraction and redraws. onDraw then draws a thicker
 * ring that grows from the base circle to the maximum radius while fading. The value -1 means no
 * wave, and the last frame resets to it. Both paints always share one color.
 */
package com.dorrefen.foreoasianapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 转速圆盘外的光环：按产品颜色画一圈圆环和档位刻度，切换档位时圆环向外扩散一次。
 * LUNA mini3是12档，其余(LUNA 3 plus等)是16档
 */
public class RingView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.parseColor("#febfd9");
    private int segmentCount = 16;
    /**
     * -1 means no wave is showing; 0..1 is the progress of the current wave.
     */
    private float animFraction = -1;

    public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(4 * density);
        applyColor();
    }

    /**
     * 产品颜色，如"#f5b6cd"
     */
    public void setProdColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it does not recognize.
        this.color = Color.parseColor(color);
        applyColor();
        invalidate();
    }

    public void setMbsbIsLunaMini3Type() {
        // Twelve ticks.
        segmentCount = 12;
        invalidate();
    }

    public void setMbsbIsPlusType() {
        // Sixteen ticks, the same count as setMbsbIsLuna3ElseType and the default.
        segmentCount = 16;
        invalidate();
    }

    public void setMbsbIsLuna3ElseType() {
        segmentCount = 16;
        invalidate();
    }

    /**
     * 点击档位时的反馈：圆环从原位置向外扩散并淡出，400ms
     */
    public void onClickAnim() {
        // A new animator is created on each call and earlier ones are not cancelled, so rapid
        // calls leave several writing animFraction.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animFraction = (Float) animation.getAnimatedValue();
                // The final value 1 is turned back to -1 so onDraw skips the wave entirely.
                if (animFraction >= 1f) {
                    animFraction = -1;
                }
                invalidate();
            }
        });
        animator.start();
    }

    private void applyColor() {
        ringPaint.setColor(color);
        wavePaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // One wave stroke width is kept free so the wave at its largest radius is not clipped by
        // the view bounds.
        float maxRadius = Math.min(cx, cy) - wavePaint.getStrokeWidth();
        float radius = maxRadius * 0.85f;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // Each tick is three ring strokes long.
        float tick = ringPaint.getStrokeWidth() * 3;
        for (int i = 0; i < segmentCount; i++) {
            // Example with 12 segments: a tick every 30 degrees from -90, the top, going clockwise
            // because screen y points down.
            double angle = Math.toRadians(-90 + 360.0 * i / segmentCount);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + radius * cos, cy + radius * sin, cx + (radius + tick) * cos, cy + (radius + tick) * sin, ringPaint);
        }
        if (animFraction >= 0) {
            // Alpha falls linearly from 255 to 0; halfway it is 127.
            wavePaint.setAlpha((int) (255 * (1 - animFraction)));
            // The radius moves from the base circle to maxRadius.
            canvas.drawCircle(cx, cy, radius + (maxRadius - radius) * animFraction, wavePaint);
        }
    }
}
