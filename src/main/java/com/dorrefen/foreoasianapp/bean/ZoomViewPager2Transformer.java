package com.dorrefen.foreoasianapp.bean;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ZoomViewPager2Transformer implements ViewPager2.PageTransformer {

    private final static float MAX_SCALE = 1.0f;
    private float MIN_ALPHA = 1.0f;
    private float MIN_SCALE = 0.95f;

    public ZoomViewPager2Transformer() {
    }

    public ZoomViewPager2Transformer(float MIN_ALPHA) {
        this.MIN_ALPHA = MIN_ALPHA;
    }

    /**
     * @param minScaleValue 两边的view缩小倍率（0-1）
     */
    public ZoomViewPager2Transformer(float MIN_ALPHA, float minScaleValue) {
        this.MIN_ALPHA = MIN_ALPHA;
        this.MIN_SCALE = minScaleValue;
    }

    /**
     * @param page     the view that should be shown
     * @param position the delta by which this page is offset to the center of the viewpager.
     *                 Note: this value only makes sense when adapter has more than 1 page.
     */
    @Override
    public void transformPage(View page, float position) {
        // Pages further than one width away get the minimum scale and alpha.
        if (position < -1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
        } else if (position < 1) {
            //处于 (-1,1) 区间的页面按偏移量缩放
            float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            if (position > 0) {
                // The shift equals the scale value in pixels, so it is at most 1 px toward the
                // centre.
                page.setTranslationX(-scale);
            } else if (position < 0) {
                page.setTranslationX(scale);
            }
            page.setScaleY(scale);
            page.setScaleX(scale);
            //添加透明处理
            page.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position)));
        } else {
            // Covers position ≥ 1. The page gets the same minimum values as the far-left case.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
        }
    }
}
