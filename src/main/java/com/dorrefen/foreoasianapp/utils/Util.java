/*
 * Converts between dp and px with the display density, rounding half up by adding 0.5 before
 * truncating.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;

/**
 * @Description dp与px互转，四舍五入取整
 */
public class Util {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // 10dp at density 2.75 is 27.5, plus 0.5 is 28.0, giving 28. Negative values truncate
        // toward zero, so they do not round the same way.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
