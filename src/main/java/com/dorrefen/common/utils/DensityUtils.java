package com.dorrefen.common.utils;

import android.content.res.Resources;

/**
 * dp to px with the screen density of the system resources.
 */
public class DensityUtils {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
