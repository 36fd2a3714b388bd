/*
 * Fits log(y) = a + b·ln(x), which is y = e^a · x^b; both x and y must be positive.
 */
package com.dorrefen.bleforeo.trendline;

public class PowerTrendLine extends OLSTrendLine {

    @Override
    protected double[] xVector(double x) {
        return new double[]{1, Math.log(x)};
    }

    @Override
    protected boolean logY() {
        return true; // y = exp(a1 * log(x) + a2)
    }
}
