/*
 * ImageView that, when it has a drawable with a positive intrinsic size and a width constraint,
 * takes the whole width the parent offers and a height from the drawable's aspect ratio, rounded
 * up. In every other case it measures normally.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 宽度撑满可用空间、高度按图片宽高比自适应的ImageView，网络图片加载完后高度随之调整
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // The spec size is used even for AT_MOST, so the view fills the available width; the
            // height spec is not consulted.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 1080 with a 750x1334 image gives 1920.8, rounded up to 1921.
            int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
