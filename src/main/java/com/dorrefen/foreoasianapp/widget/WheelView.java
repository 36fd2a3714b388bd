/*
 * Draws a vertical picker whose middle row, framed by two lines, is the selected item. A drag adds
 * finger movement to offsetY. applyOffset turns each half row of offset into a one-step change of
 * selected and keeps the remainder, and onDraw draws the rows around selected shifted by that
 * remainder. selecting fires on every move; on release the offset drops to zero so the wheel snaps
 * onto selected, then endSelect fires. In cyclic mode indexAt wraps positions so the list repeats.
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
import android.view.View;

import com.dorrefen.foreoasianapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮：显示itemNumber行文字，中间一行为选中项，上下两条lineColor的线框住；
 * 拖动时回调selecting(下标, 文字)，松手对齐到最近一项后回调endSelect；setCyclic(true)时首尾相接
 */
public class WheelView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> data = new ArrayList<>();
    private int itemNumber;
    private int normalTextColor;
    private int selectedTextColor;
    private float normalTextSize;
    private float selectedTextSize;
    private boolean isCyclic;
    private boolean isEnable;
    /**
     * Index into data of the centred row; setData and setDefault keep it inside the list.
     */
    private int selected;
    /**
     * Pixel drag not yet turned into a row change. After applyOffset it lies within plus or minus
     * half a row, and a positive value means the rows sit lower.
     */
    private float offsetY;
    /**
     * Finger Y of the previous touch event, so each move adds only the new delta.
     */
    private float lastY;
    private OnSelectListener onSelectListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        // Defaults when attributes are absent: 5 rows, 14sp normal and 16sp selected text, and a
        // 1dp line.
        itemNumber = a.getInt(R.styleable.WheelView_itemNumber, 5);
        normalTextColor = a.getColor(R.styleable.WheelView_normalTextColor, Color.parseColor("#999999"));
        selectedTextColor = a.getColor(R.styleable.WheelView_selectedTextColor, Color.parseColor("#333333"));
        normalTextSize = a.getDimension(R.styleable.WheelView_normalTextSize, 14 * sp);
        selectedTextSize = a.getDimension(R.styleable.WheelView_selectedTextSize, 16 * sp);
        linePaint.setColor(a.getColor(R.styleable.WheelView_lineColor, Color.parseColor("#E0E0E0")));
        isCyclic = a.getBoolean(R.styleable.WheelView_isCyclic, false);
        isEnable = a.getBoolean(R.styleable.WheelView_isEnable, true);
        a.recycle();
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    public void setData(ArrayList<String> list) {
        // The list is copied, so later edits to the caller's list don't show. A selection past the
        // new end moves to the last item, or to 0 for an empty list.
        data.clear();
        data.addAll(list);
        if (selected >= data.size()) {
            selected = Math.max(0, data.size() - 1);
        }
        offsetY = 0;
        invalidate();
    }

    /**
     * 选中第index项，不回调
     */
    public void setDefault(int index) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        selected = index;
        offsetY = 0;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    /**
     * wrap_content的高度为itemNumber行，每行高为选中文字大小的两倍；宽度取父布局给的
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each row is twice the selected text size. With 5 rows and 16sp at scaledDensity 3
        // (48px), the wanted height is 480px plus padding, which resolveSize may shrink to the
        // parent's limit.
        int rows = (int) Math.ceil(itemNumber * selectedTextSize * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rows, heightMeasureSpec));
    }

    private float itemHeight() {
        // Rows share the full view height, so row size follows whatever height the parent finally
        // granted rather than the text size.
        return (float) getHeight() / itemNumber;
    }

    private int indexAt(int position) {
        int count = data.size();
        // Only reached with non-empty data, since both callers check first. With 10 items, -1 maps
        // to 9 and 10 maps to 0; non-cyclic positions pass through unchanged.
        return isCyclic ? ((position % count) + count) % count : position;
    }

    /**
     * 拖动距离超过半行时选中项移到下一行，非循环时停在首尾
     */
    private void applyOffset() {
        float h = itemHeight();
        // Loops so a fast move covering several rows steps the selection several times. Worked:
        // h=96 and offsetY=60 exceeds 48, so offsetY becomes -36 and selected moves up one.
        while (offsetY > h / 2 && (isCyclic || selected > 0)) {
            offsetY -= h;
            selected = indexAt(selected - 1);
        }
        while (offsetY < -h / 2 && (isCyclic || selected < data.size() - 1)) {
            offsetY += h;
            selected = indexAt(selected + 1);
        }
        // At a non-cyclic end the loops stop stepping, so the drag past the end is capped at half
        // a row of overscroll.
        if (!isCyclic) {
            if (selected == 0) {
                offsetY = Math.min(offsetY, h / 2);
            }
            if (selected == data.size() - 1) {
                offsetY = Math.max(offsetY, -h / 2);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to other views when dragging is off or there is
        // nothing to pick.
        if (!isEnable || data.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming DOWN is what makes the following MOVE and UP events arrive here.
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                applyOffset();
                if (onSelectListener != null) {
                    // Fires on every move, even when the row did not change.
                    onSelectListener.selecting(selected, data.get(selected));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the remainder snaps the nearest row, already chosen by applyOffset,
                // into the centre.
                offsetY = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.endSelect(selected, data.get(selected));
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        // The frame lines are drawn even with no data.
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, linePaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, linePaint);
        if (data.isEmpty()) {
            return;
        }
        // Draws one extra row on each side so rows sliding in from the edge appear during a drag:
        // 5 rows gives i from -3 to 3.
        int half = itemNumber / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = selected + i;
            if (!isCyclic && (position < 0 || position >= data.size())) {
                continue;
            }
            float y = centerY + i * h + offsetY;
            // Text shrinks linearly to normal size one row away. At half a row off centre, 16sp
            // and 14sp blend to 15sp.
            float distance = Math.min(1f, Math.abs(y - centerY) / h);
            textPaint.setTextSize(selectedTextSize - (selectedTextSize - normalTextSize) * distance);
            // Colour follows the selected index, not the drawn position, so it switches only when
            // selected changes.
            textPaint.setColor(i == 0 ? selectedTextColor : normalTextColor);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting the midpoint of ascent and descent centres the glyphs vertically on y.
            canvas.drawText(data.get(indexAt(position)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    /**
     * id is the index into the data list.
     */
    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
