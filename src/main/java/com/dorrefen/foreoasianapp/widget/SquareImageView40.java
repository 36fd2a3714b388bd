/*
 * Ignores the parent's measure specs entirely and always reports a 40dp square.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 40dp见方的ImageView，不论布局给的宽高
 */
public class SquareImageView40 extends AppCompatImageView {

    public SquareImageView40(Context context) {
        super(context);
    }

    public SquareImageView40(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: density 1.33 gives 53.2,
        // plus 0.5, so 53 px.
        int size = (int) (40 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(size, size);
    }
}
