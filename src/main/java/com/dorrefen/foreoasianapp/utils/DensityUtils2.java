/*
 * Converts dp to whole pixels, and dip2px and dpToPx pass straight through to dp2px.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;

/**
 * @Description dp转px，结果四舍五入取整
 */
public class DensityUtils2 {

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds half up for positive values: 10dp at density 2.75
        // is 27.5, giving 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        return dp2px(context, dipValue);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
