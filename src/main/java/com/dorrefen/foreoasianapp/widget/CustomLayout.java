/*
 * Static helpers for touch geometry on a circle: straight-line distance between two points and the
 * clockwise angle from straight up around a center.
 */
package com.dorrefen.foreoasianapp.widget;

/**
 * 圆盘触摸的几何计算
 */
public class CustomLayout {

    /**
     * 两点间距离
     */
    public static double getDisForTwoSpot(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * 以(centerX, centerY)为圆心，点(x, y)相对正上方顺时针转过的角度，范围(-180, 180]
     */
    public static double getRotationBetweenLines(float centerX, float centerY, float x, float y) {
        // atan2 gets the x offset first and a flipped y offset, so the angle is measured from the
        // top; e.g. a point directly right of the center gives 90, directly below gives 180.
        double angle = Math.toDegrees(Math.atan2(x - centerX, centerY - y));
        return angle;
    }
}
