/*
 * Static, stateless helpers that turn doubles into display strings with zero, one or two decimals,
 * and parse numbers out of text. Both formatShopPrice overloads go through fomatDouble, and
 * getWeight rounds its result through getTwoDecimalDouble.
 */
package com.dorrefen.foreoasianapp.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataFormatUtils {

    /**
     * Zero returns "0" directly. Other values lose their fraction under DecimalFormat's default
     * half-even rounding, so 2.5 gives "2".
     */
    public static String formatFloatNumber(double value) {
        if (value != 0.00) {
            java.text.DecimalFormat df = new java.text.DecimalFormat("########");
            return df.format(value);
        } else {
            return "0";
        }
    }

    public static String getTwoDecimal(double num) {
        DecimalFormat dFormat = new DecimalFormat("#.00");
        String s = dFormat.format(num);
        // "#.00" has no required integer digit, so 0.5 formats as ".50" and is padded to "0.50".
        if (s.startsWith(".")) {
            s = "0" + s;
        }
        return s;
    }

    public static String formatShopPrice(double price) {
        try {
            return fomatDouble(price);
        } catch (Exception e) {
            return String.valueOf(price);
        }
    }

    /**
     * A null or unparseable string fails in parseDouble, and that input is returned unchanged.
     */
    public static String formatShopPrice(String price) {
        try {
            return fomatDouble(Double.parseDouble(price));
        } catch (Exception e) {
            return price;
        }
    }

    public static String getTwoRoundDownDecimal(double money){
        // The BigDecimal holds the double's shortest decimal form, so 0.29 stays 0.29.
        BigDecimal b = BigDecimal.valueOf(money);
        // DOWN truncates toward zero, so 1.239 gives "1.23" and -1.239 gives "-1.23".
        String d = b.setScale(2,RoundingMode.DOWN).toString();
        if (d.startsWith(".")) {
            d = "0" + d;
        }
        return d;
    }

    /**
     * 保留一位小数
     */
    public static String getOneDecimal(double num) {
        DecimalFormat dFormat = new DecimalFormat("#.0");
        String s = dFormat.format(num);
        if (s.startsWith(".")) {
            s = "0" + s;
        }
        return s;
    }


    public static double getTwoDecimalDouble(double num) {
        // US symbols keep the separator a dot, so Double.valueOf can parse the result on any
        // device locale; for example, 3.456 becomes 3.46.
        DecimalFormat dFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String s = dFormat.format(num);
        if (s.startsWith(".")) {
            s = "0" + s;
        }
        return Double.valueOf(s);
    }

    /**
     * 根据规格计算重量
     */
    public static double getWeight(String spec) {
        // Every "g" is removed and the text is split on a literal "*". So "250g*4" gives 1000.0
        // and "500g" gives 500.0. With more than two parts, only the first is used. Non-numeric
        // parts throw NumberFormatException.
        if (spec.contains("g")) {
            spec = spec.replace("g", "");
        }
        String[] specWeightNum = spec.split("\\*");
        if (specWeightNum.length == 2) {
            return getTwoDecimalDouble(Double.parseDouble(specWeightNum[0]) * Double.parseDouble
                    (specWeightNum[1]));
        } else if (specWeightNum.length == 1) {
            return getTwoDecimalDouble(Double.parseDouble(specWeightNum[0]));
        } else {
            return getTwoDecimalDouble(Double.parseDouble(specWeightNum[0]));
        }
    }

    public static String fomatDouble(double price) {
        int intVal = (int) price;
        // Whole values print without decimals, so 12.0 gives "12". Others get exactly two
        // decimals, so 12.5 gives "12.50".
        if (price == intVal) {
            return intVal + "";
        }
        DecimalFormat dFormat = new DecimalFormat("0.00");
        String s = dFormat.format(price);
        if (s.startsWith(".")) {
            s = "0" + s;
        }
        // Output containing NaN text becomes "0".
        if (TextUtils.isEmpty(s) || s.toUpperCase().contains("NAN")) {
            s = "0";
        }
        return s;
    }

    public static String stringTruncatesNumber(String str){
        //正则表达式规则
        String regEx = "[0-9]*\\.[0-9]{1,2}";
        //编译正则表达式
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        //如果存在小数点后一位或两位
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

}
