/*
 * Checks strings for null or empty, and masks phone numbers for display.
 */
package com.dorrefen.foreoasianapp.utils;

/**
 * @Description 字符串判空与手机号脱敏
 */
public class StrUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 手机号脱敏：保留前3位和后4位，中间换成****，如13812345678 -> 138****5678。
     * 不足7位的号码原样返回。
     */
    public static String mobileDesensitization(String mobile) {
        // The 7-character minimum keeps the 3-character prefix and the 4-character suffix from
        // overlapping. A 7-digit "1234567" becomes "123****4567".
        if (isEmpty(mobile) || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
