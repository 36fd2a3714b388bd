package com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A row of round LED colour buttons built from a list of LedColorValue, of which at most one is
 * checked. Tapping a button checks it unless onIntercept returns true; onColorChanged then gets
 * its value. The checked button can be shown as off (crossed out).
 */
public class DynamicColorGroup extends LinearLayout {

    private static final int BUTTON_SIZE_DP = 36;
    private static final int BUTTON_MARGIN_DP = 6;
    private static final int DEFAULT_NON_SELECTED_BACKGROUND = Color.parseColor("#979797");
    private static final int DEFAULT_SELECTED_COLOR = Color.parseColor("#445461");

    private List<LedColorValue> valueList = new ArrayList<>();
    private final List<ColorButton> buttons = new ArrayList<>();
    private int checkedIndex = -1;
    private Function1<? super LedColorValue, Unit> onColorChanged;
    private Function1<? super Integer, Boolean> onIntercept;

    public DynamicColorGroup(Context context) {
        this(context, null);
    }

    public DynamicColorGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public List<LedColorValue> getValueList() {
        return valueList;
    }

    /**
     * Rebuilds the buttons; nothing is checked afterwards. Null clears the group.
     */
    public void setValueList(@Nullable List<LedColorValue> valueList) {
        this.valueList = valueList != null ? new ArrayList<>(valueList) : new ArrayList<>();
        removeAllViews();
        buttons.clear();
        checkedIndex = -1;
        int size = dp(BUTTON_SIZE_DP);
        int margin = dp(BUTTON_MARGIN_DP);
        for (int i = 0; i < this.valueList.size(); i++) {
            final int index = i;
            ColorButton button = new ColorButton(getContext(), this.valueList.get(i));
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(i == 0 ? 0 : margin, 0, 0, 0);
            button.setOnClickListener(v -> onButtonClick(index));
            addView(button, params);
            buttons.add(button);
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * Checks the button at index without asking onIntercept, then calls onColorChanged with its
     * value; -1 or an index outside the list checks none and calls it with null.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex >= 0 && checkedIndex < buttons.size() ? checkedIndex : -1;
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setChecked(i == this.checkedIndex);
        }
        if (onColorChanged != null) {
            onColorChanged.invoke(this.checkedIndex >= 0 ? valueList.get(this.checkedIndex) : null);
        }
    }

    /**
     * The checked button, or null when none is checked.
     */
    @Nullable
    public View getCheckedView() {
        return checkedIndex >= 0 ? buttons.get(checkedIndex) : null;
    }

    /**
     * Whether the checked button shows its LED as off; false when none is checked.
     */
    public boolean isOff() {
        return checkedIndex >= 0 && valueList.get(checkedIndex).isOff();
    }

    public void setOff(boolean off) {
        if (checkedIndex >= 0) {
            valueList.get(checkedIndex).setOff(off);
            buttons.get(checkedIndex).invalidate();
        }
    }

    public Function1<? super LedColorValue, Unit> getOnColorChanged() {
        return onColorChanged;
    }

    public void setOnColorChanged(Function1<? super LedColorValue, Unit> onColorChanged) {
        this.onColorChanged = onColorChanged;
    }

    public Function1<? super Integer, Boolean> getOnIntercept() {
        return onIntercept;
    }

    /**
     * Asked with the position of a tapped button before it is checked; returning true leaves the
     * selection as it is.
     */
    public void setOnIntercept(Function1<? super Integer, Boolean> onIntercept) {
        this.onIntercept = onIntercept;
    }

    private void onButtonClick(int index) {
        if (onIntercept != null && Boolean.TRUE.equals(onIntercept.invoke(index))) {
            return;
        }
        setCheckedIndex(index);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * A filled circle of the LED colour inside a ring; the ring takes the checked colour while
     * checked, and a slash marks an LED that is off.
     */
    private static class ColorButton extends View {
        private final LedColorValue value;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean checked;

        ColorButton(Context context, LedColorValue value) {
            super(context);
            this.value = value;
        }

        void setChecked(boolean checked) {
            this.checked = checked;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = Math.min(cx, cy);
            float ring = radius / 8f;
            Integer nonSelected = value.getNonSelectedBackground();
            Integer selected = value.getTextColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ring);
            paint.setColor(checked
                    ? (selected != null ? selected : DEFAULT_SELECTED_COLOR)
                    : (nonSelected != null ? nonSelected : DEFAULT_NON_SELECTED_BACKGROUND));
            canvas.drawCircle(cx, cy, radius - ring / 2f, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(value.getColor());
            canvas.drawCircle(cx, cy, radius - ring * 2f, paint);
            if (value.isOff()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(selected != null ? selected : DEFAULT_SELECTED_COLOR);
                float d = (radius - ring * 2f) * 0.7f;
                canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
            }
        }
    }
}
