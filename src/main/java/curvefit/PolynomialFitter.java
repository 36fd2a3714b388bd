/*
 * Fits a polynomial of the given degree by giving least squares the powers 1, x, …, x^degree.
 */
package curvefit;

public class PolynomialFitter extends CurveFitter {
    final int degree;

    public PolynomialFitter(int degree) {
        if (degree < 0) {
            throw new IllegalArgumentException("The degree of the polynomial must not be negative");
        }
        this.degree = degree;
    }

    @Override
    protected double[] basis(double x) {
        // Degree 2 at x = 3 gives [1, 3, 9], and the last xn of 27 is never stored; degree 0 gives
        // [1], a constant fit.
        double[] result = new double[degree + 1];
        double xn = 1;
        for (int n = 0; n <= degree; n++, xn *= x) {
            result[n] = xn;
        }
        return result;
    }

    @Override
    protected boolean logY() {
        return false;
    }
}
