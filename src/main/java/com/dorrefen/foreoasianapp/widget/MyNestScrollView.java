/*
 * Outer vertical scroll container that gives up touch streams which turn horizontal, so children
 * that scroll sideways keep them. ACTION_DOWN records the start point, and each ACTION_MOVE
 * compares the total movement from that point against the system touch slop. Every other case
 * falls through to NestedScrollView's normal interception.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * 首页外层的NestedScrollView：只在竖直方向滑动时拦截事件，横向滑动留给里面的轮播和列表
 */
public class MyNestScrollView extends NestedScrollView {

    /**
     * Scaled system distance, in pixels, that a finger must travel before a move counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public MyNestScrollView(Context context) {
        this(context, null);
    }

    public MyNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - downX);
                float dy = Math.abs(e.getY() - downY);
                // Example with slop 8: 20px sideways and 5px down returns false, so the child
                // keeps the gesture; 5px sideways stays under the slop and goes to super. Distance
                // is measured from the down point, not the previous move, so a diagonal drift that
                // ends mostly horizontal is also left to the child.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
