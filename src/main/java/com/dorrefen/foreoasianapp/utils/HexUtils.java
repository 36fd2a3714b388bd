/*
 * Converts between bytes and hex text and packs or splits 16-bit values. The formatting methods
 * write uppercase two-digit pairs joined by colons, and hexStringToBytes reads such text back
 * while ignoring separators.
 */
package com.dorrefen.foreoasianapp.utils;

import java.util.Formatter;

public class HexUtils {
    /**
     * Formats only the first length bytes: {0x0A, (byte) 0xFF} with length 2 gives "0A:FF", and a
     * length beyond b.length throws.
     */
    public static String toHexStringWithLength(byte[] b, int length) {
        StringBuilder sb = new StringBuilder(b.length * 3);
        Formatter formatter = new Formatter(sb);
        for (int i = 0; i < length; ++i) {
            if (i<length-1) formatter.format("%02X:", b[i]);
            else  formatter.format("%02X", b[i]);
        }
        formatter.close();
        return sb.toString();
    }
    static String toHexStringReversed(byte[] b, boolean reverse) {
        StringBuilder sb = new StringBuilder(b.length * 3);
        Formatter formatter = new Formatter(sb);
        if (!reverse) {
            for (int i = 0; i < b.length; ++i) {
                if(i < b.length-1) formatter.format("%02X:", b[i]);
                else formatter.format("%02X",b[i]);
            }
        } else {
            // With reverse set, the bytes are written from last to first, so {0x0A, (byte) 0xFF}
            // becomes "FF:0A".
            for (int i = b.length - 1; i >= 0; --i) {
                if(i > 0)formatter.format("%02X:", b[i]);
                else formatter.format("%02X",b[i]);
            }
        }

        formatter.close();
        return sb.toString();
    }


    /**
     * Convert hex string representing arbitrary length number to byte array.
     */
    public static int hexStringToBytes(String s, byte[] arr) {
        if (s != null) {
            boolean nibble = false;
            int sbyte = 0;
            int i;
            // Characters that are not hex digits are skipped, so "0A:FF" sets arr[0] to 0x0A and
            // arr[1] to 0xFF and returns 2. A trailing odd digit is written as a high nibble but
            // is not counted. arr must be large enough to hold every full byte.
            for (i = 0; i < s.length(); ++i) {
                if ((s.charAt(i) >= '0' && s.charAt(i) <= '9') || (s.charAt(i) >= 'a' && s.charAt(i) <= 'f') || (s
                    .charAt(i) >= 'A' && s.charAt(i) <= 'F')) {
                    if (nibble ) {
                        arr[sbyte] += Character.digit(s.charAt(i), 16);
                        ++sbyte;
                    } else {
                        arr[sbyte] = (byte) (Character.digit(s.charAt(i), 16) << 4);
                    }
                    nibble = !nibble;
                }
            }
            return sbyte;
        }
        return 0;
    }

    public static boolean isAsciiPrintable(String str) {


        if (str == null) {


            return false;


        } else {
            int length = str.length();
            for (int i = 0; i < length; ++i) {

                if (!isPrintableChar(str.charAt(i))) {

                    return false;

                }

            }

            return true;
        }
    }
    private static boolean isPrintableChar(char c) {
        return c >= 32 && c < 127;
    }

    public static byte lowByte(short b) {
        return (byte) (b & 0x00FF);
    }

    public static short toShort(byte b1, byte b2){
        // b2 is masked so its sign does not spread into the high byte; b1 = 0x12 and b2 = (byte)
        // 0xFF give 0x12FF.
        return  (short) ((b1 << 8) + (b2 & 0xff));
    }

    public static byte highByte(short b ) {
        return (byte)(b >> 8);
    }
}
