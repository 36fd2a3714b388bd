/*
 * Draws five stars in a row, all in the same fixed color, by rebuilding one shared Path for each
 * star. The first starNum stars are filled and the rest are outlined. setStarNum clamps the rating
 * and triggers a redraw.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 星级评分：一行5颗星，前starNum颗实心，其余空心
 */
public class StarView extends View {

    private static final int STAR_COUNT = 5;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int starNum;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.parseColor("#FF8FB1"));
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor("#FF8FB1"));
        strokePaint.setStyle(Paint.Style.STROKE);
        // The outline is 1dp wide.
        strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * 实心星的个数，0~5
     */
    public void setStarNum(int starNum) {
        // For example, 7 becomes 5 and -1 becomes 0. starNum starts at 0, so a view that was never
        // set shows five outlines.
        this.starNum = Math.max(0, Math.min(STAR_COUNT, starNum));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 20dp unless the parent fixes it; width takes whatever the parent
        // offers.
        int height = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star gets a square cell whose side is limited by the height and by a fifth of the
        // width. For example, 200 × 20 px gives 20 px cells, with the stars packed at the left.
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        // Subtracting the stroke width keeps the outlined points inside their cell.
        float radius = size / 2 - strokePaint.getStrokeWidth();
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = size * i + size / 2;
            float cy = getHeight() / 2f;
            buildStar(cx, cy, radius);
            canvas.drawPath(path, i < starNum ? fillPaint : strokePaint);
        }
    }

    private void buildStar(float cx, float cy, float r) {
        path.reset();
        // The inner vertices sit at 0.4 of the outer radius.
        float inner = r * 0.4f;
        // Ten vertices, 36 degrees apart and starting straight up at -90, alternate between the
        // outer and inner radius to form a five-pointed star.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float rr = i % 2 == 0 ? r : inner;
            float x = (float) (cx + rr * Math.cos(angle));
            float y = (float) (cy + rr * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
