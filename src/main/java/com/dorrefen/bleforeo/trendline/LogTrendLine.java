/*
 * Fits y = a + b·ln(x) with y left as is; each x must be positive.
 */
package com.dorrefen.bleforeo.trendline;

public class LogTrendLine extends OLSTrendLine {

    @Override
    protected double[] xVector(double x) {
        return new double[]{1, Math.log(x)};
    }

    @Override
    protected boolean logY() {
        return false;
    }

}
