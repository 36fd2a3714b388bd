/*
 * Reads corner, fill, stroke and text colors from styled attributes and builds one shape per state
 * into a StateListDrawable, plus a matching ColorStateList for the text. Pressed and selected
 * share one look, and every other state uses the normal look. The private shape helper makes each
 * GradientDrawable from the same radii and stroke width. After construction the view is clickable
 * and centered, and it starts selected only when isSelected is true.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrefen.foreoasianapp.R;

/**
 * 圆角按钮(roundedButton属性)：正常/按下两套填充色和描边色，圆角可统一(roundRadius)或分别设置四个角；
 * 文字颜色正常为mNormalTextColor，按下或选中为mSelectedTextColor
 */
public class RoundedButton extends AppCompatTextView {

    public RoundedButton(Context context) {
        this(context, null);
    }

    public RoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundedButton);
        float radius = a.getDimension(R.styleable.roundedButton_roundRadius, 0);
        // Each corner falls back to roundRadius, so roundRadius 8dp with roundLeftTopRadius 0
        // gives {0, 8dp, 8dp, 8dp}. The order is left-top, right-top, right-bottom, left-bottom.
        float[] radii = {
                a.getDimension(R.styleable.roundedButton_roundLeftTopRadius, radius),
                a.getDimension(R.styleable.roundedButton_roundRightTopRadius, radius),
                a.getDimension(R.styleable.roundedButton_roundRightBottomRadius, radius),
                a.getDimension(R.styleable.roundedButton_roundLeftBottomRadius, radius)};
        int strokeWidth = a.getDimensionPixelSize(R.styleable.roundedButton_mStrokeWidth, 0);
        int normalSolid = a.getColor(R.styleable.roundedButton_normalSolidColor, Color.TRANSPARENT);
        // Pressed fill and pressed stroke default to the normal colors, so without pressed
        // attributes a touch shows no change.
        int pressedSolid = a.getColor(R.styleable.roundedButton_pressedSolidColor, normalSolid);
        int normalStroke = a.getColor(R.styleable.roundedButton_normalStrokeColor, Color.TRANSPARENT);
        int pressedStroke = a.getColor(R.styleable.roundedButton_pressedStrokeColor, normalStroke);
        // Normal text falls back to the color already set by android:textColor or the style, and
        // selected text falls back to normal.
        int normalText = a.getColor(R.styleable.roundedButton_mNormalTextColor, getCurrentTextColor());
        int selectedText = a.getColor(R.styleable.roundedButton_mSelectedTextColor, normalText);
        boolean selected = a.getBoolean(R.styleable.roundedButton_isSelected, false);
        a.recycle();

        StateListDrawable bg = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, so pressed and selected must
        // come before the empty set, which matches everything. The text colors below follow the
        // same order.
        bg.addState(new int[]{android.R.attr.state_pressed}, shape(radii, pressedSolid, pressedStroke, strokeWidth));
        bg.addState(new int[]{android.R.attr.state_selected}, shape(radii, pressedSolid, pressedStroke, strokeWidth));
        bg.addState(new int[]{}, shape(radii, normalSolid, normalStroke, strokeWidth));
        setBackground(bg);
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_selected}, {}},
                new int[]{selectedText, selectedText, normalText}));
        setGravity(Gravity.CENTER);
        // Without clickable the view never enters the pressed state on touch, so the pressed shape
        // would not show.
        setClickable(true);
        setSelected(selected);
    }

    private static GradientDrawable shape(float[] r, int solid, int stroke, int strokeWidth) {
        GradientDrawable d = new GradientDrawable();
        // GradientDrawable takes an x and a y radius per corner, in left-top, right-top,
        // right-bottom, left-bottom order, so each value is written twice to get circular corners.
        d.setCornerRadii(new float[]{r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3]});
        d.setColor(solid);
        d.setStroke(strokeWidth, stroke);
        return d;
    }
}
