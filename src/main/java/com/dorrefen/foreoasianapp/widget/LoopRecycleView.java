/*
 * RecyclerView that scrolls itself forward one pixel every 16ms while attached, along the layout
 * manager's direction, and jumps back to position 0 when it can scroll no further. scrollTask
 * reposts itself; attaching starts it and detaching removes it.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动循环滚动的列表：显示后每16ms向前滚1像素，滚到底后回到开头重新滚
 */
public class LoopRecycleView extends RecyclerView {

    private static final long INTERVAL = 16;
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // Horizontal only when the layout manager scrolls that way; otherwise, including with
            // no layout manager, it scrolls vertically.
            boolean horizontal = getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
            boolean canScroll = horizontal ? canScrollHorizontally(1) : canScrollVertically(1);
            if (canScroll) {
                scrollBy(horizontal ? 1 : 0, horizontal ? 0 : 1);
            } else {
                scrollToPosition(0);
            }
            // Reposting keeps the loop going until onDetachedFromWindow removes it.
            postDelayed(this, INTERVAL);
        }
    };

    public LoopRecycleView(Context context) {
        super(context);
    }

    public LoopRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(scrollTask, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching so no further step runs on a detached view.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
