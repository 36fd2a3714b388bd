/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding and carries the ciphertext
 * as Base64 text. It also builds random 16-character alphanumeric strings that fit as a key or IV.
 * Key and IV are the UTF-8 bytes of the given strings. Any failure, such as wrong key or IV
 * length, bad Base64 or wrong padding after decryption, makes the method return null instead of
 * throwing.
 */
package com.dorrefen.foreoasianapp.utils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptingUtils {
    public static String encrypt(String keyStr, String ivStr, String data) {
        try {
            IvParameterSpec iv = new IvParameterSpec(ivStr.getBytes("UTF-8"));

            // AES accepts only 16, 24 or 32 key bytes, and CBC needs a 16-byte IV; other lengths
            // make init throw, so the method returns null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyStr.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
            // The plaintext is encoded with the default charset. decrypt decodes with the same
            // default, so a round trip on one platform returns the original text.
            return Base64.encodeBytes(cipher.doFinal(data.getBytes()));

        } catch (Exception e) {
            return null;
        }
    }


    public static String decrypt(String keyStr, String ivStr, String encryptedData) {
        try {
            IvParameterSpec iv = new IvParameterSpec(ivStr.getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyStr.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            byte[] decode = Base64.decode(encryptedData);
            return new String(cipher.doFinal(decode));
        } catch (Exception e) {
            return null;
        }
    }

    public static String generateRandomKey(){
        String seedStr = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        // initialize random number generator
        SecureRandom random = new SecureRandom();
        StringBuffer buffer = new StringBuffer(16);
        // The 62 symbols are all single-byte in UTF-8, so the 16 characters give exactly 16 bytes.
        // That matches an AES-128 key and the CBC IV size.
        for (int i = 0; i < 16; ++i) {
            buffer.append(seedStr.charAt(random.nextInt(seedStr.length())));
        }
        return buffer.toString();
    }
}
