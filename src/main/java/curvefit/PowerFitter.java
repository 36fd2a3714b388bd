/*
 * Fits ln y = a + b·ln x, giving predictions y = e^a·x^b.
 */
package curvefit;

public class PowerFitter extends CurveFitter {
    @Override
    protected boolean logY() {
        return true;
    }

    @Override
    protected double[] basis(double x) {
        return new double[]{1, Math.log(x)};
    }
}
