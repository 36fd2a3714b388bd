/*
 * A FrameLayout that paints a blurred drop shadow behind each visible child's rectangle before the
 * children draw. The constructor turns angle and distance into a fixed x/y offset on a transparent
 * paint and forces software rendering for the shadow layer. It also pads every side by blur plus
 * distance so the shadow fits inside the layout.
 */
package com.dorrefen.foreoasianapp.widget.shadowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrefen.foreoasianapp.R;

/**
 * 给子控件画投影的布局：在每个子控件下方画一块sl_shadow_color的模糊投影，模糊半径sl_shadow_radius，
 * 按sl_shadow_angle方向偏移sl_shadow_distance；sl_shadowed为false时不画
 */
public class MyShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean shadowed;
    private float offsetX;
    private float offsetY;

    public MyShadowLayout(Context context) {
        this(context, null);
    }

    public MyShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyShadowLayout);
        shadowed = a.getBoolean(R.styleable.MyShadowLayout_sl_shadowed, true);
        float distance = a.getDimension(R.styleable.MyShadowLayout_sl_shadow_distance, 2 * density);
        float radius = a.getDimension(R.styleable.MyShadowLayout_sl_shadow_radius, 6 * density);
        float angle = a.getFloat(R.styleable.MyShadowLayout_sl_shadow_angle, 45);
        int color = a.getColor(R.styleable.MyShadowLayout_sl_shadow_color, Color.parseColor("#33000000"));
        a.recycle();
        // The angle is in degrees from the x axis; 45 degrees with a 6 px distance gives offsets
        // of about 4.24 px right and down.
        offsetX = (float) (distance * Math.cos(Math.toRadians(angle)));
        offsetY = (float) (distance * Math.sin(Math.toRadians(angle)));
        // The rectangle itself is transparent, so only its shadow layer shows.
        shadowPaint.setColor(Color.TRANSPARENT);
        // A radius of 0 would remove the shadow layer, hence the 0.1 floor.
        shadowPaint.setShadowLayer(Math.max(0.1f, radius), offsetX, offsetY, color);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        // The default 6dp blur plus 2dp distance at density 3 gives 24 px per side; this replaces
        // any padding from XML.
        int pad = (int) Math.ceil(radius + distance);
        setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shadowed) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                    // Drawn before super.dispatchDraw so each child paints over its own shadow
                    // rectangle.
                    canvas.drawRect(rect, shadowPaint);
                }
            }
        }
        super.dispatchDraw(canvas);
    }
}
