/*
 * Reads the display metrics from a Context's resources to convert dp to pixels and to report
 * screen size and status-bar height. Each call reads the metrics fresh, so results follow
 * configuration changes such as rotation.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;

/**
 * @Description 屏幕尺寸、状态栏高度和dp换算
 */
public class DensityUtils {

    /**
     * dp转px，不取整
     */
    public static float dp2px(Context context, float dp) {
        // The result is an unrounded float: 10dp at density 2.75 gives 27.5px, while DensityUtils2
        // rounds the same value to 28.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度(px)，取系统的status_bar_height，取不到时为0
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
