package com.vallator.base.sdk.utils;

import android.content.Context;

/**
 * Facts about the phone's screen.
 */
public class PhoneUtils {

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
