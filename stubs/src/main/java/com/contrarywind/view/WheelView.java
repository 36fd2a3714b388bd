// Stand-in for WheelView (com.contrarywind.view): WheelView, a vertical wheel of text items. The item in the middle,
// between two divider lines, is the current one and is drawn in the centre colour, the others in the outer colour
// (fading out towards the edges when alphaGradient is on). Dragging and flinging turn the wheel, which then settles on
// an item and reports it (frame by frame on the view's animation callbacks); a cyclic wheel wraps round. An optional label follows the items (only the middle one when
// centerLabel is on); wheels of an options picker (isOptions) show no label.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType {
        /** The divider lines run the whole width. */
        FILL,
        /** The divider lines are as wide as the middle item's text. */
        WRAP
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private boolean cyclic = true;
    private boolean isOptions;
    private boolean alphaGradient;
    private boolean centerLabel = true;
    private String label;
    private int textXOffset;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    /** How far the wheel has turned, in px: item i is in the middle at i * itemHeight(). */
    private float totalScrollY;
    private boolean flinging;
    private boolean settling;
    private final Runnable turn = this::turn;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
        dividerPaint.setStrokeWidth(1);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                flinging = false;
                settling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                totalScrollY = clamp(totalScrollY + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) maxScroll();
                scroller.fling(0, (int) totalScrollY, 0, (int) -velocityY, 0, 0, min, max);
                flinging = true;
                postOnAnimation(turn);
                return true;
            }
        });
    }

    /** A row is the text size times the line spacing (so it has a size wherever the font's metrics are not known). */
    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float maxScroll() {
        return Math.max(0, count() - 1) * itemHeight();
    }

    private float clamp(float scrollY) {
        if (cyclic) {
            return scrollY;
        }
        return Math.max(0, Math.min(scrollY, maxScroll()));
    }

    private int normalize(int index) {
        int n = count();
        if (n == 0) {
            return 0;
        }
        if (cyclic) {
            return ((index % n) + n) % n;
        }
        return Math.max(0, Math.min(index, n - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = (int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f + textXOffset;
        int n = count();
        float pos = totalScrollY / h;
        int base = (int) Math.floor(pos);
        float frac = pos - base;
        int half = itemsVisible / 2 + 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        float centerTextWidth = 0;
        for (int k = -half; k <= half + 1 && n > 0; k++) {
            int index = base + k;
            if (!cyclic && (index < 0 || index >= n)) {
                continue;
            }
            float distance = Math.abs(k - frac);
            String text = itemText(normalize(index), distance < 0.5f);
            paint.setColor(distance < 0.5f ? textColorCenter : textColorOut);
            if (alphaGradient) {
                float alpha = Math.max(0, 1 - distance / (half + 0.5f));
                paint.setAlpha((int) (Color.alpha(paint.getColor()) * alpha));
            }
            if (distance < 0.5f) {
                centerTextWidth = paint.measureText(text);
            }
            canvas.drawText(text, centerX, centerY + (k - frac) * h + baselineShift, paint);
        }
        dividerPaint.setColor(dividerColor);
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && centerTextWidth > 0) {
            left = centerX - centerTextWidth / 2 - h / 4;
            right = centerX + centerTextWidth / 2 + h / 4;
        }
        canvas.drawLine(left, centerY - h / 2, right, centerY - h / 2, dividerPaint);
        canvas.drawLine(left, centerY + h / 2, right, centerY + h / 2, dividerPaint);
    }

    private String itemText(int index, boolean center) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : item.toString();
        if (label != null && !isOptions && (!centerLabel || center)) {
            text = text + label;
        }
        return text;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    /** One animation frame of a fling or of settling; the frames follow one another until the wheel stops. */
    private void turn() {
        if (scroller.computeScrollOffset()) {
            totalScrollY = scroller.getCurrY();
            invalidate();
            postOnAnimation(turn);
        } else if (flinging) {
            flinging = false;
            settle();
        } else if (settling) {
            settling = false;
            totalScrollY = Math.round(totalScrollY / itemHeight()) * itemHeight();
            invalidate();
            if (onItemSelectedListener != null) {
                final int index = getCurrentItem();
                post(() -> onItemSelectedListener.onItemSelected(index));
            }
        }
    }

    /** Turns the wheel onto the nearest item; the listener hears of it when it stops. */
    private void settle() {
        float h = itemHeight();
        float target = clamp(Math.round(totalScrollY / h) * h);
        settling = true;
        scroller.startScroll(0, (int) totalScrollY, 0, (int) (target - totalScrollY), 200);
        postOnAnimation(turn);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
        requestLayout();
    }

    public int getCurrentItem() {
        if (count() == 0) {
            return 0;
        }
        return normalize(Math.round(totalScrollY / itemHeight()));
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        flinging = false;
        settling = false;
        totalScrollY = Math.max(0, currentItem) * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        totalScrollY = clamp(totalScrollY);
        invalidate();
    }

    public void setIsOptions(boolean options) {
        isOptions = options;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        centerLabel = isCenterLabel;
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    /** Keeps the current item in the middle while the size changes. */
    private void keepingCurrentItem(Runnable change) {
        int current = getCurrentItem();
        change.run();
        totalScrollY = current * itemHeight();
        requestLayout();
        invalidate();
    }

    /** In px. */
    public void setTextSize(float size) {
        // The size goes to the paint unchanged, as px, and a size of 0 or less is applied too. The
        // library's WheelView instead multiplies the size by the display density and ignores a
        // size of 0 or less.
        keepingCurrentItem(() -> paint.setTextSize(size));
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Any multiplier is taken as given in this stub. The library's WheelView instead ignores 0
        // and keeps the multiplier between 1.0 and 4.0.
        keepingCurrentItem(() -> this.lineSpacingMultiplier = lineSpacingMultiplier);
    }

    /** Number of rows shown, the middle one included. */
    public void setItemsVisibleCount(int visibleCount) {
        itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        keepingCurrentItem(() -> paint.setTypeface(typeface));
    }
}
