/*
 * Builds a view's background from rv_* values. Up to four GradientDrawables, for the normal,
 * pressed, selected and disabled states, share the same corner and stroke geometry and differ only
 * in fill and stroke colour. The constructor reads the attributes once. Each setter, and the
 * host's onLayout, calls setBgSelector, which reconfigures the reused drawables, installs either a
 * RippleDrawable or a StateListDrawable, and, for a TextView, a matching text colour list.
 * Integer.MAX_VALUE marks a colour that was not given, so that state falls back to the normal
 * colour or is left out.
 */
package com.dorrefen.foreoasianapp.widget.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 圆角控件的背景：按rv_*属性画圆角、描边，按下/选中/不可用时换颜色，可选水波纹。
 * RoundLinearLayout、RoundRelativeLayout、RoundTextView共用
 */
public class RoundViewDelegate {

    /**
     * The host view; its background, and its text colour when it is a TextView, are replaced here.
     */
    private final View view;
    private final GradientDrawable gdBackground = new GradientDrawable();
    private final GradientDrawable gdBackgroundPress = new GradientDrawable();
    private final GradientDrawable gdBackgroundSelected = new GradientDrawable();
    private final GradientDrawable gdBackgroundEnable = new GradientDrawable();
    /**
     * Corner radii as x/y pairs in the order top-left, top-right, bottom-right, bottom-left, as
     * setCornerRadii expects.
     */
    private final float[] radiusArr = new float[8];

    private int backgroundColor;
    private int backgroundPressColor;
    private int backgroundSelectedColor;
    private int backgroundEnableColor;
    private int cornerRadius;
    private int cornerRadiusTL;
    private int cornerRadiusTR;
    private int cornerRadiusBL;
    private int cornerRadiusBR;
    private int strokeWidth;
    private int strokeColor;
    private int strokePressColor;
    private int strokeSelectedColor;
    private int strokeEnableColor;
    private int textPressColor;
    private int textSelectedColor;
    private int textEnableColor;
    private boolean isRadiusHalfHeight;
    private boolean isWidthHeightEqual;
    private boolean isRippleEnable;

    /**
     * attrs按styleable读取：RoundLinearLayout、RoundRelativeLayout、RoundTextView的rv_*属性相同，
     * 下标由调用方按自己的styleable传入
     */
    public RoundViewDelegate(View view, Context context, AttributeSet attrs, int[] styleable, int[] index) {
        this.view = view;
        // Slots 0, 1, 3–11 and 13–16 are read without a check and must hold valid indexes. Only
        // slots 2, 12 and 17–19 may be -1, which leaves that colour unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, styleable);
        backgroundColor = ta.getColor(index[0], Color.TRANSPARENT);
        backgroundPressColor = ta.getColor(index[1], Integer.MAX_VALUE);
        backgroundSelectedColor = index[2] < 0 ? Integer.MAX_VALUE : ta.getColor(index[2], Integer.MAX_VALUE);
        backgroundEnableColor = ta.getColor(index[3], Integer.MAX_VALUE);
        cornerRadius = ta.getDimensionPixelSize(index[4], 0);
        cornerRadiusTL = ta.getDimensionPixelSize(index[5], 0);
        cornerRadiusTR = ta.getDimensionPixelSize(index[6], 0);
        cornerRadiusBL = ta.getDimensionPixelSize(index[7], 0);
        cornerRadiusBR = ta.getDimensionPixelSize(index[8], 0);
        strokeWidth = ta.getDimensionPixelSize(index[9], 0);
        strokeColor = ta.getColor(index[10], Color.TRANSPARENT);
        strokePressColor = ta.getColor(index[11], Integer.MAX_VALUE);
        strokeSelectedColor = index[12] < 0 ? Integer.MAX_VALUE : ta.getColor(index[12], Integer.MAX_VALUE);
        strokeEnableColor = ta.getColor(index[13], Integer.MAX_VALUE);
        isRadiusHalfHeight = ta.getBoolean(index[14], false);
        isWidthHeightEqual = ta.getBoolean(index[15], false);
        // Ripple defaults to on, so a pressed colour alone produces a ripple unless
        // rv_isRippleEnable is false.
        isRippleEnable = ta.getBoolean(index[16], true);
        textPressColor = index[17] < 0 ? Integer.MAX_VALUE : ta.getColor(index[17], Integer.MAX_VALUE);
        textSelectedColor = index[18] < 0 ? Integer.MAX_VALUE : ta.getColor(index[18], Integer.MAX_VALUE);
        textEnableColor = index[19] < 0 ? Integer.MAX_VALUE : ta.getColor(index[19], Integer.MAX_VALUE);
        // The TypedArray is recycled after the last read; no reads may follow this line.
        ta.recycle();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public void setBackgroundPressColor(int backgroundPressColor) {
        this.backgroundPressColor = backgroundPressColor;
        setBgSelector();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    public boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return isWidthHeightEqual;
    }

    public void setCornerRadiusHalfHeight(int height) {
        // Uses integer division, so a height of 49 gives 24. Only cornerRadius changes, so any
        // per-corner radius above zero still wins.
        this.cornerRadius = height / 2;
        setBgSelector();
    }

    private void setDrawable(GradientDrawable gd, int color, int strokeColor) {
        gd.setColor(color);
        // Any per-corner radius above zero switches to per-corner mode, where unset corners stay
        // square; TL=8 alone gives [8,8,0,0,0,0,0,0].
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            radiusArr[0] = cornerRadiusTL;
            radiusArr[1] = cornerRadiusTL;
            radiusArr[2] = cornerRadiusTR;
            radiusArr[3] = cornerRadiusTR;
            radiusArr[4] = cornerRadiusBR;
            radiusArr[5] = cornerRadiusBR;
            radiusArr[6] = cornerRadiusBL;
            radiusArr[7] = cornerRadiusBL;
            gd.setCornerRadii(radiusArr);
        } else {
            gd.setCornerRadius(cornerRadius);
        }
        gd.setStroke(strokeWidth, strokeColor);
    }

