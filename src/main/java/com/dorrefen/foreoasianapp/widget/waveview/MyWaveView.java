/*
 * Draws two filled sine waves over the lower part of the view and can slide them sideways. start
 * drives a repeating 2-second ValueAnimator whose value becomes shift, the phase that onDraw uses.
 * The back wave is offset by a quarter wavelength and the front wave is drawn over it. After
 * drawing, the front wave's height at the horizontal center goes to the listener on every frame.
 */
package com.dorrefen.foreoasianapp.widget.waveview;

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
 * 底部两层半透明波浪，start后波浪不停向右平移，stop停住。
 * 每帧把前层波浪在控件正中处的高度(占控件高度的比例)通过WaveHeightListener回调出去
 */
public class MyWaveView extends View {

    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float shift;
    private ValueAnimator animator;
    private WaveHeightListener waveHeightListener;
    /**
     * A negative value means no amplitude has been set, so waveY uses a quarter of the height.
     */
    private float amplifier = -1;

    public MyWaveView(Context context) {
        this(context, null);
    }

    public MyWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontPaint.setColor(Color.parseColor("#66FFFFFF"));
        behindPaint.setColor(Color.parseColor("#33FFFFFF"));
    }

    public void setWaveHeightListener(WaveHeightListener listener) {
        this.waveHeightListener = listener;
    }

    /**
     * 波浪振幅(像素)；不设置时为控件高度的1/4
     */
    public void setWaveAmplifierValue(float amplifier) {
        this.amplifier = amplifier;
        invalidate();
    }

    public void start() {
        // Calling start again keeps the running animator. stop clears it, so a later start builds
        // a new one.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shift = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here keeps the infinite animator from running on for a detached view.
        stop();
    }

    /**
     * 波浪在x处的y坐标：基线在控件高度的一半，振幅为setWaveAmplifierValue设的值，未设时为高度的1/4
     */
    private float waveY(float x, float phase) {
        float h = getHeight();
        float a = amplifier >= 0 ? amplifier : h / 4;
        // Raising phase from 0 to 1 moves the curve one full width to the right; there is one wave
        // per width.
        return (float) (h / 2 + a * Math.sin(2 * Math.PI * (x / getWidth() - phase)));

    }

    private void drawWave(Canvas canvas, float phase, Paint paint) {
        path.reset();
        path.moveTo(0, getHeight());
        // Samples every 4 px. The path starts and ends on the bottom edge, so the fill covers the
        // area under the curve.
        for (int x = 0; x <= getWidth(); x += 4) {
            path.lineTo(x, waveY(x, phase));
        }
        path.lineTo(getWidth(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero size would divide by zero in waveY and in the reported percentage.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        drawWave(canvas, shift + 0.25f, behindPaint);
        drawWave(canvas, shift, frontPaint);
        if (waveHeightListener != null) {
            // Example: height 200, default amplitude 50 and shift 0 give y 100 at the center,
            // reported as 0.5. With the default amplitude the reported value stays between 0.25
            // and 0.75.
            waveHeightListener.currentWaveHeightMove(1 - waveY(getWidth() / 2f, shift) / getHeight());
        }
    }

    public interface WaveHeightListener {
        void currentWaveHeightMove(float currentWavePercent);
    }
}
