/*
 * ViewPager whose page transformer turns pages on either side of the current one about a vertical
 * axis by up to 30 degrees and shrinks them to 85%, and whose slide flag can switch off its own
 * touch handling so pages change only from code.
 */
package com.dorrefen.foreoasianapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 立体切页的ViewPager：两侧页面绕竖轴转开并缩小；setSlide(false)时不能用手势滑动，只能代码切页
 */
public class L3DViewPager extends ViewPager {

    private static final float MAX_ROTATION = 30f;
    private static final float MIN_SCALE = 0.85f;
    private boolean slide = true;

    public L3DViewPager(Context context) {
        this(context, null);
    }

    public L3DViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Positions beyond one page are clamped, so farther pages keep the full tilt and
                // the smallest scale.
                float p = Math.max(-1, Math.min(1, position));
                // Pages on the left pivot on their right edge and pages on the right on their left
                // edge, the edge nearest the current page.
                page.setPivotX(p < 0 ? page.getWidth() : 0);
                page.setPivotY(page.getHeight() / 2f);
                page.setRotationY(MAX_ROTATION * p);
                // Scale runs from 1 at the center to 0.85 at ±1; e.g. p = 0.5 gives 0.85 + 0.15 *
                // 0.5 = 0.925.
                float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(p));
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When slide is false, swipes are neither intercepted from children nor handled, so child
        // views still get their touches.
        return slide && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slide && super.onTouchEvent(ev);
    }
}
