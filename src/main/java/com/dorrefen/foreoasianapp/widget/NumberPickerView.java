/*
 * Wheel picker drawn entirely in onDraw from one float, offsetY, a scroll distance in pixels where
 * index k is centered when offsetY equals k times the item height. Touch moves change offsetY
 * directly. Release starts an OverScroller fling whose end is snapped to a whole item.
 * computeScroll copies the scroller position into offsetY each frame and, once it stops, snaps
 * again and reports idle. getValue rounds offsetY to the nearest index and wraps or clamps it,
 * depending on wrapSelectorWheel. The listener hears only scroll-state changes, not value changes.
 */
package com.dorrefen.foreoasianapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.dorrefen.foreoasianapp.R;

/**
 * 竖向滚轮选择器：显示一组文字，中间一行为选中项(上下各有分隔线)，可拖动、甩动，停下时对齐到某一项。
 * 值从minValue(0)开始对应显示数组的下标。滚动状态：0 静止，1 手指拖动，2 甩动中
 */
public class NumberPickerView extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    /**
     * Empty by default, so drawing and index math see a count of 0 until values are given.
     */
    private String[] displayedValues = new String[0];
    /**
     * Number of visible rows; the item height is the view height divided by this, 3 by default.
     */
    private int showCount;
    private int textColorNormal;
    private int textColorSelected;
    private float textSizeNormal;
    private float textSizeSelected;
    private boolean wrapSelectorWheel = true;
    private int minValue;
    /**
     * With wrapping this can go negative or past the array's end; only currentIndex and onDraw
     * reduce it modulo the count.
     */
    private float offsetY;
    /**
     * Previous touch y, used to turn each ACTION_MOVE into an incremental delta.
     */
    private float lastY;
    private int scrollState = SCROLL_STATE_IDLE;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPickerView);
        showCount = a.getInt(R.styleable.NumberPickerView_npv_ShowCount, 3);
        textColorNormal = a.getColor(R.styleable.NumberPickerView_npv_TextColorNormal, Color.parseColor("#999999"));
        textColorSelected = a.getColor(R.styleable.NumberPickerView_npv_TextColorSelected, Color.parseColor("#333333"));
        textSizeNormal = a.getDimension(R.styleable.NumberPickerView_npv_TextSizeNormal, 14 * sp);
        textSizeSelected = a.getDimension(R.styleable.NumberPickerView_npv_TextSizeSelected, 16 * sp);
        dividerPaint.setColor(a.getColor(R.styleable.NumberPickerView_npv_DividerColor, Color.parseColor("#E0E0E0")));
        dividerPaint.setStrokeWidth(a.getDimension(R.styleable.NumberPickerView_npv_DividerHeight, getResources().getDisplayMetrics().density));
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
    }

    /**
     * 换一组显示文字，当前值回到第一项
     */
    public void refreshByNewDisplayedValues(String[] values) {
        // Null is treated as an empty list.
        displayedValues = values == null ? new String[0] : values;
        offsetY = 0;
        invalidate();
    }

    public int getMinValue() {
        return minValue;
    }

    public int getValue() {
        // The centered index offset by minValue, so values count from minValue.
        return minValue + currentIndex();
    }

    public void setValue(int value) {
        // Stops any fling so computeScroll does not overwrite the jump.
        scroller.forceFinished(true);
        // Example: value 3 with minValue 0 and item height 40 gives offsetY 120. Before layout the
        // fallback height is used, and onSizeChanged later rescales the offset so the same index
        // stays centered.
        offsetY = (value - minValue) * itemHeight();
        invalidate();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    private float itemHeight() {
        // getHeight is 0 before the first layout, so the measured height is tried next.
        int h = getHeight() > 0 ? getHeight() : getMeasuredHeight();
        // Example: height 300 with showCount 3 gives 100px rows; with no size yet the row is twice
        // the selected text size.
        return h > 0 ? (float) h / showCount : textSizeSelected * 2;
    }

    private int currentIndex() {
        int count = displayedValues.length;
        if (count == 0) {
            return 0;
        }
        // Example: item height 100 and offsetY 260 rounds to index 3.
        int index = Math.round(offsetY / itemHeight());
        // Wrapping with 5 items maps -1 to ((-1 % 5) + 5) % 5 = 4; without wrapping the index is
        // clamped to 0..count-1.
        return wrapSelectorWheel ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    private void setScrollState(int state) {
        // The listener fires only on transitions, so a stream of ACTION_MOVE events reports touch
        // scrolling once.
        if (scrollState != state) {
            scrollState = state;
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChange(this, state);
            }
        }
    }

    private void clampOffset() {
        if (!wrapSelectorWheel && displayedValues.length > 0) {
            // Without wrapping, offsetY stays between the first and last item centers; with 5
            // items of 100px that is 0..400.
            offsetY = Math.max(0, Math.min((displayedValues.length - 1) * itemHeight(), offsetY));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One tracker per gesture, created here and released on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling where it is.
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up lowers y and raises offsetY, bringing later items toward the
                // center.
                offsetY += lastY - event.getY();
                lastY = event.getY();
                clampOffset();
                setScrollState(SCROLL_STATE_TOUCH_SCROLL);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second. It is negated so an upward swipe gives a
                // positive velocity, matching the direction of offsetY.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Wrapping uses half of the int range on each side, which leaves the fling
                // effectively unbounded.
                int minY = wrapSelectorWheel ? Integer.MIN_VALUE / 2 : 0;
                int maxY = wrapSelectorWheel ? Integer.MAX_VALUE / 2 : (int) ((displayedValues.length - 1) * itemHeight());
                scroller.fling(0, (int) offsetY, 0, velocity, 0, 0, minY, maxY);
                // Example with item height 100: a fling ending at 437 gives 4.37, which rounds to
                // 4, so the end is 400 and the wheel stops centered on an item.
                int finalY = Math.round(Math.round(scroller.getFinalY() / itemHeight()) * itemHeight());
                scroller.setFinalY(finalY);
                // The FLING state tells computeScroll that a final snap and an idle report are
                // still owed; every release passes through it.
                setScrollState(SCROLL_STATE_FLING);
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 尺寸变化时保持选中项不变
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old item height is derived the same way itemHeight does it, including the text-size
        // fallback when the old height was 0 on first layout.
        float oldItemHeight = oldh > 0 ? (float) oldh / showCount : textSizeSelected * 2;
        // Example: offset 200 with old rows of 100 is index 2; new rows of 80 give 160.
        offsetY = Math.round(offsetY / oldItemHeight) * ((float) h / showCount);
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, the offset follows it, and invalidate keeps computeScroll being
        // called each frame.
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.getCurrY();
            invalidate();
        } else if (scrollState == SCROLL_STATE_FLING) {
            // Once the scroller is done, the offset is snapped to the nearest item and idle is
            // reported once.
            offsetY = currentIndexOffset();
            setScrollState(SCROLL_STATE_IDLE);
            invalidate();
        }
    }

    private float currentIndexOffset() {
        return Math.round(offsetY / itemHeight()) * itemHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = displayedValues.length;
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // The two dividers bracket the center row and are drawn even when there are no values.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        if (count == 0) {
            return;
        }
        // Starts one row above the top visible row, and the loop spans showCount + 3 rows so
        // partly visible rows at both edges are drawn while scrolling. Example: offsetY 250, item
        // height 100, showCount 3 gives first = 2 - 1 - 1 = 0 and rows 0..5.
        int first = (int) Math.floor(offsetY / itemHeight) - showCount / 2 - 1;
        for (int i = first; i <= first + showCount + 2; i++) {
            // Wrapping maps any row onto the array. Without wrapping, rows outside it are skipped,
            // leaving blank space past the ends.
            int index = wrapSelectorWheel ? ((i % count) + count) % count : i;
            if (index < 0 || index >= count) {
                continue;
            }
            // Row i's center on screen; when offsetY equals i times the item height, that row sits
            // on centerY.
            float y = centerY + i * itemHeight - offsetY;
            // 0 at the center and 1 at a full row away or more. Text size interpolates from
            // selected to normal, while the color switches at half a row.
            float distance = Math.min(1f, Math.abs(y - centerY) / itemHeight);
            textPaint.setTextSize(textSizeSelected - (textSizeSelected - textSizeNormal) * distance);
            textPaint.setColor(distance < 0.5f ? textColorSelected : textColorNormal);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting the average of ascent and descent centers the glyphs vertically on y.
            canvas.drawText(displayedValues[index], getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    /**
     * Receives one of the SCROLL_STATE_* constants on each state transition.
     */
    public interface OnScrollListener {
        void onScrollStateChange(NumberPickerView view, int scrollState);
    }
}
