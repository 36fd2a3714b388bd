/*
 * ViewPager that ignores touch: it never intercepts and never consumes touch events, so children
 * still get their touches. Pages change only from code through setCurrentItem, which jumps without
 * a smooth scroll.
 */
package com.dorrefen.foreoasianapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能用手势左右滑动的ViewPager，只能代码切页
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false for ACTION_DOWN means the pager receives none of the rest of that
        // gesture.
        return false;
    }

    /**
     * 代码切页时不做滑动动画
     */
    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument overload is redirected; calls to setCurrentItem(item, true) can
        // still animate.
        super.setCurrentItem(item, false);
    }
}
