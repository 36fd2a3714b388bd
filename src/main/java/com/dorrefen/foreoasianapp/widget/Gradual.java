/*
 * Fills the view with a top-to-bottom two-color LinearGradient taken from palette(), picking the
 * pair by the clock: the index is the current 10-second slot modulo the palette size. The pair
 * only changes when something redraws the view. Subclasses change the colors by overriding
 * palette().
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 渐变背景：从上到下两色渐变，每次重画按当前时间(每10秒一档)在几组配色间轮换
 */
public class Gradual extends View {

    private static final int[][] COLORS = {
            {Color.parseColor("#E8DFF5"), Color.parseColor("#FFFFFF")},
            {Color.parseColor("#DCE7F7"), Color.parseColor("#FFFFFF")},
            {Color.parseColor("#F5DFEA"), Color.parseColor("#FFFFFF")},
    };
    private final Paint paint = new Paint();

    public Gradual(Context context) {
        super(context);
    }

    public Gradual(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Override point; onDraw needs a non-empty array with at least two colors per entry.
     */
    protected int[][] palette() {
        return COLORS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[][] palette = palette();
        // E.g. with 3 entries, a time of 25000ms gives 25000 / 10000 = 2 and 2 % 3 = 2, the third
        // pair.
        int[] colors = palette[(int) (System.currentTimeMillis() / 10000 % palette.length)];
        // The shader is rebuilt each draw so it follows the current height.
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), colors[0], colors[1], Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
