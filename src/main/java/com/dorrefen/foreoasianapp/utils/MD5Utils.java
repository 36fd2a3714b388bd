/*
 * Computes the MD5 digest of a string's UTF-8 bytes and writes it as lowercase hex. The
 * package-visible toHex helper is shared with the SHA-256 utility.
 */
package com.dorrefen.foreoasianapp.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @Description MD5摘要
 */
public class MD5Utils {

    /**
     * 字符串(UTF-8)的MD5，32位小写十六进制
     */
    public static String MD5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on the Java platform, so this failure is
            // treated as unreachable and rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff maps negative bytes to 0..255 and %02x pads to two digits, so 10
            // gives "0a" and -1 gives "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
