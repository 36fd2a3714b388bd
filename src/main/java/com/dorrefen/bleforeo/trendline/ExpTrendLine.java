/*
 * Fits y = e^(a + b·x) as a straight line through log(y), so every y must be positive.
 */
package com.dorrefen.bleforeo.trendline;

public class ExpTrendLine extends OLSTrendLine {

    @Override
    protected double[] xVector(double x) {
        return new double[]{1, x};
    }

    @Override
    protected boolean logY() {
        return true; // y = exp(a1 * x + a2)
    }
}
