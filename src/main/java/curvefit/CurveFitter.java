/*
 * Fits y against x by ordinary least squares on a transformed design matrix. Each subclass
 * supplies basis(x), the row of regressor values for one x, and logY(), which says whether to
 * regress ln y instead of y. fit stores the estimated coefficients and the residual sum of
 * squares, which predict and getSse read later, so fit must run before predict.
 */
package curvefit;

import java.util.Arrays;
import java.util.List;

import com.dorrefen.bleforeo.utils.AppLog;

import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.stat.regression.OLSMultipleLinearRegression;

public abstract class CurveFitter implements CurveFit {
    RealMatrix coefficients
            = null;
    double sse = 0;

    @Override
    public void fit(List<Double> list) {
        // A null or empty list does nothing and keeps earlier results; otherwise point i gets x =
        // i + 1, so [5.0, 7.0] becomes (1, 5) and (2, 7).
        if (list != null && list.size() > 0){
            int size = list.size();
            double[] y = new double[size];
            double[] x = new double[size];
            for(int i = 0;i < size;i++){
                y[i] = list.get(i);
                x[i] = i+1;
            }
            fit(y,x);
        }
    }

    private void logPoints(double[] x,double[] y){
        StringBuffer xy=new StringBuffer("MOISTURE XY:"+y.length+"::: ");
        for (int i=0;i<y.length;i++){
            xy.append(" ("+x[i]+","+y[i]+")");
        }
        AppLog.print("LIST",""+xy.toString());
    }

    @Override
    public void fit(double[] y, double[] x) {
        if (x.length != y.length) {
            throw new IllegalArgumentException(String.format("The numbers of y and x values must be equal (%d != %d)",
                    y.length, x.length));
        }

        final double[][] xModel = new double[x.length][];
        for (int i = 0; i < x.length; i++) {
            xModel[i] = basis(x[i]);
        }
        if (logY()) {
            // The copy keeps the caller's array unchanged. The y values must be positive, because
            // Math.log gives NaN or -Infinity otherwise.
            y = Arrays.copyOf(y, y.length);
            for (int i = 0; i < x.length; i++) {
                y[i] = Math.log(y[i]);
            }
        }

        final OLSMultipleLinearRegression regression = new OLSMultipleLinearRegression();
        // No intercept column is added, because each basis already supplies its own constant term,
        // such as the leading 1.
        regression.setNoIntercept(true);
        regression.newSampleData(y, xModel);
        this.coefficients = MatrixUtils.createColumnRealMatrix(regression.estimateRegressionParameters());
        // When logY() is true, this sum is measured on ln y, not on y.
        this.sse = regression.calculateResidualSumOfSquares();
    }

    @Override
    public double predict(double x) {
        // The basis row times the coefficient column gives a one-element array; with logY() it is
        // exponentiated back, so 0.5 becomes e^0.5.
        double y = this.coefficients.preMultiply(basis(x))[0];
        return logY() ? Math.exp(y) : y;
    }

    protected abstract double[] basis(double x);

    protected abstract boolean logY();

    @Override
    public double getSse() {
        return sse;
    }
}
