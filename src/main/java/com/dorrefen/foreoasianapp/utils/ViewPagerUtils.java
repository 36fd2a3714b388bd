/*
 * Null-safe wrappers around ViewPager.setPageTransformer that differ only in the drawing-order
 * flag; a null pager is ignored.
 */
package com.dorrefen.foreoasianapp.utils;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerUtils {

    public static void setReversePageTransformer(ViewPager mViewPager, ViewPager.PageTransformer pageTransformer) {
        if (mViewPager != null) {
            // true makes ViewPager draw pages from last to first, so earlier pages end up on top.
            mViewPager.setPageTransformer(true, pageTransformer);
        }
    }

    public static void setForwardPageTransformer(ViewPager mViewPager, ViewPager.PageTransformer pageTransformer) {
        if (mViewPager != null) {
            mViewPager.setPageTransformer(false, pageTransformer);
        }
    }
}
