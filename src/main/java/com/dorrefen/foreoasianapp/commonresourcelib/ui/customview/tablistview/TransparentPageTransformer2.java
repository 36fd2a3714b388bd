/*
 * Implements the same fade-in-place transform for ViewPager2. A page within one width of centre
 * has its scroll offset cancelled by an opposite translation and its alpha set to one minus its
 * distance. Pages beyond one width get alpha zero with their visibility left as it was.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class TransparentPageTransformer2 implements ViewPager2.PageTransformer {

    private static final float MIN_ALPHA = 0.0f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();

        if (position < -1 ){
            page.setAlpha(MIN_ALPHA);
        } else if (position <=1 ) {
            if (position < 0){
                page.setTranslationX(- pageWidth * position);
            } else {
                page.setTranslationX(pageWidth);
                page.setTranslationX(- pageWidth * position);
            }
            // With width 800 and position -0.25, the translation is 200 and alpha is 0.75. Only a
            // distance of exactly 1 yields alpha 0 and hides the page with GONE.
            float alpha = Math.max(MIN_ALPHA, 1 - Math.abs(position));
            page.setAlpha(alpha);
            if (alpha == MIN_ALPHA) {
                page.setVisibility(View.GONE);
            } else if (position == 1.0F) {
                page.setVisibility(View.VISIBLE);
            } else {
                page.setVisibility(View.VISIBLE);
            }
        } else {
            page.setAlpha(MIN_ALPHA);
        }
    }
}
