/*
 * Lays out adapter-built item views in a vertical stack centered on currentItem and lets the user
 * drag them. rebuildItems recreates the children whenever the adapter, its data or the current
 * item changes, and onLayout shifts every child by scrollingOffset. onTouchEvent adds finger
 * movement to that offset, and shiftByOffset moves currentItem once the offset passes half an
 * item. On release the offset resets so the view snaps to currentItem; a tap without dragging only
 * reports an index to the click listeners.
 */
package com.dorrefen.foreoasianapp.widget.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.dorrefen.foreoasianapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 由WheelViewAdapter提供条目View的竖向滚轮：一屏显示itemNumber项，中间一项为当前项，上下两条lineColor分隔线。
 * 拖动时通知OnWheelScrollListener开始/结束，松手对齐到最近一项；点中某项(未拖动)时通知OnWheelClickedListener
 */
public class WheelView extends ViewGroup {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    /**
     * A finger must move more than this many pixels before a press counts as a drag; smaller moves
     * still end as a tap.
     */
    private final int touchSlop;
    private WheelViewAdapter viewAdapter;
    private int visibleItems;
    private int currentItem;
    /**
     * Pixels the items are displaced from their resting place, positive downward. During a drag,
     * shiftByOffset keeps it within half an item.
     */
    private float scrollingOffset;
    private float downY;
    private float lastY;
    private boolean isScrolling;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        // Shows 5 items when the attribute is absent.
        visibleItems = a.getInt(R.styleable.WheelView_itemNumber, 5);
        linePaint.setColor(a.getColor(R.styleable.WheelView_lineColor, Color.parseColor("#E0E0E0")));
        a.recycle();
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        currentItem = 0;
        rebuildItems();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Clamps the index into range: with 10 items, -3 becomes 0 and 12 becomes 9. No listener
        // is notified.
        currentItem = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
        scrollingOffset = 0;
        rebuildItems();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    /**
     * 以当前项为中心重建可见的条目，超出数据范围的位置用空白条目补齐
     */
    private void rebuildItems() {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // Adds one slot beyond the visible half on each side. With 5 visible items half is 3, so 7
        // children cover currentItem - 3 to currentItem + 3, leaving a spare item at each edge for
        // dragging.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half, k = 0; i <= currentItem + half; i++, k++) {
            // Old children are passed back to the adapter slot by slot as the cached view.
            View cached = k < old.size() ? old.get(k) : null;
            View item = i >= 0 && i < viewAdapter.getItemsCount()
                    ? viewAdapter.getItem(i, cached, this)
                    : viewAdapter.getEmptyItem(cached, this);
            // addView fails for a view that still has a parent, so a returned view that is
            // attached elsewhere is detached first.
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            addView(item);
        }
        requestLayout();
        invalidate();
    }

    private int itemHeight() {
        // Returns zero before the first layout; onTouchEvent ignores touches in that case.
        return getHeight() > 0 ? getHeight() / visibleItems : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int itemHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured at full width with free height, and the tallest one times
            // visibleItems becomes the wanted height.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
        }
        int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int itemHeight = itemHeight();
        int half = visibleItems / 2 + 1;
        int centerTop = (getHeight() - itemHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            // Child half sits in the center. Height 500 with 5 items gives itemHeight 100 and
            // centerTop 200, so child 0 starts at -100 plus the offset.
            int top = centerTop + (i - half) * itemHeight + (int) scrollingOffset;
            getChildAt(i).layout(0, top, r - l, top + itemHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int itemHeight = itemHeight();
        float center = getHeight() / 2f;
        // The lines are drawn after the children, so they mark the center slot on top of the
        // items.
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0 || itemHeight() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                // Stops a scrolling parent from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrolling && Math.abs(event.getY() - downY) > touchSlop) {
                    isScrolling = true;
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingStarted(this);
                    }
                }
                if (isScrolling) {
                    // Finger motion since the last event is added to the offset, so the items
                    // track the finger.
                    scrollingOffset += event.getY() - lastY;
                    lastY = event.getY();
                    shiftByOffset();
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScrolling) {
                    isScrolling = false;
                    // The offset is already within half an item of currentItem, so zeroing it
                    // snaps to the nearest item.
                    scrollingOffset = 0;
                    rebuildItems();
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingFinished(this);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Converts distance from the center into items. With height 500 and itemHeight
                    // 100, a tap at y 380 gives round(1.3) = 1 and reports currentItem + 1;
                    // currentItem itself does not change.
                    int items = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    int index = currentItem + items;
                    if (index >= 0 && index < viewAdapter.getItemsCount()) {
                        for (OnWheelClickedListener l : clickingListeners) {
                            l.onItemClicked(this, index);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Returns true whenever a non-empty adapter is laid out, so the wheel consumes the whole
        // gesture.
        return true;
    }

    /**
     * 偏移超过半项时当前项前后移动一格，首尾不再移动
     */
    private void shiftByOffset() {
        int itemHeight = itemHeight();
        boolean changed = false;
        // Example: with itemHeight 100, an offset of 130 makes the previous item current and
        // leaves 30. At the first or last item the loop stops instead.
        while (scrollingOffset > itemHeight / 2f && currentItem > 0) {
            scrollingOffset -= itemHeight;
            currentItem--;
            changed = true;
        }
        while (scrollingOffset < -itemHeight / 2f && currentItem < viewAdapter.getItemsCount() - 1) {
            scrollingOffset += itemHeight;
            currentItem++;
            changed = true;
        }
        // At either end the offset is capped at half an item, so the list cannot be dragged past
        // its first or last item by more than that.
        scrollingOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollingOffset));
        if (changed) {
            // Keeps the remaining offset across the rebuild, so the drag continues without a jump.
            float offset = scrollingOffset;
            rebuildItems();
            scrollingOffset = offset;
        }
    }
}
