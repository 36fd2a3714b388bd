/*
 * Checks the trend line classes by fitting exact data and reading back predictions for polynomial,
 * exponential and power fits, and checks that bad input is refused.
 */
package com.dorrefen.bleforeo.trendline;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class TrendLineTest {

    @Test
    public void polynomialLineFitsTheListByItsOneBasedIndex() {
        // Degree 1 is a straight line, and setValuesList uses each value's 1-based position as x,
        // so the prediction at 5 is 2·5 + 1 = 11 with an R2 of exactly 1.
        TrendLine line = new PolyTrendLine(1);
        // y = 2x + 1 at x = 1, 2, 3, 4
        line.setValuesList(Arrays.asList(3.0, 5.0, 7.0, 9.0));

        assertEquals(11.0, line.predict(5), 1e-9);
        assertEquals(1.0, line.getR2(), 1e-9);
    }

    @Test
    public void exponentialAndPowerLinesUndoTheirLogs() {
        TrendLine exp = new ExpTrendLine();
        // setValues takes y first and x second; here y = e^x, so x = 4 predicts e^4.
        exp.setValues(new double[]{Math.exp(1), Math.exp(2), Math.exp(3)}, new double[]{1, 2, 3});
        assertEquals(Math.exp(4), exp.predict(4), 1e-6);

        TrendLine power = new PowerTrendLine();
        power.setValues(new double[]{1, 4, 9}, new double[]{1, 2, 3});
        assertEquals(16.0, power.predict(4), 1e-6);
    }

    @Test(expected = IllegalArgumentException.class)
    public void unequalLengthsAreRefused() {
        new PolyTrendLine(2).setValues(new double[]{1, 2}, new double[]{1, 2, 3});
    }

    @Test(expected = IllegalArgumentException.class)
    public void aNegativeDegreeIsRefused() {
        new PolyTrendLine(-1);
    }
}
