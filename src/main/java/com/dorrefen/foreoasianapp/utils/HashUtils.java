/*
 * Computes the MD5 digest of a file's contents by streaming it in 8 KB blocks, then turns the
 * digest bytes into text with MD5Utils.toHex.
 */
package com.dorrefen.foreoasianapp.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @Description 文件摘要
 */
public class HashUtils {

    /**
     * 文件内容的MD5，32位小写十六进制
     */
    public static String digestFile(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Wrapping the checked NoSuchAlgorithmException in an IOException keeps a single
            // exception type in the signature.
            throw new IOException(e);
        }
        try (InputStream is = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }
        }
        // digest() completes the hash over all streamed blocks and resets the MessageDigest.
        return MD5Utils.toHex(digest.digest());
    }
}
