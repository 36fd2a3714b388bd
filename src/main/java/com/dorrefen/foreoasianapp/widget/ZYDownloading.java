/*
 * Draws a circular download indicator: a faint base ring, a progress arc starting at twelve
 * o'clock, and a centre that shows either a down arrow or the percentage. startDownload runs an
 * endless ValueAnimator whose angle drives a short spinning arc; stopDownloading, reaching 100 in
 * setProgress, or detaching cancels it. Every setter stores its value and calls invalidate, so
 * onDraw reads only fields.
 */
package com.dorrefen.foreoasianapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆形下载进度：底圈加进度圆弧，中间写百分比。未开始时中间画一个向下的箭头(可关掉)；
 * startDownload后底圈上有一小段圆弧转动表示下载中；setShowLoadingTop(true)时在圆上方写提示文字
 */
public class ZYDownloading extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private boolean downloading;
    private boolean needDrawArrow = true;
    private boolean showLoadingTop;
    private String textHintDesc;
    private float rotate;
    private ValueAnimator rotateAnimator;

    public ZYDownloading(Context context) {
        this(context, null);
    }

    public ZYDownloading(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3 * density);
        circlePaint.setColor(Color.parseColor("#33FF8FB1"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF8FB1"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCircleColor(int color) {
        // The base ring takes the same colour at alpha 0x33 of 0xFF, which keeps it fainter than
        // the progress arc.
        progressPaint.setColor(color);
        circlePaint.setColor(color);
        circlePaint.setAlpha(0x33);
        invalidate();
    }

    public void setTextHintDesc(String textHintDesc) {
        this.textHintDesc = textHintDesc;
        invalidate();
    }

    public void setShowLoadingTop(boolean showLoadingTop) {
        this.showLoadingTop = showLoadingTop;
        invalidate();
    }

    public void setNeedDrawArrow(boolean needDrawArrow) {
        this.needDrawArrow = needDrawArrow;
        invalidate();
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void startDownload() {
        downloading = true;
        // Cancelling an earlier animator keeps repeated calls from running two spinners.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
        // One full turn per second, linear and endless. Each frame stores the angle in rotate and
        // redraws.
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotate = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        rotateAnimator.start();
    }

    public void stopDownloading() {
        downloading = false;
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            // Nulling the animator lets a later startDownload build a fresh one.
            rotateAnimator = null;
        }
        invalidate();
    }

    /**
     * progress为0~100，到100时停止转动
     */
    public void setProgress(int progress) {
        // Clamped to 0..100: 120 becomes 100 and stops the spinner, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        if (this.progress == 100) {
            stopDownloading();
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float top = 0;
        if (showLoadingTop && textHintDesc != null) {
            // The hint takes a strip twice the text size at the top, with its baseline one text
            // size down. The circle is centred in what is left.
            top = textPaint.getTextSize() * 2;
            canvas.drawText(textHintDesc, cx, textPaint.getTextSize(), textPaint);
        }
        float cy = top + (getHeight() - top) / 2f;
        // Insetting by the stroke width keeps the stroke inside the view. Worked: 200x260px, 42px
        // text and a 9px stroke give top 84, cy 172 and r = 176/2 - 9 = 79.
        float r = Math.min(getWidth(), getHeight() - top) / 2f - progressPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, r, circlePaint);
        rect.set(cx - r, cy - r, cx + r, cy + r);
        // -90 puts the start at twelve o'clock and the sweep runs clockwise, so 25 percent sweeps
        // 90 degrees.
        canvas.drawArc(rect, -90, 360 * progress / 100f, false, progressPaint);
        if (downloading && progress < 100) {
            // A fixed 30-degree arc rides on the animated angle; it is hidden once progress
            // reaches 100.
            canvas.drawArc(rect, rotate - 90, 30, false, progressPaint);
        }
        if (!downloading && progress == 0 && needDrawArrow) {
            // The arrow is a shaft from a above centre to a below it, with two strokes from half a
            // down to the tip, where a is a third of the radius.
            float a = r / 3;
            canvas.drawLine(cx, cy - a, cx, cy + a, progressPaint);
            canvas.drawLine(cx - a / 2, cy + a / 2, cx, cy + a, progressPaint);
            canvas.drawLine(cx + a / 2, cy + a / 2, cx, cy + a, progressPaint);
        } else {
            // Shown while downloading even at 0, so a started download reads 0%. The baseline is
            // moved by half of ascent plus descent so the digits centre on cy.
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(progress + "%", cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
