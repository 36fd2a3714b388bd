/*
 * Fits ln y = a + b·x, so predictions follow y = e^a·e^(b·x).
 */
package curvefit;

public class ExponentialFitter extends CurveFitter {
    @Override
    protected boolean logY() {
        return true;
    }

    @Override
    protected double[] basis(double x) {
        return new double[]{1, x};
    }
}
