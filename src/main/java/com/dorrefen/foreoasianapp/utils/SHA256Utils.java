/*
 * Hashes a string's UTF-8 bytes with SHA-256 and formats the 32-byte result as 64 lowercase hex
 * characters. It reuses the hex encoder from MD5Utils.
 */
package com.dorrefen.foreoasianapp.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @Description SHA-256摘要
 */
public class SHA256Utils {

    /**
     * 字符串(UTF-8)的SHA-256，64位小写十六进制
     */
    public static String getSHA256(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return MD5Utils.toHex(digest.digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is a required MessageDigest algorithm on the Java platform, so this failure
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
