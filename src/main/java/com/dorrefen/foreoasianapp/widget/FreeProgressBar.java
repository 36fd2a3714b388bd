/*
 * Fills a bar from the left whose width tracks currentProgress out of 100. setProgress clamps its
 * input and animates currentProgress from its present value to the target over 200ms, cancelling
 * any run in progress so a new target starts from wherever the bar is; onDraw only reads the
 * field.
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
 * 网页加载进度条：一条横线按0~100的进度从左向右画满，进度变化时平滑过渡
 */
public class FreeProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float currentProgress;
    private ValueAnimator animator;

    public FreeProgressBar(Context context) {
        this(context, null);
    }

    public FreeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF8FB1"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 2dp of height, which resolveSize trims or overrides according to the parent's
        // height spec.
        int height = (int) (2 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * progress为0~100
     */
    public void setProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the animated value, so a jump from 30 to 80 slides through the values in
        // between.
        animator = ValueAnimator.ofFloat(currentProgress, Math.max(0, Math.min(100, progress)));
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // E.g. width 400 and progress 25 fill the first 100 pixels.
        canvas.drawRect(0, 0, getWidth() * currentProgress / 100f, getHeight(), paint);
    }
}
