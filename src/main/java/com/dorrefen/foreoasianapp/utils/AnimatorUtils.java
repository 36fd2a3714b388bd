/*
 * doCartAnimator makes a temporary ImageView that shares the product image's drawable and adds it
 * to the given container. It converts both end points into the container's coordinates and moves
 * the copy along a curve with a ValueAnimator. When the animation ends, the copy is removed and
 * the optional listener is told. Nothing is kept between calls, so several flights can overlap.
 */
package com.dorrefen.foreoasianapp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * @Description 加入购物车的抛物线动画
 */
public class AnimatorUtils {

    /**
     * 复制一张商品图放进container，从商品图的位置沿二次贝塞尔曲线飞到购物车图标，结束后移除并回调listener
     */
    public static void doCartAnimator(Activity activity, ImageView goodsImage, View cartView, final ViewGroup container,
                                      final OnAnimatorListener listener) {
        final ImageView flyView = new ImageView(activity);
        flyView.setImageDrawable(goodsImage.getDrawable());
        // The copy is a quarter of the source width, at least 1 px, so an image not yet measured
        // (width 0) still yields a view.
        int size = Math.max(1, goodsImage.getWidth() / 4);
        container.addView(flyView, new ViewGroup.LayoutParams(size, size));

        int[] parentLocation = new int[2];
        container.getLocationInWindow(parentLocation);
        int[] startLoc = new int[2];
        goodsImage.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        cartView.getLocationInWindow(endLoc);

        // Each point is made relative to the container and shifted so the copy's centre sits on
        // the view's centre. Example: image at window x 300, container at x 0, image width 200,
        // size 50 gives startX = 300 + 100 - 25 = 375.
        float startX = startLoc[0] - parentLocation[0] + goodsImage.getWidth() / 2f - size / 2f;
        float startY = startLoc[1] - parentLocation[1] + goodsImage.getHeight() / 2f - size / 2f;
        float toX = endLoc[0] - parentLocation[0] + cartView.getWidth() / 2f - size / 2f;
        float toY = endLoc[1] - parentLocation[1] + cartView.getHeight() / 2f - size / 2f;

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at the horizontal midpoint and at the start height, so the copy
        // first travels sideways and then bends down or up toward the cart.
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        // A single output array is reused by getPosTan on every frame instead of allocating one
        // per update.
        final float[] currentPosition = new float[2];

        // The animator runs over distance along the path, from 0 to its length, and getPosTan
        // turns each distance into an x, y point.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(800);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, currentPosition, null);
                flyView.setTranslationX(currentPosition[0]);
                flyView.setTranslationY(currentPosition[1]);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The copy is removed before the listener is notified, so the listener already
                // sees the container without it.
                container.removeView(flyView);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        valueAnimator.start();
    }

    public interface OnAnimatorListener {
        void onAnimationEnd(Animator animator);
    }
}
