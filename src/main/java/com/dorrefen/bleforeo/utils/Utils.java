package com.dorrefen.bleforeo.utils;

/**
 * Hex text and bytes, for commands built from hex strings and values read back.
 */
public class Utils {

    /**
     * Two digits per byte in either case, e.g. "0aFF" gives {0x0A, -1}. An odd length throws
     * IllegalArgumentException.
     */
    public static byte[] hexStringToByteArray(String hex) {
        int length = hex.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("hex text needs an even length: " + hex);
        }
        byte[] out = new byte[length / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = hexToByte(hex.substring(i * 2, i * 2 + 2));
        }
        return out;
    }

    /**
     * Two uppercase hex digits per byte, e.g. {0x0A, -1} gives "0AFF"; null gives "".
     */
    public static String byte2String(byte[] data) {
        return BleHexUtils.toHexString(data);
    }

    /**
     * The hex text as one number, e.g. "0BB8" gives 3000.
     */
    public static int hex2Decimal(String hex) {
        return Integer.parseInt(hex.trim(), 16);
    }

    public static byte[] parseHexBinary(String hex) {
        return hexStringToByteArray(hex);
    }

    /**
     * The byte of one or two hex digits, e.g. "C8" gives (byte) 0xC8; other text throws
     * NumberFormatException.
     */
    public static byte hexToByte(String hex) {
        return (byte) Integer.parseInt(hex, 16);
    }
}
