/*
 * Formats doubles as display strings with a fixed number of decimals, and parses quantity strings
 * such as "20*65g" into numbers.
 */
package com.dorrefen.foreoasianapp.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatUtils {
    // 格式化为整数（去除小数点后面的0)
    public static String formatInteger(double f) {
        String result = "0";
        if (f != 0) {
            result = new DecimalFormat("########").format(f);
        }
        return result;
    }

    // 格式化为保留2位小数
    public static String formatTwoDecimals(double f) {
        // The "#.00" pattern drops the integer zero, so 0.5 formats as ".50" and the check below
        // turns it into "0.50".
        String result = new DecimalFormat("#.00").format(f);
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        return result;
    }
    // 格式化为保留2位小数,舍弃后面的数字
    public static String formatTwoDecimalsDown(double f) {
        // new BigDecimal(f) keeps the exact binary value and DOWN truncates toward zero, so 2.999
        // gives "2.99".
        String result = new BigDecimal(f).setScale(2, RoundingMode.DOWN).toString();
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        return result;
    }

    // 格式化为保留1位小数
    public static String formatOneDecimal(double f) {
        String result = new DecimalFormat("#.0").format(f);
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        return result;
    }

    // 格式化为保留2位小数
    public static double roundTwoDecimals(double f) {
        // Locale.US fixes the decimal separator as '.', so Double.valueOf can parse the text even
        // when the default locale uses a comma.
        String result = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(f);
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        return Double.valueOf(result);
    }

    // 将形如20*65g的字符串转换形如1300的数字
    public static double parseProduct(String s) {
        if (s.contains("g")) {
            s = s.replace("g", "");
        }
        // For example, "20*65g" loses the g, splits into 20 and 65, and gives 1300.0. With more
        // than two fields, only the first field is used.
        String[] fields = s.split("\\*");
        double total;
        if (fields.length == 2) {
            total = Double.parseDouble(fields[0]) * Double.parseDouble(fields[1]);
        } else {
            total = Double.parseDouble(fields[0]);
        }
        return roundTwoDecimals(total);
    }

    public static String formatDecimal(double f){
        int v = (int) f;    
        // NaN never equals its int cast, so it reaches the else branch, where text containing
        // "NAN" is replaced by "0". Values beyond int range also fail this test and get two
        // decimals.
        if(f == v) {    
            return v + "";    
        } else {    
            String result = new DecimalFormat("0.00").format(f);
            if(result.startsWith(".")){
                result = "0" + result;
            }
            if(TextUtils.isEmpty(result) || result.toUpperCase().contains("NAN")){
                result = "0";
            }

            return result;
        }    
    }    
}
