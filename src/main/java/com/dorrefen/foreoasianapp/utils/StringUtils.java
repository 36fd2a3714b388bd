/*
 * Checks any CharSequence for null, empty or blank; blank also treats text made only of whitespace
 * as empty.
 */
package com.dorrefen.foreoasianapp.utils;

/**
 * @Description 字符串判空
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * null、空串和只含空白字符的串都算空白
     */
    public static boolean isBlank(CharSequence str) {
        if (isEmpty(str)) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isWhitespace is false for a non-breaking space, so text made only of
            // non-breaking spaces is not blank.
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
