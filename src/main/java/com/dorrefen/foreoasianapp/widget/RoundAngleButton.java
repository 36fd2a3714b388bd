/*
 * Builds a flat rounded-rectangle background once, when the view is constructed, from two styled
 * attributes. It replaces the button's themed background, and nothing in the class changes it
 * afterwards.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.dorrefen.foreoasianapp.R;

/**
 * 圆角按钮：背景为rb_normal_color的圆角矩形，圆角半径rb_radius
 */
public class RoundAngleButton extends AppCompatButton {

    public RoundAngleButton(Context context) {
        this(context, null);
    }

    public RoundAngleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When attrs is null, as with the one-argument constructor, both reads fall back to their
        // defaults: a transparent fill and radius 0, which gives a square, invisible background.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleButton);
        int color = a.getColor(R.styleable.RoundAngleButton_rb_normal_color, Color.TRANSPARENT);
        float radius = a.getDimension(R.styleable.RoundAngleButton_rb_radius, 0);
        a.recycle();
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(radius);
        setBackground(bg);
    }
}
