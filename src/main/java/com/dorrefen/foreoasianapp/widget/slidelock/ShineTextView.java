/*
 * Sweeps a highlight across the text. The paint's shader is a gradient one view-width wide that
 * starts entirely left of the text. Each draw shifts it right through a local matrix and schedules
 * the next frame.
 */
package com.dorrefen.foreoasianapp.widget.slidelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 滑动解锁上的提示文字：一道亮光从左到右扫过文字，扫完停delayMilliseconds毫秒再扫下一遍
 */
public class ShineTextView extends AppCompatTextView {

    private LinearGradient gradient;
    private final Matrix gradientMatrix = new Matrix();
    private float translate;
    private long delayMilliseconds;

    public ShineTextView(Context context) {
        super(context);
    }

    public ShineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelayMilliseconds(long delayMilliseconds) {
        this.delayMilliseconds = delayMilliseconds;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            int base = getCurrentTextColor();
            // Spans x from -w to 0 with CLAMP, so text at x ≥ 0 shows the base colour until the
            // band is shifted in. The base colour is captured here.
            gradient = new LinearGradient(-w, 0, 0, 0, new int[]{base, Color.WHITE, base},
                    new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gradient != null) {
            // For a 300 px width the band moves 10 px per frame and resets after 61 frames, about
            // 3 s plus the pause.
            translate += getWidth() / 30f;
            long delay = 50;
            if (translate > 2 * getWidth()) {
                translate = 0;
                delay += delayMilliseconds;
            }
            gradientMatrix.setTranslate(translate, 0);
            gradient.setLocalMatrix(gradientMatrix);
            // Each draw posts the next one, so the loop runs for as long as the view keeps
            // drawing.
            postInvalidateDelayed(delay);
        }
    }
}
