/*
 * A plain mutable holder for a container's width and height and a minimum and maximum radius. The
 * class stores these values and checks nothing.
 */
package com.dorrefen.foreoasianapp.widget.particle;

/**
 * 粒子活动范围：容器宽高，以及半径上下限
 */
public class ParticleConfig {

    private int width;
    private int height;
    /**
     * Nothing enforces that minRadius is at most maxRadius or that sizes are positive, so readers
     * must handle zero or inverted values.
     */
    private int maxRadius;
    private int minRadius;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getMaxRadius() {
        return maxRadius;
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    public int getMinRadius() {
        return minRadius;
    }

    public void setMinRadius(int minRadius) {
        this.minRadius = minRadius;
    }
}
