/*
 * Shows one oval dot per page of a ViewPager and recolors the dot of the selected page.
 * setViewPager must be called once the pager has an adapter: it rebuilds the dots from the
 * adapter's count, registers mPageChangeListener and selects the current page. select then gives
 * the previously selected dot, tracked in mLastPosition, the unselected drawable again before
 * highlighting the new one. Dot size, margin, orientation and gravity come from styled attributes
 * read once in the constructor.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorrefen.foreoasianapp.R;

/**
 * ViewPager的圆点指示器：每页一个圆点，当前页的点高亮。
 * 属性(CircleIndicator)：ci_width/ci_height 圆点大小，ci_margin 间距，ci_orientation 排列方向，ci_gravity 对齐
 */
public class CircleIndicator extends LinearLayout {

    private ViewPager mViewPager;
    private int mIndicatorWidth;
    private int mIndicatorHeight;
    private int mIndicatorMargin;
    /**
     * -1 means no dot is highlighted yet.
     */
    private int mLastPosition = -1;

    /**
     * A single listener instance, so it can be removed before being added again.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
        // Defaults are 5dp rounded to the nearest pixel; e.g. density 2.75 gives 13.75 + 0.5 =
        // 14.25, stored as 14px.
        mIndicatorWidth = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_width, (int) (5 * density + 0.5f));
        mIndicatorHeight = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_height, (int) (5 * density + 0.5f));
        mIndicatorMargin = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_margin, (int) (5 * density + 0.5f));
        int orientation = a.getInt(R.styleable.CircleIndicator_ci_orientation, HORIZONTAL);
        int gravity = a.getInt(R.styleable.CircleIndicator_ci_gravity, Gravity.CENTER);
        a.recycle();
        // Any value other than VERTICAL becomes HORIZONTAL.
        setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        setGravity(gravity);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // With no pager or no adapter nothing is rebuilt or registered; only the field changes.
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            // Reset before rebuilding, since the old index would point at a removed dot.
            mLastPosition = -1;
            createIndicators();
            // Removing first keeps repeated calls with the same pager from registering the
            // listener twice.
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
            mViewPager.addOnPageChangeListener(mPageChangeListener);
            select(mViewPager.getCurrentItem());
        }
    }

    private void createIndicators() {
        removeAllViews();
        int count = mViewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(mIndicatorWidth, mIndicatorHeight);
            // Margins go on both sides along the row or column, so neighbouring dots are two
            // margins apart.
            if (getOrientation() == HORIZONTAL) {
                lp.leftMargin = mIndicatorMargin;
                lp.rightMargin = mIndicatorMargin;
            } else {
                lp.topMargin = mIndicatorMargin;
                lp.bottomMargin = mIndicatorMargin;
            }
            // Each dot gets its own new drawable.
            dot.setBackground(dotDrawable(false));
            addView(dot, lp);
        }
    }

    private void select(int position) {
        // The bounds checks skip indexes outside the current dots, such as the starting -1.
        if (mLastPosition >= 0 && mLastPosition < getChildCount()) {
            getChildAt(mLastPosition).setBackground(dotDrawable(false));
        }
        if (position >= 0 && position < getChildCount()) {
            getChildAt(position).setBackground(dotDrawable(true));
        }
        mLastPosition = position;
    }

    private GradientDrawable dotDrawable(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
        return drawable;
    }
}
