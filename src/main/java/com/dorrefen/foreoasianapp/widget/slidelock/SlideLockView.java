/*
 * Touch drives a single thumbOffset that runs from 0 to width minus height, and onDraw paints the
 * track and the thumb at that offset. ACTION_DOWN decides whether a drag starts and MOVE clamps
 * the offset to the track. UP or CANCEL either locks the thumb at the end and calls back once, or
 * animates it back to 0. setUnlock and reset set the state directly and cancel any return
 * animation.
 */
package com.dorrefen.foreoasianapp.widget.slidelock;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动解锁：圆角滑槽里一个圆形滑块，按住向右拖；拖到尽头即解锁，滑块停在尽头并回调Callback，
 * 没拖到尽头松手时滑块弹回起点。已解锁时不能再拖，reset()回到未解锁的起点
 */
public class SlideLockView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float thumbOffset;
    /**
     * The finger position minus thumbOffset at touch down, so the thumb keeps its grab point
     * instead of jumping under the finger.
     */
    private float downX;
    private boolean dragging;
    private boolean unlocked;
    private Callback callback;
    private ValueAnimator animator;

    public SlideLockView(Context context) {
        this(context, null);
    }

    public SlideLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#33000000"));
        thumbPaint.setColor(Color.WHITE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * true时滑块放到尽头，处于已解锁状态
     */
    public void setUnlock(boolean unlock) {
        if (animator != null) {
            // Stops a running return animation from overwriting the offset set below.
            animator.cancel();
        }
        unlocked = unlock;
        // Floored at 0 in case the view is narrower than it is tall.
        thumbOffset = unlock ? Math.max(0, maxOffset()) : 0;
        invalidate();
    }

    /**
     * 回到未解锁的起点
     */
    public void reset() {
        setUnlock(false);
    }

    private float thumbRadius() {
        return getHeight() / 2f;
    }

    /**
     * The thumb's diameter equals the view height; a 600x100 view gives a radius of 50 and an end
     * offset of 500.
     */
    private float maxOffset() {
        return getWidth() - 2 * thumbRadius();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (unlocked) {
                    return false;
                }
                // A drag starts when the touch is at or left of the thumb's right edge; returning
                // false gives up the rest of the gesture.
                dragging = event.getX() <= thumbOffset + 2 * thumbRadius();
                if (dragging && animator != null) {
                    animator.cancel();
                }
                downX = event.getX() - thumbOffset;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // In a 600x100 view, with the thumb grabbed 30 px from its left edge and the
                    // finger at 700, the offset 670 is clamped to 500.
                    thumbOffset = Math.max(0, Math.min(maxOffset(), event.getX() - downX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL counts like UP, so a cancelled gesture at the end also unlocks.
                if (dragging && thumbOffset >= maxOffset()) {
                    dragging = false;
                    unlocked = true;
                    invalidate();
                    if (callback != null) {
                        callback.onUnlock();
                    }
                    return true;
                }
                dragging = false;
                // Otherwise the thumb returns to 0 over 200 ms, and a new touch on the thumb
                // cancels this.
                animator = ValueAnimator.ofFloat(thumbOffset, 0);
                animator.setDuration(200);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        thumbOffset = (Float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.start();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (unlocked) {
            // Keeps the thumb at the end after a resize once the view is unlocked.
            thumbOffset = Math.max(0, maxOffset());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbRadius();
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, trackPaint);
        // The thumb is drawn at 85% of the track radius, leaving a margin inside the track.
        canvas.drawCircle(thumbOffset + r, r, r * 0.85f, thumbPaint);
    }

    public interface Callback {
        void onUnlock();
    }
}
