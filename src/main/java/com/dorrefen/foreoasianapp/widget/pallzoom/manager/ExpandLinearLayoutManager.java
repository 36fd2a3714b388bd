/*
 * Measures a RecyclerView as tall, or when horizontal as wide, as all of its items together.
 * onMeasure gets each adapter position from the recycler and measures it. It sums item sizes along
 * the orientation, takes the largest size across it, then adds padding. A dimension whose spec is
 * EXACTLY keeps the parent's size instead. childSpec builds each item's measure spec much as a
 * parent view would.
 */
package com.dorrefen.foreoasianapp.widget.pallzoom.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 全部展开的LinearLayoutManager：测量时把所有条目都量一遍，列表的高(横向时为宽)取全部条目之和，
 * 用在外层已经能滚动的页面里，列表自己不再滚动
 */
public class ExpandLinearLayoutManager extends LinearLayoutManager {

    public ExpandLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // Every position is bound and measured on each measure pass, so the cost grows with the
        // item count.
        for (int i = 0; i < state.getItemCount(); i++) {
            View view;
            try {
                view = recycler.getViewForPosition(i);
            } catch (IndexOutOfBoundsException e) {
                // Stops at the first position the recycler cannot supply and keeps the sizes
                // summed so far.
                break;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = childSpec(widthSize, widthMode, getPaddingLeft() + getPaddingRight(), lp.width, canScrollHorizontally());
            int childHeightSpec = childSpec(heightSize, heightMode, getPaddingTop() + getPaddingBottom(), lp.height, canScrollVertically());
            view.measure(childWidthSpec, childHeightSpec);
            // Margins count toward an item's size, e.g. a 100 px row with 8 px top and bottom
            // margins adds 116 px.
            int w = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (getOrientation() == VERTICAL) {
                height += h;
                width = Math.max(width, w);
            } else {
                width += w;
                height = Math.max(height, h);
            }
            // Hands the view back so the real layout pass can reuse it.
            recycler.recycleView(view);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }

    private static int childSpec(int parentSize, int parentMode, int padding, int childDimension, boolean scrollable) {
        // An explicit pixel size in the item's layout params is used as it is.
        if (childDimension >= 0) {
            return View.MeasureSpec.makeMeasureSpec(childDimension, View.MeasureSpec.EXACTLY);
        }
        // Along the scrolling axis, or when the parent sets no limit, the item is measured at its
        // natural size.
        if (scrollable || parentMode == View.MeasureSpec.UNSPECIFIED) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        // Otherwise the item gets the parent's size minus padding, exactly for MATCH_PARENT and as
        // an upper bound for WRAP_CONTENT.
        int size = Math.max(0, parentSize - padding);
        if (childDimension == RecyclerView.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
    }
}