    /**
     * 重新生成背景：有水波纹且设置了按下色时用RippleDrawable，否则用按状态切换颜色的StateListDrawable
     */
    public void setBgSelector() {
        // Built every time, but installed only in the non-ripple branch.
        StateListDrawable bg = new StateListDrawable();
        setDrawable(gdBackground, backgroundColor, strokeColor);
        // The pressed colour becomes the ripple colour over the normal drawable, with no mask. The
        // selected and disabled colours are unused in this branch.
        if (isRippleEnable && backgroundPressColor != Integer.MAX_VALUE) {
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(backgroundPressColor), gdBackground, null));
        } else {
            // A state is added when either its fill or its stroke colour was given; the missing
            // colour falls back to the normal one.
            if (backgroundPressColor != Integer.MAX_VALUE || strokePressColor != Integer.MAX_VALUE) {
                setDrawable(gdBackgroundPress, backgroundPressColor == Integer.MAX_VALUE ? backgroundColor : backgroundPressColor,
                        strokePressColor == Integer.MAX_VALUE ? strokeColor : strokePressColor);
                // A StateListDrawable takes the first matching entry, so pressed beats selected
                // and selected beats disabled.
                bg.addState(new int[]{android.R.attr.state_pressed}, gdBackgroundPress);
            }
            if (backgroundSelectedColor != Integer.MAX_VALUE || strokeSelectedColor != Integer.MAX_VALUE) {
                setDrawable(gdBackgroundSelected, backgroundSelectedColor == Integer.MAX_VALUE ? backgroundColor : backgroundSelectedColor,
                        strokeSelectedColor == Integer.MAX_VALUE ? strokeColor : strokeSelectedColor);
                bg.addState(new int[]{android.R.attr.state_selected}, gdBackgroundSelected);
            }
            if (backgroundEnableColor != Integer.MAX_VALUE || strokeEnableColor != Integer.MAX_VALUE) {
                setDrawable(gdBackgroundEnable, backgroundEnableColor == Integer.MAX_VALUE ? backgroundColor : backgroundEnableColor,
                        strokeEnableColor == Integer.MAX_VALUE ? strokeColor : strokeEnableColor);
                // The negated attribute matches when the view is not enabled.
                bg.addState(new int[]{-android.R.attr.state_enabled}, gdBackgroundEnable);
            }
            // The empty set matches any state, so it must come last as the fallback.
            bg.addState(new int[]{}, gdBackground);
            view.setBackground(bg);
        }

        // Text colours are touched only for a TextView with at least one text colour given.
        if (view instanceof TextView && (textPressColor != Integer.MAX_VALUE || textSelectedColor != Integer.MAX_VALUE
                || textEnableColor != Integer.MAX_VALUE)) {
            // This is whatever default text colour the view has when the method runs; it fills
            // every state whose colour was not given.
            int normal = ((TextView) view).getTextColors().getDefaultColor();
            ColorStateList textColors = new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_selected}, {-android.R.attr.state_enabled}, {}},
                    new int[]{textPressColor == Integer.MAX_VALUE ? normal : textPressColor,
                            textSelectedColor == Integer.MAX_VALUE ? normal : textSelectedColor,
                            textEnableColor == Integer.MAX_VALUE ? normal : textEnableColor,
                            normal});
            ((TextView) view).setTextColor(textColors);
        }
    }
}
