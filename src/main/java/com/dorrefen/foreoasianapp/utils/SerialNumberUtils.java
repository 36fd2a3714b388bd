/*
 * Strips the "00" padding from the end of a hex serial number.
 */
package com.dorrefen.foreoasianapp.utils;

/**
 * @Description 序列号处理
 */
public class SerialNumberUtils {

    /**
     * 设备读出的序列号(十六进制串)末尾用00补齐，去掉末尾成对的00后返回
     */
    public static String checkSerialNumberEndRule(String hex) {
        if (hex == null) {
            return null;
        }
        String result = hex;
        // Removes one "00" pair per pass while the length is even. "AB1200" becomes "AB12" and
        // "0000" becomes "". An odd-length "ABC00" is returned unchanged.
        while (result.length() >= 2 && result.endsWith("00") && result.length() % 2 == 0) {
            result = result.substring(0, result.length() - 2);
        }
        return result;
    }
}
