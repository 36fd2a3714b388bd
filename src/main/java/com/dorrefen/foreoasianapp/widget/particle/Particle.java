/*
 * A floating dot whose radius is clamped between the config's limits and which circles its
 * creation point on a small ellipse. The constructor starts an animator that repeats without end
 * and computes a point on the ellipse on each frame. That point is stored in x and y through
 * move(), which keeps the whole dot inside the config's width and height. Drawing code reads getX,
 * getY and getR, and stopAnim() freezes the dot where it is.
 */
package com.dorrefen.foreoasianapp.widget.particle;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * 漂浮的粒子：以创建时的位置为中心，沿一个小椭圆缓慢漂动(半径的1/10)，周期4~8秒随机；
 * 半径限制在config的上下限内，位置不超出容器。stopAnim后停在当前位置
 */
public class Particle {

    private static final Random RANDOM = new Random();
    private final ParticleConfig config;
    private final int originX;
    private final int originY;
    private final int r;
    private int x;
    private int y;
    private final ValueAnimator animator;

    public Particle(ParticleConfig config, int x, int y, int r) {
        this.config = config;
        this.originX = x;
        this.originY = y;
        int radius = r;
        // A max radius of zero or less means no upper limit; the minimum is applied last, so it
        // wins if the two limits conflict.
        if (config.getMaxRadius() > 0) {
            radius = Math.min(radius, config.getMaxRadius());
        }
        radius = Math.max(radius, config.getMinRadius());
        this.r = radius;
        this.x = x;
        this.y = y;
        // The ellipse reaches a tenth of the radius sideways and 0.6 of that vertically, e.g.
        // radius 30 drifts up to 3 px sideways and 1.8 px up or down.
        final float amplitude = this.r / 10f;
        // A random start angle keeps particles created at the same moment out of step.
        final float phase = RANDOM.nextFloat();
        animator = ValueAnimator.ofFloat(0f, 1f);
        // The period is 4000 to 7999 ms.
        animator.setDuration(4000 + RANDOM.nextInt(4000));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                double angle = 2 * Math.PI * ((Float) animation.getAnimatedValue() + phase);
                move((int) (originX + amplitude * Math.cos(angle)), (int) (originY + amplitude * 0.6f * Math.sin(angle)));
            }
        });
        animator.start();
    }

    private void move(int newX, int newY) {
        // Clamps the center to r..size - r on each axis, so the dot stays inside the container.
        x = Math.max(r, Math.min(config.getWidth() - r, newX));
        y = Math.max(r, Math.min(config.getHeight() - r, newY));
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getR() {
        return r;
    }

    public void stopAnim() {
        animator.cancel();
    }
}
