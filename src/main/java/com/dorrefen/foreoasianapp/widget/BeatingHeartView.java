/*
 * Draws a filled heart centered in the view and pulses it by scaling the canvas with a value that
 * an infinite ValueAnimator sweeps 1 → 1.15 → 1. setPercentageProgress clamps its input, cancels
 * the running animator and, for a positive value, starts a new one whose period shrinks as the
 * value grows. onDraw reads the shared scale field, and onDetachedFromWindow cancels the
 * animation.
 */
package com.dorrefen.foreoasianapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 跳动的心形：强度(0~1)越大跳得越快，跳动周期从1.2秒缩短到0.4秒
 */
public class BeatingHeartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Current pulse factor written by the animator; 1 is the resting size.
     */
    private float scale = 1f;
    private float percentage;
    private ValueAnimator animator;

    public BeatingHeartView(Context context) {
        this(context, null);
    }

    public BeatingHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF8FB1"));
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * percentage为0~1，0时不跳动
     */
    public void setPercentageProgress(float percentage) {
        this.percentage = Math.max(0, Math.min(1, percentage));
        if (animator != null) {
            animator.cancel();
        }
        // A value of 0 after clamping leaves the heart still at its resting size.
        if (this.percentage <= 0) {
            scale = 1f;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(1f, 1.15f, 1f);
        // Period falls linearly with the value: 0.5 gives 1200 - 400 = 800ms, 1 gives 400ms.
        animator.setDuration((long) (1200 - 800 * this.percentage));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Linear, so the growing and shrinking halves take equal time.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Dividing by the peak scale 1.15 means the base size grows back to at most min(w, h) at
        // the top of a pulse.
        float size = Math.min(w, h) / 1.15f;
        canvas.save();
        // The origin moves to the center so scaling grows the heart around its middle.
        canvas.translate(w / 2, h / 2);
        canvas.scale(scale, scale);
        path.reset();
        float half = size / 2;
        // Two mirrored cubic curves run from the bottom point up to the dip at the top and back
        // down, all in multiples of half.
        path.moveTo(0, half * 0.9f);
        path.cubicTo(-half * 1.6f, -half * 0.2f, -half * 0.6f, -half * 1.3f, 0, -half * 0.45f);
        path.cubicTo(half * 0.6f, -half * 1.3f, half * 1.6f, -half * 0.2f, 0, half * 0.9f);
        path.close();
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
