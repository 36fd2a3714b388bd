package com.dorrefen.bleforeo.trendline;

import java.util.List;

public interface TrendLine {
    /*
     * Computes the model parameters for a set of pair of values.
     */

    void setValuesList(List<Double> listVoltage);

    /**
     * Y comes first, then x. Both arrays must have equal length, and an existing fit is replaced.
     */
    public void setValues(double[] yValues, double[] xValues);

    /*
     * Predicts a value using model parameters.
     */
    public double predict(double x);

    /*
     * Returns the coefficient of determination R² of the fit.
     */
    public double getR2();
}
