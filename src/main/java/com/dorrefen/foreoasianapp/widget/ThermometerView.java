/*
 * Draws a tube and bulb, a tick scale on the left, and a mercury column whose top is the current
 * value mapped linearly onto the tube's height. The scale values are read from attributes as whole
 * numbers. setValueAndStartAnim clamps a new value into the scale range, then runs a 500 ms
 * animator that writes curValue on each frame and redraws. onDraw recomputes every position from
 * the view's current size.
 */
package com.dorrefen.foreoasianapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorrefen.foreoasianapp.R;

/**
 * 温度计：竖直玻璃管加底部液泡，左侧刻度从minScaleValue到maxScaleValue，
 * 水银柱高度随当前值变化，setValueAndStartAnim时从当前值动画过渡到新值
 */
public class ThermometerView extends View {

    private final Paint tubePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mercuryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float minScaleValue;
    private float maxScaleValue;
    /**
     * The value the column currently shows; the animator changes it frame by frame.
     */
    private float curValue;
    /**
     * Bulb radius; the tube is as wide as this radius.
     */
    private float thermometerRadius;
    /**
     * Radius of the mercury in the bulb; the column is as wide as this radius.
     */
    private float mercuryRadius;
    private float scaleLineWidth;

    public ThermometerView(Context context) {
        this(context, null);
    }

    public ThermometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThermometerView);
        // Defaults are a scale from 25 to 45, starting at the minimum, a 14dp bulb and 10dp
        // mercury.
        minScaleValue = a.getInt(R.styleable.ThermometerView_minScaleValue, 25);
        maxScaleValue = a.getInt(R.styleable.ThermometerView_maxScaleValue, 45);
        curValue = a.getInt(R.styleable.ThermometerView_curScaleValue, (int) minScaleValue);
        thermometerRadius = a.getDimension(R.styleable.ThermometerView_maxThermometerRadius, 14 * density);
        mercuryRadius = a.getDimension(R.styleable.ThermometerView_maxMercuryRadius, 10 * density);
        scaleLineWidth = a.getDimension(R.styleable.ThermometerView_scaleLineWidth, density);
        tubePaint.setColor(a.getColor(R.styleable.ThermometerView_maxScaleLineColor, Color.parseColor("#E0E0E0")));
        mercuryPaint.setColor(a.getColor(R.styleable.ThermometerView_leftMercuryColor, Color.parseColor("#FF8FB1")));
        scalePaint.setColor(a.getColor(R.styleable.ThermometerView_minScaleLineColor, Color.parseColor("#999999")));
        textPaint.setColor(a.getColor(R.styleable.ThermometerView_scaleTextColor, Color.parseColor("#999999")));
        textPaint.setTextSize(a.getDimension(R.styleable.ThermometerView_scaleTextSize, 10 * getResources().getDisplayMetrics().scaledDensity));
        a.recycle();
        scalePaint.setStrokeWidth(scaleLineWidth);
        // Right alignment lets every label end at the same x, just left of its tick.
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * 水银柱从当前值动画到value，超出刻度范围时取边界值
     */
    public void setValueAndStartAnim(float value) {
        float target = Math.max(minScaleValue, Math.min(maxScaleValue, value));
        // Animates from whatever curValue holds now, including a point reached partway through an
        // earlier animation.
        ValueAnimator animator = ValueAnimator.ofFloat(curValue, target);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                curValue = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        // The bulb touches the bottom edge of the view, and the tube's top end sits one bulb
        // radius below the top edge.
        float bulbCy = getHeight() - thermometerRadius;
        float tubeHalf = thermometerRadius / 2;
        float tubeTop = thermometerRadius;
        float tubeBottom = bulbCy;
        // 玻璃管和液泡
        rect.set(cx - tubeHalf, tubeTop - tubeHalf, cx + tubeHalf, tubeBottom);
        canvas.drawRoundRect(rect, tubeHalf, tubeHalf, tubePaint);
        canvas.drawCircle(cx, bulbCy, thermometerRadius, tubePaint);
        // 刻度：每个整数值一条短线，每5一条长线加数字
        float range = maxScaleValue - minScaleValue;
        for (int v = (int) minScaleValue; v <= maxScaleValue; v++) {
            // For example, with a scale of 25 to 45, value 35 lands halfway between tubeBottom
            // (25) and tubeTop (45).
            float y = tubeBottom - (tubeBottom - tubeTop) * (v - minScaleValue) / range;
            // Long ticks fall on multiples of 5 of the value itself, not of its offset from the
            // minimum, so with a minimum of 27 the first label is 30.
            boolean major = v % 5 == 0;
            float len = major ? tubeHalf : tubeHalf / 2;
            // Each tick ends one line width to the left of the tube.
            canvas.drawLine(cx - tubeHalf - len - scaleLineWidth, y, cx - tubeHalf - scaleLineWidth, y, scalePaint);
            if (major) {
                // Adding a third of the text size lowers the baseline so the digits sit roughly
                // centered on the tick.
                canvas.drawText(String.valueOf(v), cx - tubeHalf * 2 - len, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        // 水银柱和液泡里的水银
        float mercuryHalf = mercuryRadius / 2;
        // This uses the same mapping as the ticks, so the column top lines up with the tick for
        // curValue.
        float level = tubeBottom - (tubeBottom - tubeTop) * (curValue - minScaleValue) / range;
        // The column runs down to the bulb's center, and the circle drawn next covers the joint.
        rect.set(cx - mercuryHalf, level, cx + mercuryHalf, bulbCy);
        canvas.drawRect(rect, mercuryPaint);
        canvas.drawCircle(cx, bulbCy, mercuryRadius, mercuryPaint);
    }
}
