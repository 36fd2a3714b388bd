/*
 * Draws a rounded border, a fill whose width follows progress from 0 to 100 and a centered
 * percentage label. setProgress clamps the value and starts a looping animator while the value is
 * strictly between 0 and 100, stopping it otherwise. The animator writes flikerLeft, a 0-to-1
 * fraction that onDraw turns into the right edge of a translucent gradient band moving across the
 * filled part. At 100 the border and fill switch from loadingColor to stopColor.
 */
package com.dorrefen.foreoasianapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dorrefen.foreoasianapp.R;

/**
 * 下载任务的进度条：圆角边框里按进度(0~100)填充loadingColor，下载中有一道亮光从左往右闪过；
 * 到100后停止闪光并改用stopColor，中间写百分比
 */
public class FlikerProgressBar extends View {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flikerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int loadingColor;
    private int stopColor;
    private float radius;
    private float borderWidth;
    /**
     * Always within 0..100, since setProgress clamps it.
     */
    private int progress;
    /**
     * Fraction 0..1 of the filled width where the shine's right edge sits, not a pixel value.
     */
    private float flikerLeft;
    /**
     * Non-null exactly while the shine runs; onDraw uses that to decide whether to draw it.
     */
    private ValueAnimator flikerAnimator;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar);
        loadingColor = a.getColor(R.styleable.FlikerProgressBar_loadingColor, Color.parseColor("#FF8FB1"));
        stopColor = a.getColor(R.styleable.FlikerProgressBar_stopColor, Color.parseColor("#CCCCCC"));
        radius = a.getDimension(R.styleable.FlikerProgressBar_radius, 4 * density);
        borderWidth = a.getDimension(R.styleable.FlikerProgressBar_borderWidth, density);
        // Default text size is 12sp, so it follows the user's font scale.
        textPaint.setTextSize(a.getDimension(R.styleable.FlikerProgressBar_textSize, 12 * getResources().getDisplayMetrics().scaledDensity));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
    }

    /**
     * progress为0~100
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        // 0 and 100 both stop the shine: nothing is filled at 0 and the bar is full at 100.
        if (this.progress > 0 && this.progress < 100) {
            startFliker();
        } else {
            stopFliker();
        }
        invalidate();
    }

    /**
     * 回到初始状态：进度清零并停止闪烁
     */
    public void reset() {
        setProgress(0);
    }

    private void startFliker() {
        // Keeps one animator running across repeated setProgress calls instead of restarting it.
        if (flikerAnimator != null) {
            return;
        }
        flikerAnimator = ValueAnimator.ofFloat(0f, 1f);
        flikerAnimator.setDuration(1200);
        flikerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        flikerAnimator.setInterpolator(new LinearInterpolator());
        flikerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                flikerLeft = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        flikerAnimator.start();
    }

    private void stopFliker() {
        if (flikerAnimator != null) {
            flikerAnimator.cancel();
            // Cleared so the next startFliker creates a fresh animator.
            flikerAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the infinite animator once the view leaves the window.
        stopFliker();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = progress >= 100 ? stopColor : loadingColor;
        borderPaint.setColor(color);
        progressPaint.setColor(color);
        // Inset by half the stroke so the whole border line stays inside the view.
        float half = borderWidth / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
        // The fill spans the inner width between the half-stroke insets; e.g. width 201, border 1
        // and progress 50 give 0.5 + 200 * 0.5 = 100.5.
        float progressRight = half + (getWidth() - borderWidth) * progress / 100f;
        rect.set(half, half, progressRight, getHeight() - half);
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
        // The second check keeps the band off an empty fill.
        if (flikerAnimator != null && progressRight > half) {
            float width = progressRight - half;
            // The band's right edge moves from the fill's left edge to its right edge over each
            // 1200ms cycle.
            float x = half + width * flikerLeft;
            // The band is a quarter of the filled width and fades from transparent up to its right
            // edge; e.g. width 100 and flikerLeft 0.5 put it from 25.5 to 50.5.
            flikerPaint.setShader(new LinearGradient(x - width / 4, 0, x, 0,
                    Color.TRANSPARENT, Color.parseColor("#80FFFFFF"), Shader.TileMode.CLAMP));
            // max keeps the band from starting left of the fill while x is near the start.
            canvas.drawRect(Math.max(half, x - width / 4), half, x, getHeight() - half, flikerPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting the mean of ascent and descent centers the text vertically on the view's
        // middle.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
