/*
 * Routes touches through a ViewDragHelper limited to the left edge, so the first child can be
 * dragged horizontally between 0 and the layout width. A touch on the edge sets a flag, capture
 * follows, and each move updates contentLeft for the shadow drawn in drawChild. Release settles
 * the child open or closed, and computeScroll drives that settle frame by frame. Reaching the full
 * width finishes the hosting Activity, which is found by unwrapping the context.
 */
package com.dorrefen.foreoasianapp.widget.swipLib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.dorrefen.foreoasianapp.R;

/**
 * 侧滑返回：从左边缘(edge_size宽)按住向右拖动页面，松手时超过一半宽度(或快速右滑)则页面滑出并关闭所在Activity，
 * 否则弹回。拖动时页面左侧画shadow_left阴影
 */
public class SwipeBackLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private final Drawable shadowLeft;
    private final int shadowWidth;
    /**
     * The first child after inflation; it stays null when children are only added in code, and
     * then nothing can be dragged.
     */
    private View contentView;
    /**
     * The dragged child's last left edge; any value above 0 turns the shadow on.
     */
    private int contentLeft;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeBackLayout);
        int edgeSize = a.getDimensionPixelSize(R.styleable.SwipeBackLayout_edge_size, (int) (20 * density));
        Drawable shadow = a.getDrawable(R.styleable.SwipeBackLayout_shadow_left);
        a.recycle();
        if (shadow == null) {
            // The default shadow is dark at its right end, beside the page edge, and fades to
            // transparent on the left.
            shadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{Color.parseColor("#33000000"), Color.TRANSPARENT});
        }
        shadowLeft = shadow;
        shadowWidth = (int) (10 * density);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        dragHelper.setEdgeSize(edgeSize);
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always true, so the layout keeps receiving a gesture it has claimed.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            // While settling, each frame moves the child one step and requests the next frame.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // Drawn after the child, in the strip just left of its left edge.
        if (child == contentView && contentLeft > 0) {
            shadowLeft.setBounds(child.getLeft() - shadowWidth, child.getTop(), child.getLeft(), child.getBottom());
            shadowLeft.draw(canvas);
        }
        return result;
    }

    private Activity findActivity() {
        Context context = getContext();
        // The view's context may be a wrapper rather than the Activity, so base contexts are
        // followed until an Activity appears; null if none does.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        private boolean edgeTouched;

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Captures only the content view, and only after the touch began on the left edge.
            return child == contentView && edgeTouched;
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            edgeTouched = (edgeFlags & ViewDragHelper.EDGE_LEFT) != 0;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (contentView != null) {
                // Captures directly, bypassing tryCaptureView, once the helper reports a left-edge
                // drag.
                dragHelper.captureChildView(contentView, pointerId);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Vertical position is not overridden, so the default callback keeps the top at 0.
            return Math.max(0, Math.min(getWidth(), left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            invalidate();
            // A closing settle ends exactly at the width; the page has already slid out, so the
            // Activity finishes with no transition.
            if (left >= getWidth()) {
                Activity activity = findActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // For a 1080 px width, a release at 600 with no velocity closes, while a release at
            // 400 closes only on a rightward fling faster than ten times the minimum velocity. Any
            // leftward velocity returns the page to 0.
            boolean close = xvel >= 0 && (contentLeft > getWidth() / 2 || xvel > dragHelper.getMinVelocity() * 10);
            dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
            // Cleared so that the next gesture must start on the edge again.
            edgeTouched = false;
            invalidate();
        }
    }
}
