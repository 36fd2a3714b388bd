/*
 * Draws a rounded track with a highlight segment that follows a ViewPager2's scroll, and can page
 * the pager automatically. setUpWidthViewPager binds the pager, registers the page callback and
 * starts the timer. The callback stores a fractional position and invalidates, and onDraw turns
 * that position into the segment's offset. The autoScroll runnable reposts itself every interval
 * milliseconds, and removeCallbacks stops it both on rebinding and on detach.
 */
package com.dorrefen.foreoasianapp.widget.vp2Indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2的线条指示器：灰色底线上一段高亮线条随翻页滑动，长度为底线的1/页数。
 * setUpWidthViewPager的interval大于0时每隔interval毫秒自动翻到下一页(最后一页后回到第一页)
 */
public class Vp2Linendicator extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ViewPager2 viewPager;
    private float position;
    private long interval;

    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            // This is a fractional page index: halfway from page 1 to page 2 gives 1.5, so the
            // segment slides smoothly instead of jumping.
            position = pos + positionOffset;
            invalidate();
        }
    };

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getItemCount() > 1) {
                int next = (viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getItemCount();
                // Wrapping from the last page back to page 0 switches without animation; every
                // other step animates. With one item or none, the runnable stops reposting itself.
                viewPager.setCurrentItem(next, next != 0);
                postDelayed(this, interval);
            }
        }
    };

    public Vp2Linendicator(Context context) {
        this(context, null);
    }

    public Vp2Linendicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#33000000"));
        indicatorPaint.setColor(Color.parseColor("#FF8FB1"));
    }

    public void setUpWidthViewPager(ViewPager2 viewPager, long interval) {
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(callback);
        }
        // Cancels any pending run, so rebinding never leaves two auto-scroll chains running.
        removeCallbacks(autoScroll);
        this.viewPager = viewPager;
        this.interval = interval;
        viewPager.registerOnPageChangeCallback(callback);
        position = viewPager.getCurrentItem();
        if (interval > 0) {
            postDelayed(autoScroll, interval);
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The size defaults to 40 by 2 dp unless the parent's measure spec requires otherwise.
        setMeasuredDimension(resolveSize((int) (40 * density), widthMeasureSpec), resolveSize((int) (2 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        float segment = (float) getWidth() / count;
        // Example: 4 pages on a 120 px track give a 30 px segment, and position 1.5 puts its left
        // edge at 45. The min keeps the segment inside the track.
        float left = Math.min(position, count - 1) * segment;
        rect.set(left, 0, left + segment, getHeight());
        canvas.drawRoundRect(rect, radius, radius, indicatorPaint);
    }
}
