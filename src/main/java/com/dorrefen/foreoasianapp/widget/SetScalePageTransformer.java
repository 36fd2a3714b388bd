/*
 * Maps each page's offset from the center to a scale and an alpha, interpolating linearly from
 * full size at the center to the minimum values at one page away.
 */
package com.dorrefen.foreoasianapp.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 设置页画廊的切页效果：当前页原大小，两侧页缩小到0.8并变淡到0.3
 */
public class SetScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_ALPHA = 0.3f;
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(View view, float position) {
        // Positions beyond ±1 are clamped, so farther pages stay at the minimums. For example,
        // position 0.5 gives factor 0.5, scale 0.9 and alpha 0.65.
        float p = Math.max(-1, Math.min(1, position));
        float factor = 1 - Math.abs(p);
        float scale = MIN_SCALE + factor * (1 - MIN_SCALE);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(MIN_ALPHA + factor * (1 - MIN_ALPHA));
    }
}
