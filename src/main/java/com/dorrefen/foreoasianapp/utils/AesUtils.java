/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, taking the key and IV as
 * UTF-8 strings and carrying the ciphertext as text through Base64. A failure in either direction
 * returns null instead of throwing. randomString yields 16 alphanumeric characters, which encode
 * to 16 UTF-8 bytes and so fit an AES-128 key or the 16-byte CBC IV.
 */
package com.dorrefen.foreoasianapp.utils;

import android.annotation.SuppressLint;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("TrulyRandom")
public class AesUtils {

    private static final SecureRandom secureRandom = new SecureRandom();


    /**
     * @param key
     *            密钥
     * @param ivParameter
     *            向量iv
     * @param cleartext
     *            待加密文本
     * @return 文本的密文
     */
    public static String encrypt(String key, String ivParameter, String cleartext) {
        try {
            // The IV must come to 16 bytes and the key to 16, 24 or 32 bytes; other lengths make
            // init throw, and the catch turns that into null.
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(cleartext.getBytes());

             return Base64.encodeBytes(encrypted);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * @param key
     *            密钥
     * @param ivParameter
     *            向量iv
     * @param encrypted
     *            待解密的字符串
     * @return 返回明文字符串
     */
    public static String decrypt(String key, String ivParameter, String encrypted) {
        try {
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encrypted));

            return new String(decryptedBytes);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 16位随机字符串
     *
     * @return
     */
    public static String randomString() {
        StringBuffer str = new StringBuffer(16);
        for (int i = 0; i < 16; i++) {
            // nextInt(62) yields 0 to 61, which covers exactly the 62 characters of this alphabet.
            str.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(
                secureRandom.nextInt(62)));
        }
        return str.toString();
    }
}
