package com.dorrefen.bleforeo.utils;

/**
 * Numbers and lists for colour commands.
 */
public class HexUtil {

    /**
     * The four bytes of the number, lowest first, so [0] is the byte a value 0 to 255 is sent as.
     */
    public static byte[] toByteArray(int value) {
        return new byte[]{
                (byte) value,
                (byte) (value >> 8),
                (byte) (value >> 16),
                (byte) (value >> 24)
        };
    }

    /**
     * The comma-separated values of the text, e.g. "255,0,128" gives {"255", "0", "128"}.
     */
    public static String[] convertStrToArray(String text) {
        return text.split(",");
    }
}
