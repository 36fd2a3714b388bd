/*
 * Wraps android.util.Base64 with NO_WRAP in both directions, so encoded text is a single line with
 * no line breaks.
 */
package com.dorrefen.foreoasianapp.utils;

/**
 * @Description Base64编解码（不换行）
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String s) {
        return android.util.Base64.decode(s, android.util.Base64.NO_WRAP);
    }
}
