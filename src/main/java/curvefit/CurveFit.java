/*
 * Declares fitting from paired arrays or a list, prediction, and residual sum of squares access.
 */
package curvefit;

import java.util.List;

/**
 * 曲线拟合算法，换不同的basis方法就是不同的拟合算法，
 * CurveFitter为父抽象类，内部封装具体的调用方法。
 */
public interface CurveFit {
    void fit(double[] y, double[] x);

    void fit(List<Double> list);

    double predict(double x);

    double getSse();
}
