/*
 * ImageView that adjusts one dimension after normal measurement. The superclass measures first,
 * then the first rule that applies sets the other side. Height can follow width by the drawable's
 * aspect, width can follow height by that aspect, height can be width times heightToWidthRatio, or
 * width can be height times widthToHeightRatio. The drawable rules need a drawable with a positive
 * intrinsic size, otherwise the fixed ratios are tried; with no rule the normal size stands.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorrefen.foreoasianapp.R;

/**
 * 按比例定高(或定宽)的ImageView：
 * is_width_fix_drawable_size_ratio 宽度确定，高度按图片比例；
 * is_height_fix_drawable_size_ratio 高度确定，宽度按图片比例；
 * height_to_width_ratio 高=宽×比例；width_to_height_ratio 宽=高×比例
 */
public class RatioImageView extends AppCompatImageView {

    private boolean isWidthFixDrawableSizeRatio;
    private boolean isHeightFixDrawableSizeRatio;
    private float heightToWidthRatio;
    private float widthToHeightRatio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        isWidthFixDrawableSizeRatio = a.getBoolean(R.styleable.RatioImageView_is_width_fix_drawable_size_ratio, false);
        isHeightFixDrawableSizeRatio = a.getBoolean(R.styleable.RatioImageView_is_height_fix_drawable_size_ratio, false);
        heightToWidthRatio = a.getFloat(R.styleable.RatioImageView_height_to_width_ratio, 0);
        widthToHeightRatio = a.getFloat(R.styleable.RatioImageView_width_to_height_ratio, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first so the side that stays fixed already has a value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Drawable d = getDrawable();
        // Drawables such as ColorDrawable report -1 intrinsic sizes; this guard keeps them out of
        // the division.
        boolean hasDrawableSize = d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0;
        if (isWidthFixDrawableSizeRatio && hasDrawableSize) {
            // Example: width 1080 and an 800x600 drawable give height 810.
            height = (int) ((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
        } else if (isHeightFixDrawableSizeRatio && hasDrawableSize) {
            width = (int) ((float) height * d.getIntrinsicWidth() / d.getIntrinsicHeight());
        } else if (heightToWidthRatio > 0) {
            // Example: ratio 0.5 with width 1080 gives 540; results are truncated.
            height = (int) (width * heightToWidthRatio);
        } else if (widthToHeightRatio > 0) {
            width = (int) (height * widthToHeightRatio);
        }
        // The adjusted size is set directly, without checking the parent's spec again, so it can
        // exceed an AT_MOST limit.
        setMeasuredDimension(width, height);
    }
}
