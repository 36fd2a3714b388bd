/*
 * Reads display size and density from the context's resources and looks up the system status bar
 * height. It also makes the status bar transparent, with the window content drawn beneath it.
 */
package com.dorrefen.foreoasianapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * @Description 屏幕宽高、状态栏高度、dp换算，以及透明状态栏
 */
public class Screen {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp转px，不取整
     */
    public static float dip2px(Context context, float dipValue) {
        // density is pixels per dp, so 10dp at density 2.75 gives 27.5px; callers round the result
        // if they need an int.
        return dipValue * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 状态栏高度(px)，取不到时为0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own status_bar_height dimension by name; an id of 0 means it
        // was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 状态栏透明，内容延伸到状态栏下面（页面自己用getStatusBarHeight留出顶部空间）
     */
    public static void hideStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to paint that colour at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend under the status bar while the bar stays visible.
        // LAYOUT_STABLE keeps the layout insets steady as system bars show and hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
