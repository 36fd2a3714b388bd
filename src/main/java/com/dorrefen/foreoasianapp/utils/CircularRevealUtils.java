/*
 * Plays a circular reveal on a view inside an activity. The open and close entry points read the
 * circle's center from the intent's "x" and "y" extras, post their work to the view, and store
 * that center in the shared static fields. They then build the animator in
 * createCircularRevealAnimator: opening grows the circle, while closing shrinks it and then
 * finishes the activity. Below API 21 neither entry point does anything. getCenterOnScreen
 * separately computes the screen position of a view's top-edge midpoint.
 */
package com.dorrefen.foreoasianapp.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

public class CircularRevealUtils {

    /**
     * 发射点坐标
     */
    private static int revealX;
    /**
     * Both entry points share these fields and overwrite them on every call, so they hold the
     * center of whichever animation started last.
     */
    private static int revealY;

    /**
     * 获取控件顶边中点在屏幕上的坐标
     */
    public static int[] getCenterOnScreen(View child) {

        // These are the view's bounds within its parent, and only their differences (width and
        // height) are used; the screen position comes from getLocationOnScreen.
        int topPadding = child.getTop();
        int leftPadding = child.getLeft();
        int bottomPadding = child.getBottom();
        int rightPadding = child.getRight();

        int w = rightPadding - leftPadding;
        int h = bottomPadding - topPadding;

        int[] xy = new int[2];
        child.getLocationOnScreen(xy);// 获取控件在屏幕上的位置

        // Example: a view 200 px wide whose top-left corner sits at screen (100, 400) gives (200,
        // 400), the middle of its top edge.
        int x = xy[0] + w / 2;
        int y = xy[1];

        return new int[]{x, y};
    }

    /**
     * 入场动画
     */
    public static void openCircularReveal(final Activity activity, final View view, final Intent intent) {
        // Posting defers the work until the view is attached and laid out, so its size and window
        // exist when the animator is built.
        view.post(new Runnable() {
            @Override
            public void run() {
                // ViewAnimationUtils.createCircularReveal exists only from API 21, so on older
                // devices the view just shows with no animation.
                if (Build.VERSION.SDK_INT >= 21) {
                    // Missing extras fall back to 0, which puts the center at the view's top-left
                    // corner.
                    revealX = intent.getIntExtra("x", 0);
                    revealY = intent.getIntExtra("y", 0);
                    if (view != null) {
                        Animator animator = createCircularRevealAnimator(activity, view, false, revealX, revealY);
                        animator.start();
                    }
                }
            }
        });
    }

    /**
     * 退场动画
     */
    public static void closeCircularReveal(final Activity activity, final View view, final Intent intent) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= 21) {
                    revealX = intent.getIntExtra("x", 0);
                    revealY = intent.getIntExtra("y", 0);
                    if (view != null) {
                        // The closing animator finishes the activity when it ends, so callers
                        // should not expect the activity to stay open after this.
                        Animator animator = createCircularRevealAnimator(activity, view, true, revealX, revealY);
                        animator.start();
                    }
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static Animator createCircularRevealAnimator(final Activity activity, final View view, final boolean isClose, int revealX, int revealY) {

        int height = view.getMeasuredHeight();// 获取控件高度(Layout布局)
        int defaultDisplayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();//获取屏幕的宽度
        int defaultDisplayHeight = activity.getWindowManager().getDefaultDisplay().getHeight();//获取屏幕的高度
        int defaultDisplayW = defaultDisplayWidth - revealX;
        int defaultDisplayH = defaultDisplayHeight - revealY;
        // Each axis takes the larger distance from the center to a screen edge, and the hypotenuse
        // of the two reaches the farthest screen corner, so a circle of that radius covers the
        // screen. Example: on a 1080 by 1920 screen with center (200, 300), maxW is 880, relitveH
        // is 1620 and maxRadius is about 1843.6.
        int maxW = (defaultDisplayW <= revealX) ? revealX : defaultDisplayW;
        int relitveH = (defaultDisplayH <= revealY) ? revealY : defaultDisplayH;
        float maxRadius = (float) Math.hypot(maxW, relitveH);

        // 创建圆形揭露动画
        Animator animator = ViewAnimationUtils.createCircularReveal(view, revealX, revealY, isClose ? maxRadius : 0, isClose ? 0 : maxRadius);
        // Opening grows the radius from 0 to maxRadius and closing shrinks it back to 0, over 500
        // ms with easing at both ends.
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        if (isClose) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Once the reveal ends its clip is removed, so the view is hidden before the
                    // activity finishes. This also runs after cancel(), since Animator calls
                    // onAnimationEnd after onAnimationCancel.
                    view.setVisibility(View.INVISIBLE);
                    activity.finish();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        return animator;
    }
}
