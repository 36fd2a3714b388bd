/*
 * RadioButton whose compound drawables can be given from XML with a fixed square size. The
 * constructor reads the size and the four drawables from the MyRadioButton styleable. It then
 * routes them through the overridden setCompoundDrawablesWithIntrinsicBounds, which either keeps
 * each drawable's own size or forces every non-null one to size by size. Later calls to that
 * public method from code get the same forced size.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.dorrefen.foreoasianapp.R;

/**
 * 可以指定四周图标大小的RadioButton：app:drawableTop/Left/Right/Bottom给图标，
 * app:drawableSize给图标边长，不设时按图标原尺寸
 */
public class MyRadioButton extends AppCompatRadioButton {

    /**
     * Edge length in pixels from app:drawableSize; 0 or less means each drawable keeps its
     * intrinsic size. Any call that arrives from the superclass constructor sees this field still
     * at 0.
     */
    private int mDrawableSize;

    public MyRadioButton(Context context) {
        this(context, null);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        // Passing appcompat's radioButtonStyle as the default keeps the themed radio look when the
        // view is inflated from XML.
        this(context, attrs, androidx.appcompat.R.attr.radioButtonStyle);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
        mDrawableSize = a.getDimensionPixelSize(R.styleable.MyRadioButton_drawableSize, 0);
        Drawable drawableTop = a.getDrawable(R.styleable.MyRadioButton_drawableTop);
        Drawable drawableLeft = a.getDrawable(R.styleable.MyRadioButton_drawableLeft);
        Drawable drawableRight = a.getDrawable(R.styleable.MyRadioButton_drawableRight);
        Drawable drawableBottom = a.getDrawable(R.styleable.MyRadioButton_drawableBottom);
        a.recycle();
        // When no drawable was given the call is skipped, so drawables already set on the view are
        // not replaced with nulls.
        if (drawableTop != null || drawableLeft != null || drawableRight != null || drawableBottom != null) {
            // The argument order is left, top, right, bottom, which differs from the order they
            // were read above.
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
        }
    }

    /**
     * 设置了drawableSize时，图标按该边长显示
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (mDrawableSize <= 0) {
            super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            return;
        }
        for (Drawable d : new Drawable[]{left, top, right, bottom}) {
            if (d != null) {
                // Example: drawableSize 24dp at density 3 gives 72, so each icon is drawn in a
                // 72x72 box whatever its own size, and may be stretched.
                d.setBounds(0, 0, mDrawableSize, mDrawableSize);
            }
        }
        // setCompoundDrawables uses the bounds just set instead of resetting them to intrinsic
        // ones.
        setCompoundDrawables(left, top, right, bottom);
    }
}
