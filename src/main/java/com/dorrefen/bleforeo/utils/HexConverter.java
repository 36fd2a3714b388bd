/*
 * Decodes a hex string into text, each two-digit pair becoming one character.
 */
package com.dorrefen.bleforeo.utils;

public class HexConverter {

    public static String hexToAscii(String hexStr) {
        StringBuilder output = new StringBuilder("");

        // The length must be even, or the last substring call throws.
        for (int i = 0; i < hexStr.length(); i += 2) {
            String str = hexStr.substring(i, i + 2);
            output.append((char) Integer.parseInt(str, 16));
        }

        return output.toString();
    }
}
