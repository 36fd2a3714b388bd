/*
 * Tells a short tap from a long press, and separately animates a progress ring from 0 to 1 over
 * maxSeconds. On ACTION_DOWN a runnable is posted for the system long-press timeout; if it runs
 * first, the press counts as long and the listener gets onLongClick. Lifting the finger after a
 * long press stops the ring and reports onLongClickUp. This class never calls start itself, so the
 * ring moves only once a caller does. onFinish fires only when the ring fills without being
 * stopped.
 */
package com.dorrefen.foreoasianapp.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.dorrefen.foreoasianapp.R;

/**
 * 长按进度按钮(像拍视频的按钮)：外圈outCircleColor、内圈innerCircleColor；
 * 长按回调onLongClick，调用start后外圈按readColor在maxSeconds秒内画满，画满回调onFinish；
 * 松手回调onLongClickUp并停止，短按回调onClick
 */
public class TakePhotoButton extends View {

    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Ring duration in seconds; defaults to 5.
     */
    private int maxSeconds;
    /**
     * Fraction of the ring to draw, from 0 to 1; at 0 onDraw skips the ring.
     */
    private float progress;
    /**
     * Set by the delayed runnable, cleared on each ACTION_DOWN, and read when the finger lifts.
     */
    private boolean isLongClick;
    private ValueAnimator animator;
    private OnProgressTouchListener listener;

    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            isLongClick = true;
            if (listener != null) {
                listener.onLongClick(TakePhotoButton.this);
            }
        }
    };

    public TakePhotoButton(Context context) {
        this(context, null);
    }

    public TakePhotoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TakePhotoButton);
        outPaint.setColor(a.getColor(R.styleable.TakePhotoButton_outCircleColor, Color.parseColor("#33FF8FB1")));
        innerPaint.setColor(a.getColor(R.styleable.TakePhotoButton_innerCircleColor, Color.WHITE));
        progressPaint.setColor(a.getColor(R.styleable.TakePhotoButton_readColor, Color.parseColor("#FF8FB1")));
        maxSeconds = a.getInt(R.styleable.TakePhotoButton_maxSeconds, 5);
        a.recycle();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnProgressTouchListener(OnProgressTouchListener listener) {
        this.listener = listener;
    }

    /**
     * 开始走进度，maxSeconds秒后画满
     */
    public void start() {
        // Resets any running ring to 0 first, so calling start again restarts it from empty.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(maxSeconds * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Each start creates a new listener, so this flag belongs to one animation only.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // cancel also delivers onAnimationEnd afterwards; this flag keeps a stopped ring
                // from reporting onFinish.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onFinish();
                }
            }
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Resetting progress to 0 hides the ring on the next draw.
        progress = 0;
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isLongClick = false;
                // Returning true on ACTION_DOWN claims the gesture, so the later UP and CANCEL
                // events reach this view.
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removing the pending runnable means a lift before the timeout never becomes a
                // long press.
                removeCallbacks(longPressRunnable);
                if (isLongClick) {
                    stop();
                    if (listener != null) {
                        listener.onLongClickUp(this);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onClick(this);
                }
                return true;
            default:
                // Other actions, such as moves, are consumed with no effect, so sliding off the
                // view does not stop a long press.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        // For example, radius 100 px gives a 12 px ring and an inner circle of radius 82 (100
        // minus 18).
        float ring = r * 0.12f;
        canvas.drawCircle(cx, cy, r, outPaint);
        canvas.drawCircle(cx, cy, r - ring * 1.5f, innerPaint);
        if (progress > 0) {
            progressPaint.setStrokeWidth(ring);
            // The rect is inset by half the stroke, so the 12 px arc covers radius 88 to 100. That
            // sits flush with the outer edge and leaves 6 px between the arc and the inner circle.
            rect.set(cx - r + ring / 2, cy - r + ring / 2, cx + r - ring / 2, cy + r - ring / 2);
            // The arc starts at -90, the top, and sweeps clockwise.
            canvas.drawArc(rect, -90, 360 * progress, false, progressPaint);
        }
    }

    public interface OnProgressTouchListener {
        void onClick(TakePhotoButton view);

        void onLongClick(TakePhotoButton view);

        void onLongClickUp(TakePhotoButton view);

        void onFinish();
    }
}
