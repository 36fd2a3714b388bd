/*
 * Self-animating view: each onDraw draws one circle per entry in radii, grows every radius by
 * speed pixels, and posts another frame, so it keeps animating while drawn. A new ring starts at
 * minRadius once the newest ring is more than density pixels out, unless onlyOne is set. The
 * oldest ring is dropped when it passes half the smaller side. With alpha enabled, rings fade
 * linearly from full at minRadius to zero at that edge.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorrefen.foreoasianapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 水波纹：从中心不断向外扩散的圆环，越往外越透明。属性(mRippleView)：
 * cColor 颜色，cSpeed 扩散速度，cDensity 圆环间距，cIsFill 实心/空心，cIsAlpha 是否渐隐，
 * cOnlyOne 只扩散一圈，minRadius 起始半径
 */
public class RippleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ordered oldest and largest first, because new rings are appended at minRadius and all grow
     * by the same step.
     */
    private final List<Float> radii = new ArrayList<>();
    private int color;
    private int speed;
    /**
     * Ring spacing, read in dp and converted to pixels in the constructor.
     */
    private int density;
    private boolean isFill;
    private boolean isAlpha;
    private boolean onlyOne;
    private float minRadius;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.mRippleView);
        color = a.getColor(R.styleable.mRippleView_cColor, Color.WHITE);
        // Pixels added per frame, not scaled by density, so the speed on screen depends on frame
        // rate.
        speed = a.getInt(R.styleable.mRippleView_cSpeed, 1);
        density = a.getInt(R.styleable.mRippleView_cDensity, 10);
        isFill = a.getBoolean(R.styleable.mRippleView_cIsFill, false);
        isAlpha = a.getBoolean(R.styleable.mRippleView_cIsAlpha, true);
        onlyOne = a.getBoolean(R.styleable.mRippleView_cOnlyOne, false);
        minRadius = a.getDimension(R.styleable.mRippleView_minRadius, 0);
        a.recycle();
        float scale = getResources().getDisplayMetrics().density;
        // Example: cDensity 10 at density 3 gives 30px between ring starts.
        density = (int) (density * scale);
        paint.setColor(color);
        // Stroke width of 1dp.
        paint.setStrokeWidth(scale);
        paint.setStyle(isFill ? Paint.Style.FILL : Paint.Style.STROKE);
        // The list starts with one ring, and the code below never lets it become empty.
        radii.add(minRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // When the view is too small, nothing is drawn and no next frame is posted, so the
        // animation stops until something else invalidates.
        if (maxRadius <= minRadius) {
            return;
        }
        for (int i = 0; i < radii.size(); i++) {
            float r = radii.get(i);
            if (isAlpha) {
                // Example: minRadius 0, maxRadius 100 and r 25 give alpha 191; max(0, ...) covers
                // a ring slightly past the edge.
                int alpha = (int) (255 * (1 - (r - minRadius) / (maxRadius - minRadius)));
                paint.setAlpha(Math.max(0, alpha));
            }
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
            // Radii grow after drawing, so this frame shows the old radius.
            radii.set(i, r + speed);
        }
        // With onlyOne nothing is appended, so the single ring runs out and is restarted below,
        // giving one ring at a time.
        if (!onlyOne && radii.get(radii.size() - 1) > minRadius + density) {
            radii.add(minRadius);
        }
        // At most one ring is removed per frame; if it was the last, a fresh ring at minRadius
        // replaces it.
        if (radii.get(0) > maxRadius) {
            radii.remove(0);
            if (radii.isEmpty()) {
                radii.add(minRadius);
            }
        }
        // Requests the next frame on the display's animation timing.
        postInvalidateOnAnimation();
    }
}
