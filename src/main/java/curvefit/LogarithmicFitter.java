/*
 * Fits y = a + b·ln x directly, so x values must be positive.
 */
package curvefit;

public class LogarithmicFitter extends CurveFitter {
    @Override
    protected boolean logY() {
        return false;
    }

    @Override
    protected double[] basis(double x) {
        return new double[]{1, Math.log(x)};
    }
}
