package com.dorrefen.foreoasianapp.utils;

import android.graphics.Color;

/**
 * 颜色相关
 *
 */
public class ColorUtils {
    /**
     *
     * @param c color value
     * @return  like #123456
     */
    public static String toHexString(int c) {
        // The mask drops alpha, e.g. 0x80FF0000 gives "#FF0000".
        String hexStr = String.format("#%06X", 0xFFFFFF & c);
        return hexStr;
    }

    /**
     *
     * @param c color value
     * @return like #123456
     */
    public static String colorToHexString(int c) {
        // Same result as toHexString, built from the separate channels. Alpha is dropped.
        int[] rgbs = toRgbArray(c);

        return rgbArrayToHexString(rgbs);
    }


    /**
     *
     * @param c color value
     * @return int[0] r ， int[1] g，int[2] b
     */
    public static int[] toRgbArray(int c) {
        int[] rgbs = new int[]{0,0,0};

        int r = Color.red(c);
        int g = Color.green(c);
        int b = Color.blue(c);


        rgbs[0] = r;
        rgbs[1] = g;
        rgbs[2] = b;

        return rgbs;
    }

    /**
     * Each element is clamped to 0..255 and becomes two hex digits. For example, 171 gives 10 and
     * 11, so "AB"; 300 gives "FF"; -5 gives "00". Array length is not checked.
     */
    public static String rgbArrayToHexString(int[] rgbs) {
        String hex = "#";
        for (int i = 0; i < rgbs.length; i++) {
            int rgb = rgbs[i];
            if(rgb < 0) {
                rgb = 0;
            } else if(rgb > 255) {
                rgb = 255;
            }
            String[] bitArr = {"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"};
            int a = rgb / 16;
            int b = rgb % 16;

            hex = hex + bitArr[a] + bitArr[b];
        }

        return hex;
    }

    /**
     *
     * @param colorStr  like #112233
     * @return color value
     */
    public static int parseColor(String colorStr) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        return Color.parseColor(colorStr);
    }

    /**
     *
     * @param colorStr like #112233
     * @return int[0] r ， int[1] g，int[2] b
     */
    public static int[] parseColorToRgbArray(String colorStr) {
        int color = parseColor(colorStr);

       return toRgbArray(color);
    }

    public static int rgbArrayToColor(int[] rgbArray) {
        // Needs at least 3 elements. Extra ones are ignored.
        return Color.rgb(rgbArray[0], rgbArray[1], rgbArray[2]);
    }
}
