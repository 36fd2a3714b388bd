/*
 * Holds one TextView per title in a horizontal row and draws a bar beneath them after the children
 * are drawn. A bound ViewPager drives it: onPageSelected recolors the titles, and onPageScrolled
 * moves the bar by setting translationX from the page index plus the scroll fraction. Tapping a
 * title switches the pager to that page. Call setTabItemTitles before setViewPager, because both
 * the bar and the highlight read the children it creates.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrefen.foreoasianapp.R;

import java.util.List;

/**
 * 带标题的ViewPager指示器：一行标题平分宽度(一屏item_count个)，当前标题加深，
 * 标题下方一条indicator_width×indicator_height的横条随翻页滑动；点标题切到对应页
 */
public class ViewPagerIndicator extends LinearLayout {

    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Number of titles per screen width; 0 means all titles share the width.
     */
    private int visibleCount;
    private int indicatorWidth;
    private int indicatorHeight;
    private int gap;
    /**
     * Left edge of the current tab's cell in pixels, kept as a float so the bar moves smoothly
     * between tabs.
     */
    private float translationX;
    private ViewPager mViewPager;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        visibleCount = a.getInt(R.styleable.ViewPagerIndicator_item_count, 0);
        indicatorWidth = a.getDimensionPixelSize(R.styleable.ViewPagerIndicator_indicator_width, (int) (20 * density));
        indicatorHeight = a.getDimensionPixelSize(R.styleable.ViewPagerIndicator_indicator_height, (int) (2 * density));
        gap = a.getDimensionPixelSize(R.styleable.ViewPagerIndicator_gap, (int) (4 * density));
        a.recycle();
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#FF8FB1"));
    }

    /**
     * 按标题重建各标签，item_count未设置时一屏显示全部标题
     */
    public void setTabItemTitles(List<String> titles) {
        // Old tabs are removed so repeated calls do not stack titles.
        removeAllViews();
        // With no titles and item_count unset, count is 0, but the loop never runs, so nothing is
        // divided by it.
        int count = visibleCount > 0 ? visibleCount : titles.size();
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(COLOR_NORMAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Bottom padding reserves room for the gap and the bar under each title.
            tv.setPadding(0, 0, 0, gap + indicatorHeight);
            final int position = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            // The width is a share of the display, not of this view: a 1080 px display with 4 per
            // screen gives 270 px tabs. Titles beyond that count extend past the right edge.
            lp.width = getResources().getDisplayMetrics().widthPixels / count;
            addView(tv, lp);
        }
    }

    /**
     * 绑定ViewPager并选中pos页
     */
    public void setViewPager(ViewPager viewPager, int pos) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset is the fraction, from 0 to 1, scrolled toward the next page.
                scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        // highlight and scroll are also called directly because the pager may send no page-change
        // callback, for example when pos is already its current page.
        viewPager.setCurrentItem(pos);
        highlight(pos);
        scroll(pos, 0);
    }

    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child index is matched to page index, so each child must be a tab, in page order.
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    private void scroll(int position, float offset) {
        if (getChildCount() == 0) {
            return;
        }
        // All tabs share one width, so the first child's width stands for every cell. For example,
        // 270 px at page 1 with offset 0.5 gives 405.
        int tabWidth = getChildAt(0).getLayoutParams().width;
        translationX = tabWidth * (position + offset);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the bar on top of the titles.
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        int tabWidth = getChildAt(0).getLayoutParams().width;
        // Centers the bar in its cell along the bottom edge: a 270 px cell and a 60 px bar give
        // left = translationX + 105.
        float left = translationX + (tabWidth - indicatorWidth) / 2f;
        canvas.drawRect(left, getHeight() - indicatorHeight, left + indicatorWidth, getHeight(), paint);
    }
}
