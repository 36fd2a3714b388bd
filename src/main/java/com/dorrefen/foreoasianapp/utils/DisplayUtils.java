/*
 * Converts dp to pixels, rounding to the nearest whole pixel by adding 0.5 before truncating: 3dp
 * at density 1.5 is 4.5, giving 5.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;

/**
 * @Description dp转px
 */
public class DisplayUtils {

    /**
     * dp转成px，四舍五入取整
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
