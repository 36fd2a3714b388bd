/*
 * A RecyclerView that ignores the height limit from its parent and measures itself tall enough to
 * hold all of its items, for example when it sits inside another scrolling container.
 */
package com.dorrefen.foreoasianapp.shop;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AbsoluteHeightRecyclerView extends RecyclerView {
    public AbsoluteHeightRecyclerView(Context context) {
        super(context);
    }

    public AbsoluteHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsoluteHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 fits in the size bits of a measure spec, below the two mode bits;
        // with AT_MOST it acts as an effectively unlimited height.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
