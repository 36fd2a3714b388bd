/*
 * Draws a radar face of three rings and a sweep gradient. Once started, an endless linear animator
 * from 0 to 360 degrees is mapped frame by frame onto maxScanItemCount equal segments, and the
 * listener is told each time the segment changes. The first wrap from the last segment back to
 * segment 0 is reported as success. Frames are ignored until both the count and the listener are
 * set, and detaching drops the animator, so a reattached view needs another startScan call.
 */
package com.dorrefen.foreoasianapp.widget.radar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 雷达扫描盘：三道同心圆加一扇渐变扫描区(转动由外层RadarViewGroup做)。
 * startScan后按1.8秒一圈计算扫描角度，一圈里扫过maxScanItemCount个等分角时各回调一次onScanning(第几个, 角度)，
 * 第一圈扫完回调一次onScanSuccess
 */
public class RadarView extends View {

    /**
     * One full turn in milliseconds, which gives 200 degrees per second.
     */
    private static final long TURN_DURATION = 1800;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxScanItemCount;
    /**
     * Starts at -1 so that segment 0 on the first frame counts as a change.
     */
    private int lastIndex = -1;
    /**
     * Set once and never cleared, so onScanSuccess fires at most once per view instance.
     */
    private boolean scanSuccess;
    private ValueAnimator animator;
    private IScanningListener mScanningListener;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        // One density unit, which is 1dp in pixels.
        circlePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        circlePaint.setColor(Color.parseColor("#66FFFFFF"));
    }

    public void setScanningListener(IScanningListener listener) {
        mScanningListener = listener;
    }

    public void setMaxScanItemCount(int maxScanItemCount) {
        this.maxScanItemCount = maxScanItemCount;
    }

    /**
     * 已在扫描时不重复开始
     */
    public void startScan() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(TURN_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                onAngle((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void onAngle(float angle) {
        // Without a count the segment width would divide by zero; without a listener the frame is
        // dropped and lastIndex keeps its old value.
        if (maxScanItemCount <= 0 || mScanningListener == null) {
            return;
        }
        // With 6 items each segment spans 60 degrees, so an angle of 130 falls in segment 2.
        int index = (int) (angle / (360f / maxScanItemCount));
        if (index != lastIndex) {
            // A change from the last segment to segment 0 means a full turn has completed.
            if (lastIndex == maxScanItemCount - 1 && index == 0 && !scanSuccess) {
                scanSuccess = true;
                mScanningListener.onScanSuccess();
            }
            lastIndex = index;
            // The first argument receives the segment index, not an angle.
            mScanningListener.onScanning(index, angle);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        for (int i = 1; i <= 3; i++) {
            // Rings sit at one, two and three thirds of the half short side, pulled in by the
            // stroke width so the outer ring stays inside the view; a 300x200 view gives rings
            // near 33, 67 and 100 px.
            canvas.drawCircle(cx, cy, radius * i / 3f - circlePaint.getStrokeWidth(), circlePaint);
        }
        sweepPaint.setShader(new SweepGradient(cx, cy, new int[]{Color.TRANSPARENT, Color.parseColor("#80FFFFFF")}, null));
        canvas.drawCircle(cx, cy, radius, sweepPaint);
    }

    public interface IScanningListener {
        void onScanning(int currentAngle, float angle);

        void onScanSuccess();
    }
}
