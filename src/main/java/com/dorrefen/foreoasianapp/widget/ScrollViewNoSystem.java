/*
 * Hides the vertical scrollbar and the overscroll glow at construction. It forwards every
 * scroll-position change to one optional listener, after ScrollView has updated its own state.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 去掉系统滚动条和边缘阴影的ScrollView，滚动时回调ScrollChangedListener.onChanged(x, y, oldx, oldy)
 */
public class ScrollViewNoSystem extends ScrollView {

    private ScrollChangedListener mListener;

    public ScrollViewNoSystem(Context context) {
        this(context, null);
    }

    public ScrollViewNoSystem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setScrollChangedListener(ScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mListener != null) {
            // Receives the new and previous scroll offsets in pixels on every change, including
            // changes made by scrollTo calls.
            mListener.onChanged(x, y, oldx, oldy);
        }
    }

    public interface ScrollChangedListener {
        void onChanged(int x, int y, int oldx, int oldy);
    }
}
