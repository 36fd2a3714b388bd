/*
 * Compares a version string with the build's VERSION_NAME segment by segment and reports whether
 * the given one is newer.
 */
package com.dorrefen.foreoasianapp.utils;

import com.dorrefen.foreoasianapp.BuildConfig;

/**
 * @Description 版本号比较
 */
public class AndroidUtil {

    /**
     * version比当前app的versionName新时返回true。按"."分段逐段比数字，如"2.6.0"比"2.5.6"新；
     * 段里不是数字时按0算
     */
    public static boolean checkVersion(String version) {
        String[] newParts = version.split("\\.");
        String[] curParts = BuildConfig.VERSION_NAME.split("\\.");
        // Missing segments count as 0, so "2.6" against "2.6.0" is equal and returns false. The
        // first segment that differs decides the result.
        int length = Math.max(newParts.length, curParts.length);
        for (int i = 0; i < length; i++) {
            int n = i < newParts.length ? toInt(newParts[i]) : 0;
            int c = i < curParts.length ? toInt(curParts[i]) : 0;
            if (n != c) {
                return n > c;
            }
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
