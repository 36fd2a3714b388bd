/*
 * Fits a polynomial of a fixed degree; xVector yields powers of x from x^0 to x^degree, so degree
 * 0 fits a constant.
 */
package com.dorrefen.bleforeo.trendline;

public class PolyTrendLine extends OLSTrendLine {

    final int degree;

    public PolyTrendLine(int degree) {
        // A negative degree would make the row array's length degree + 1 zero or less.
        if (degree < 0) {
            throw new IllegalArgumentException("The degree of the polynomial must not be negative");
        }
        this.degree = degree;
    }

    @Override
    protected double[] xVector(double x) {
        double[] poly = new double[degree + 1];
        double xi = 1;
        // Example: degree 2 and x = 3 give {1, 3, 9}.
        for (int i = 0; i <= degree; i++) {
            poly[i] = xi;
            xi *= x;
        }
        return poly;
    }

    @Override
    protected boolean logY() {
        return false;
    }

}
