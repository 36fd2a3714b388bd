/*
 * Draws a filled circle, an arc and the seconds left, all driven by one progress value from 0 to
 * 1. start() runs a linear ValueAnimator over timeSeconds; on each frame it writes progress and
 * redraws, and at the end it calls the finish listener. cancelAnimator strips the listeners before
 * cancelling, so restarting or detaching never fires finish; only an animation that runs to its
 * end does. Measuring asks for the circle's diameter plus the arc width.
 */
package com.dorrefen.foreoasianapp.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dorrefen.foreoasianapp.R;

/**
 * 启动页倒计时圆环：圆形底色上画一圈圆弧，start后圆弧在scd_animator_time(秒)内走完，
 * 中间显示剩余秒数，走完回调OnLoadingFinishListener.finish()。
 * scd_location为圆弧起点(1 左、2 上、3 右、4 下)，scd_retreat_type为1时圆弧逐渐消退，否则逐渐画满
 */
public class SplashCountDownView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Countdown length in whole seconds; this is also the number shown when progress is 0.
     */
    private int timeSeconds;
    private float circleRadius;
    private float arcWidth;
    /**
     * Degrees passed to drawArc, measured clockwise from the 3 o'clock direction.
     */
    private int startAngle;
    private int retreatType;
    /**
     * Fraction of the countdown that has elapsed, from 0 to 1; only the animator writes it.
     */
    private float progress;
    private OnLoadingFinishListener mListener;
    private ValueAnimator mAnimator;

    public SplashCountDownView(Context context) {
        this(context, null);
    }

    public SplashCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SplashCountDownView);
        // Defaults are 3 seconds, radius 16dp, arc width 2dp, text 12sp, an arc starting at the
        // top, and a shrinking arc.
        timeSeconds = a.getInt(R.styleable.SplashCountDownView_scd_animator_time, 3);
        circleRadius = a.getDimension(R.styleable.SplashCountDownView_scd_circle_radius, 16 * density);
        arcWidth = a.getDimension(R.styleable.SplashCountDownView_scd_arc_width, 2 * density);
        bgPaint.setColor(a.getColor(R.styleable.SplashCountDownView_scd_bg_color, Color.parseColor("#66000000")));
        arcPaint.setColor(a.getColor(R.styleable.SplashCountDownView_scd_arc_color, Color.WHITE));
        textPaint.setColor(a.getColor(R.styleable.SplashCountDownView_scd_text_color, Color.WHITE));
        textPaint.setTextSize(a.getDimension(R.styleable.SplashCountDownView_scd_text_size, 12 * getResources().getDisplayMetrics().scaledDensity));
        int location = a.getInt(R.styleable.SplashCountDownView_scd_location, 2);
        retreatType = a.getInt(R.styleable.SplashCountDownView_scd_retreat_type, 1);
        a.recycle();
        // Location 1 gives 180 (left), 3 gives 0 (right) and 4 gives 90 (bottom). Location 2 and
        // any other value give -90, the top, because drawArc angles grow clockwise from 3 o'clock.
        startAngle = location == 1 ? 180 : location == 3 ? 0 : location == 4 ? 90 : -90;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Gives the text and the arc the same color.
     */
    public void setPaintTextColor(int color) {
        textPaint.setColor(color);
        arcPaint.setColor(color);
        invalidate();
    }

    public void setTextPaintStyle(Paint.Style style) {
        textPaint.setStyle(style);
        invalidate();
    }

    public void setOnLoadingFinishListener(OnLoadingFinishListener listener) {
        mListener = listener;
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // Stops a running countdown first, so two animators never write progress at once; the old
        // one's finish callback is dropped.
        cancelAnimator();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator = animator;
        // Duration is in milliseconds; the 1000L literal keeps the product a long.
        animator.setDuration(timeSeconds * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mListener != null) {
                    mListener.finish();
                }
            }
        });
        animator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            // Listeners are removed before cancel because cancel still delivers onAnimationEnd,
            // which would otherwise call finish.
            mAnimator.removeAllUpdateListeners();
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here means a detached view gets no more frames and no finish call.
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, radius 16dp and arc width 2dp ask for a 34dp square. resolveSize lets an
        // exact or smaller size from the parent win.
        int size = (int) (circleRadius * 2 + arcWidth);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke width is taken off because the stroke is centered on r; this keeps the
        // whole arc inside the view.
        float r = Math.min(cx, cy) - arcWidth / 2;
        canvas.drawCircle(cx, cy, r, bgPaint);
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        // Retreat type 1 starts as a full circle and shrinks to nothing; any other value grows
        // from 0 to 360 degrees.
        float sweep = retreatType == 1 ? 360 * (1 - progress) : 360 * progress;
        canvas.drawArc(arcRect, startAngle, sweep, false, arcPaint);
        // The value is rounded up, so with 3 seconds the text reads 3s at the start and 2s at
        // progress 0.5 (1.5 rounded up). It reaches 0s only at the very end.
        int remain = (int) Math.ceil(timeSeconds * (1 - progress));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent centers the glyph box vertically on
        // cy.
        canvas.drawText(remain + "s", cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }

    public interface OnLoadingFinishListener {
        void finish();
    }
}
