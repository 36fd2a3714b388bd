/*
 * Base for the least-squares trend curves. Each subclass maps an x to a row of regressors through
 * xVector and says through logY whether y is fitted in log space. setValues builds the design
 * matrix, fits it with Commons Math OLS, and stores the coefficients and R². predict applies the
 * same xVector and reverses the log. setValues must run before predict, and getR2 returns 0 until
 * it has run.
 */
package com.dorrefen.bleforeo.trendline;

import com.dorrefen.bleforeo.utils.Logger;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.stat.regression.OLSMultipleLinearRegression;

public abstract class OLSTrendLine implements TrendLine {
    /**
     * Stays null until setValues succeeds; the column order follows xVector's entries.
     */
    RealMatrix coef = null;

    protected abstract double[] xVector(double x);

    protected abstract boolean logY();

    /**
     * In log-y mode this measures how well log(y) is fitted, not y itself.
     */
    double R2 = 0;

    @Override
    public void setValuesList(List<Double> listVoltage) {

        if (listVoltage != null && listVoltage.size() > 0) {
            //取得y values
            //取得x values，x value 單位為索引值1開始
            int dataLength = listVoltage.size();

            double y[] = new double[dataLength];
            double x[] = new double[dataLength];

            //取得XY坐標
            for (int valueCnt = 0; valueCnt < dataLength; valueCnt++) {
                y[valueCnt] = listVoltage.get(valueCnt);
                // Positions run from 1, so log-based xVector rows stay finite.
                x[valueCnt] = valueCnt + 1;
            }
            //設定給立體曲線
            setValues(y, x);
        }

    }

    private void logXYCoordinates(double[] x, double[] y) {
        StringBuffer str = new StringBuffer();
        str.append("MOISTURE XY:" + y.length + "::: ");
        for (int i = 0; i < y.length; i++) {
            str.append(" (" + x[i] + "," + y[i] + ")");
        }
        Logger.log("LIST", "" + str.toString());
    }

    @Override
    public void setValues(double[] yVals, double[] xVals) {

        if (xVals.length != yVals.length) {
            throw new IllegalArgumentException(String.format("The numbers of y and x values must be equal (%d != %d)",
                    yVals.length, xVals.length));
        }
        double[][] xData = new double[xVals.length][];
        for (int i = 0; i < xData.length; i++) {
            xData[i] = xVector(xVals[i]);
        }
        // The log transform works on a copy so the caller's array is not overwritten; a zero or
        // negative y turns into -Infinity or NaN.
        if (logY()) {
            yVals = Arrays.copyOf(yVals, yVals.length);//clone a copy
            for (int i = 0; i < yVals.length; i++) {
                yVals[i] = Math.log(yVals[i]);
            }
        }
        OLSMultipleLinearRegression ols = new OLSMultipleLinearRegression();
        // No intercept is added, because xVector already supplies a constant 1 column; an extra
        // one would duplicate it.
        ols.setNoIntercept(true);
        // Commons Math rejects data with no more rows than regressors, so a two-term curve needs
        // at least three points.
        ols.newSampleData(yVals, xData);
        coef = MatrixUtils.createColumnRealMatrix(ols.estimateRegressionParameters());
        R2 = ols.calculateRSquared();
    }

    @Override
    public double predict(double xVal) {
        // A row times the coefficient column gives a single value: with coef (a, b) and row {1,
        // x}, y = a + b·x.
        double y = coef.preMultiply(xVector(xVal))[0];
        return logY() ? Math.exp(y) : y;
    }

    @Override
    public double getR2() {
        return R2;
    }
}
