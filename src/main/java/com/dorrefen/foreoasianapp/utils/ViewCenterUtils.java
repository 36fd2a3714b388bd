/*
 * Finds where a view's centre sits on screen.
 */
package com.dorrefen.foreoasianapp.utils;

import android.view.View;

/**
 * @Description 控件位置
 */
public class ViewCenterUtils {

    /**
     * 控件中心点在屏幕上的坐标，[x, y]
     */
    public static int[] getViewCenter(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Integer halving drops the remainder, so a 101px-wide view at x 0 reports 50; before
        // layout, width and height are 0.
        return new int[]{location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2};
    }
}
