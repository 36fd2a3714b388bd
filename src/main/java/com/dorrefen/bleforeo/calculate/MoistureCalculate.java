/*
 * Turns sampled hex readings into voltages and fits trend curves over them. listHexToVolt parses
 * each string with Utils.hex2Decimal, scales it by 1/1000, adds TRANSLATE, and logs both the
 * unshifted and shifted lists. getLogTrenLine fits a new LogTrendLine against sample positions
 * 1..n. The instance getters read R² and predictions at PREDICT_X from the two held curves, which
 * need setValues or setValuesList called on them first.
 */
package com.dorrefen.bleforeo.calculate;

import com.dorrefen.bleforeo.trendline.ExpTrendLine;
import com.dorrefen.bleforeo.trendline.LogTrendLine;
import com.dorrefen.bleforeo.trendline.TrendLine;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.bleforeo.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 水分測定（以趨勢曲線估算水分數值）
 */
public class MoistureCalculate {

    /**
     * predict on these uses the coefficients from their last fit, so each must be fitted before
     * getExpValue or getLogValue runs.
     */
    TrendLine mLogTrendLine = new LogTrendLine();
    TrendLine mExpTrendLine = new ExpTrendLine();

    /**
     * Predictions are taken at sample position 40; samples are indexed from 1, so with fewer than
     * 40 readings this extrapolates past the data.
     */
    private final int PREDICT_X = 40;
    /**
     * Added to each voltage returned by listHexToVolt but not to the values writeOut logs.
     */
    public static final int TRANSLATE = 1;

    /**
     * 將採集值(list<hexString>)轉預測值(list<voltage>)
     * @param listHex list<hexString>
     * @return list<voltage>
     */

    public static List<Double> listHexToVolt(List<String> listHex) {

        // Logs the raw hex and the unshifted voltages before the shifted list is built; a null
        // list throws here on size().
        writeOut(listHex);
        List<Double> listVolt = new ArrayList<>();
        // An empty list is returned empty and the shifted voltages are not logged.
        if (listHex.size() > 0) {
            for (String hex : listHex) {
                // Example: if hex2Decimal yields 2500, the entry is 2500 / 1000.0 + 1 = 3.5.
                listVolt.add(Utils.hex2Decimal(hex) / 1000.0 + TRANSLATE);
            }
            generateLogVoltage(listVolt);
        }

        return listVolt;
    }

    /**
     * 將數值轉為十進位並回推電壓，輸出至log
     */
    private static void writeOut(List<String> listHex) {

        List<Double> listVolt = new ArrayList<>();
        if (listHex.size() > 0) {
            for (String hex : listHex) {
                listVolt.add(Utils.hex2Decimal(hex) / 1000.0);
            }
            generateLogHex(listHex);
            generateLogVoltage(listVolt);
        }
    }

    /**
     * Returns a new LogTrendLine on each call, separate from mLogTrendLine; for null or empty
     * input the curve comes back unfitted.
     */
    public static TrendLine getLogTrenLine(List<Double> listVoltage) {
        TrendLine analyst = new LogTrendLine();
        if (listVoltage != null && listVoltage.size() > 0) {
            int dataLength = listVoltage.size();
            double y[] = new double[dataLength];
            double x[] = new double[dataLength];
            //取得XY坐標
            for (int valueCnt = 0; valueCnt < dataLength; valueCnt++) {
                y[valueCnt] = listVoltage.get(valueCnt);
                // Positions start at 1 because LogTrendLine takes log(x), and log(0) is negative
                // infinity.
                x[valueCnt] = valueCnt + 1;
            }
            //設定給立體曲線
            analyst.setValues(y, x);
        }
        return analyst;
    }

    /**
     * 取得Exp立體曲線R²值
     */
    public double getExpR2() {
        return mExpTrendLine.getR2();
    }

    /**
     * 取得Log立體曲線R²值
     */
    public double getLogR2() {
        return mLogTrendLine.getR2();
    }

    public double getExpValue() {
        return mExpTrendLine.predict((double) PREDICT_X);
    }

    public double getLogValue() {
        return mLogTrendLine.predict((double) PREDICT_X);
    }

    private static void generateLogHex(List<String> list) {
        StringBuffer str = new StringBuffer();
        str.append("MOISTURE HEX:" + list.size() + ":::");
        for (int i = 0; i < list.size(); i++) {
            str.append(" " + list.get(i) + " ");
        }
        Logger.d("LIST", "" + str.toString());
    }

    private static void generateLogVoltage(List<Double> list) {
        // "#.##" keeps at most two decimals and drops trailing zeros, e.g. 3.456 prints as 3.46
        // and 3.50 as 3.5.
        DecimalFormat df = new DecimalFormat("#.##");
        StringBuffer str = new StringBuffer();
        str.append("MOISTURE VOLTAGE:" + list.size() + ":::");
        for (int i = 0; i < list.size(); i++) {
            str.append(" " + df.format(list.get(i)) + " ");
        }
        Logger.d("LIST", "" + str.toString());
    }

    private static void logXYCoordinates(double[] x, double[] y) {
        StringBuffer str = new StringBuffer();
        str.append("MOISTURE XY:" + y.length + "::: ");
        for (int i = 0; i < y.length; i++) {
            str.append(" (" + x[i] + "," + y[i] + ")");
        }
        Logger.d("LIST", "" + str.toString());
    }

    public void stuff() {
    }
}
