/*
 * ScrollView capped at half the screen height: onMeasure replaces the parent's height spec with
 * AT_MOST half of the display's heightPixels, so short content wraps and longer content scrolls.
 * Example: a 2400px display allows at most 1200px. The parent's own height limit is not used.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 弹窗里放长文案的ScrollView：高度随内容增长，最多到屏幕高度的一半，超出后滚动
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
