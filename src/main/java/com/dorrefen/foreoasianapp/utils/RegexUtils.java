/*
 * Validates mainland mobile numbers against an anchored regular expression.
 */
package com.dorrefen.foreoasianapp.utils;

import java.util.regex.Pattern;

/**
 * @Description 正则校验
 */
public class RegexUtils {

    /**
     * 大陆手机号：1开头的11位数字，第二位3~9
     */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";

    public static boolean isMobileExact(CharSequence input) {
        // Pattern.matches requires the whole input to match, and null is rejected up front instead
        // of throwing.
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }
}
