package com.dorrefen.bleforeo.utils;

/**
 * Serial numbers as the devices send them: the ASCII codes of the characters, as hex text. Every
 * method turns that hex text back into the serial number.
 */
public class SerialNumberUtil {

    /**
     * E.g. "4142313233" gives "AB123". Zero bytes (padding) are left out; an odd trailing digit is
     * ignored.
     */
    public static String decode(String hex) {
        if (hex == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(hex.length() / 2);
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            int code = Integer.parseInt(hex.substring(i, i + 2), 16);
            if (code != 0) {
                out.append((char) code);
            }
        }
        return out.toString();
    }

    public static String decodeHex(String hex) {
        return decode(hex);
    }

    public static String hexToString(String hex) {
        return decode(hex);
    }

    public static String parseSerialNumber(String hex) {
        return decode(hex);
    }

    /** The serial number printed as the barcode on the device. */
    public static String toBarcode(String hex) {
        return decode(hex);
    }
}
