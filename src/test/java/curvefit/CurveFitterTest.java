/*
 * Tests the curve fitters: list input fitted against one-based positions, an exponential fit that
 * leaves the caller's array intact, and rejection of unequal lengths.
 */
package curvefit;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class CurveFitterTest {

    @Test
    public void aListIsFittedAgainstItsOneBasedPositions() {
        CurveFit line = new PolynomialFitter(1);
        // The x values are 1, 2, 3, giving y = 2x + 3, which predicts 11 at 4 with zero error.
        line.fit(Arrays.asList(5.0, 7.0, 9.0));
        assertEquals(11.0, line.predict(4), 1e-9);
        assertEquals(0.0, line.getSse(), 1e-9);
    }

    @Test
    public void theExponentialFitUndoesItsLogarithmAndLeavesTheCallersValues() {
        double[] x = {0, 1, 2, 3};
        double[] y = new double[x.length];
        for (int i = 0; i < x.length; i++) y[i] = 2 * Math.exp(0.5 * x[i]);
        double[] given = y.clone();
        CurveFit fit = new ExponentialFitter();
        // y is passed first and x second.
        fit.fit(y, x);
        // 2·e^(0.5·4) = 2e².
        assertEquals(2 * Math.exp(2), fit.predict(4), 1e-6);
        assertEquals(Arrays.toString(given), Arrays.toString(y));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unequalLengthsAreRefused() {
        // Three y values against two x values.
        new PolynomialFitter(2).fit(new double[]{1, 2, 3}, new double[]{1, 2});
    }
}
