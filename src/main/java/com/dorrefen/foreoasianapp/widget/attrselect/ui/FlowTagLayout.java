/*
 * Lays out one view per adapter item from left to right, wrapping to a new row when the next view
 * would exceed the width. A registered DataSetObserver rebuilds all children on
 * notifyDataSetChanged. Each child's click goes to onTagClick, which updates the checked positions
 * by mode, marks matching children selected and passes a copy of the list to the listener.
 * onMeasure and onLayout share the same wrap rule, so the measured height matches the rows laid
 * out.
 */
package com.dorrefen.foreoasianapp.widget.attrselect.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：按适配器生成标签，一行放不下就换行。
 * 选择模式：0 不可选，1 单选，2 多选；选择变化时把选中位置列表交给OnTagSelectListener
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Checked positions in click order. Only onTagClick changes this list, so it survives
     * reloadData.
     */
    private final List<Integer> mCheckedPositions = new ArrayList<>();
    private OnTagSelectListener mOnTagSelectListener;

    /**
     * Any change notification from the adapter rebuilds every child.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregisters from the old adapter so its changes stop rebuilding this layout.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        removeAllViews();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    public void setTagCheckedMode(int mode) {
        mTagCheckMode = mode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    private void reloadData() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Copied into a final local so each listener keeps its own position.
            final int position = i;
            // Passing null always inflates a fresh view. The click listener set next replaces any
            // the adapter set on the root.
            View child = mAdapter.getView(i, null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(child);
        }
    }

    private void onTagClick(int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        // Single mode replaces the list, so clicking the checked tag again keeps it checked. Multi
        // mode toggles: [1] then a click on 3 gives [1, 3], then a click on 1 gives [3].
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            mCheckedPositions.clear();
            mCheckedPositions.add(position);
        } else if (mCheckedPositions.contains(position)) {
            // Integer.valueOf makes remove drop the value, not the element at that index.
            mCheckedPositions.remove(Integer.valueOf(position));
        } else {
            mCheckedPositions.add(position);
        }
        // Every child is refreshed so a tag deselected by single mode loses its state.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mCheckedPositions.contains(i));
        }
        if (mOnTagSelectListener != null) {
            // Passes a copy, so the listener can keep or edit it without touching this layout's
            // state.
            mOnTagSelectListener.onItemSelect(this, new ArrayList<>(mCheckedPositions));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children get the parent's width spec. MarginLayoutParams is assumed, which
            // checkLayoutParams enforces.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when the line already holds a view, so a tag wider than the space still
            // gets a row of its own. Worked: with space 300 and widths 120, 120, 100, the third
            // would make 340, so it starts row two; height is both row heights and width is 240.
            if (lineWidth + w > maxWidth && lineWidth > 0) {
                totalHeight += lineHeight;
                widest = Math.max(widest, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Closes the last row, which the loop never adds.
        totalHeight += lineHeight;
        widest = Math.max(widest, lineWidth);
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same rule as onMeasure, with x measured from the left padding, so rows break at the
            // same tags.
            if (x - getPaddingLeft() + w > maxWidth && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins are added around the measured size, and lineHeight takes the tallest margin
            // box in the row.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other types makes addView convert them through generateLayoutParams(p), so the
        // casts in measure and layout hold.
        return p instanceof MarginLayoutParams;
    }

    public interface OnTagSelectListener {
        void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
    }
}
