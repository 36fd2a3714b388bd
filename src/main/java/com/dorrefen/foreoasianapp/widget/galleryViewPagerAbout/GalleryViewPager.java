/*
 * A ViewPager that, on each touch release, switches to the child whose computed box contains the
 * touch point, and ignores its own drag handling until setEnable(true) is called. The switch
 * happens in dispatchTouchEvent before normal dispatch, so it still runs while onTouchEvent
 * declines the events.
 */
package com.dorrefen.foreoasianapp.widget.galleryViewPagerAbout;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GalleryViewPager extends ViewPager {

    /**
     * Starts false, so swiping is off by default and only setEnable turns it on.
     */
    private boolean isEnable = false;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the release acts as a tap here; down and move events pass straight through.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View view = viewOfClickOnScreen(ev);
            if (null != view) {
                int itemPos = indexOfChild(view);
                // Avoids calling setCurrentItem when the hit child's index already matches the
                // current item.
                if (getCurrentItem() != itemPos) {
                    setCurrentItem(indexOfChild(view));
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnable) {
            return super.onTouchEvent(event);
        }
        // Returning false declines the gesture, so dragging never scrolls pages while disabled.
        return false;
    }

    /**
     * Returns the first child, in child order, whose computed box strictly contains the event's
     * coordinates, or null if none does.
     */
    private View viewOfClickOnScreen(MotionEvent ev) {
        int childCount = getChildCount();
        int[] location = new int[2];
        View child = null;
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            child.getLocationOnScreen(location);
            int left = location[0];
            int top = getTop() + child.getWidth();
            int right = location[0] + child.getWidth();
            int bottom = getBottom();

            float x = ev.getX();
            float y = ev.getY();

            if (x > left && x < right && y > top && y < bottom) {
                return child;
            }
        }
        return null;
    }

    public void setEnable(boolean b) {
        isEnable = b;
    }

}
