package com.dorrefen.bleforeo.utils;

/**
 * Hex text of the bytes sent to and read from the devices. Hex is written in uppercase, two
 * digits per byte, and read in either case.
 */
public class BleHexUtils {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Two uppercase digits per byte, e.g. {0x0A, -1} gives "0AFF"; null gives "".
     */
    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = DIGITS[(data[i] >> 4) & 0x0F];
            out[i * 2 + 1] = DIGITS[data[i] & 0x0F];
        }
        return new String(out);
    }

    public static String toHex(byte[] data) {
        return toHexString(data);
    }

    public static String bytesToHex(byte[] data) {
        return toHexString(data);
    }

    public static String bytesToHexString(byte[] data) {
        return toHexString(data);
    }

    /**
     * Two digits per byte, e.g. "0aFF" gives {0x0A, -1}. An odd trailing digit is ignored; a
     * non-hex digit counts as 0.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = hexToByte(hex.substring(i * 2, i * 2 + 2));
        }
        return out;
    }

    public static byte[] hexStringToBytes(String hex) {
        return hexToBytes(hex);
    }

    public static byte[] parseHexToBytes(String hex) {
        return hexToBytes(hex);
    }

    /**
     * The byte of one or two hex digits, e.g. "C8" gives (byte) 0xC8.
     */
    public static byte hexToByte(String hex) {
        int value = 0;
        for (int i = 0; i < hex.length(); i++) {
            int digit = Character.digit(hex.charAt(i), 16);
            value = (value << 4) | (digit < 0 ? 0 : digit);
        }
        return (byte) value;
    }

    /**
     * The hex text as one number, e.g. "012C" gives 300.
     */
    public static int toInt(String hex) {
        return Integer.parseInt(hex.trim(), 16);
    }
}
