/*
 * Singleton table mapping control words (temperature modes, light colours, percentage levels) to
 * one-byte codes, with helpers for word-to-byte and hex-text-to-word lookups and for packing a
 * duration into one byte. Groups reuse the same codes, so reverse lookup can't tell "cold" from
 * "red" (both 0x02).
 */
package com.dorrefen.bleforeo.utils;

import java.util.HashMap;

public enum RelationSearch {

    INSTANCE;

    /**
     * Keys are lowercase, and getByteValue lowercases its input to match them.
     */
    private final HashMap<String, Byte> relationMap = new HashMap<>();

    /**
     * 温度、灯光颜色和进度百分比字符串对应的字节值
     */
    {
        relationMap.put("hot", (byte) 0x01);
        relationMap.put("cold", (byte) 0x02);
        relationMap.put("off", (byte) 0x03);


        relationMap.put("white", (byte) 0x01);
        relationMap.put("red", (byte) 0x02);
        relationMap.put("green", (byte) 0x03);
        relationMap.put("blue", (byte) 0x04);

        relationMap.put("red_green", (byte) 0x05);
        relationMap.put("red_blue", (byte) 0x06);
        relationMap.put("blue_green", (byte) 0x07);

        relationMap.put("color_off", (byte) 0x08);

        relationMap.put("0%", (byte) 0x00);
        relationMap.put("0", (byte) 0x00);
        relationMap.put("50%", (byte) 0x01);
        relationMap.put("55%", (byte) 0x02);
        relationMap.put("60%", (byte) 0x03);
        relationMap.put("65%", (byte) 0x04);
        relationMap.put("70%", (byte) 0x05);
        relationMap.put("75%", (byte) 0x06);
        relationMap.put("80%", (byte) 0x07);
        relationMap.put("85%", (byte) 0x08);
        relationMap.put("90%", (byte) 0x09);
        relationMap.put("100%", (byte) 0x0a);


        relationMap.put("0%", (byte) 0x00);
        relationMap.put("0", (byte) 0x00);
        relationMap.put("50%", (byte) 0x01);
        relationMap.put("55%", (byte) 0x02);
        relationMap.put("60%", (byte) 0x03);
        relationMap.put("65%", (byte) 0x04);
        relationMap.put("70%", (byte) 0x05);
        relationMap.put("75%", (byte) 0x06);
        relationMap.put("80%", (byte) 0x07);
        relationMap.put("85%", (byte) 0x08);
        relationMap.put("90%", (byte) 0x09);
        relationMap.put("100%", (byte) 0x0a);

    }

    public boolean isEmpty(String str) {
        // Treats the literal text "null" as empty, as well as null or whitespace-only input.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * @param i 时长
     */
    public static byte getTime(int i) {

        // Clamps the duration to 5..1270 so the quotient below stays within 1..254 and fits one
        // byte. For example, 12 gives 12/5 = 2, while 1270 gives 254 (0xfe), which casts to -2 as
        // a signed byte.
        if (i < 5) {
            i = 5;
        }

        if (i > 1270) {
            i = 1270;
        }

        int ii = i / 5;

        String s = String.format("%02x", ii);
        return (byte) Integer.parseInt(s, 16);

    }

    /**
     * 字符串转字节
     */
    public byte getByteValue(String ptcStr) {
        if (isEmpty(ptcStr)) {
            throw new IllegalArgumentException("ptcStr is null");
        }

        ptcStr = ptcStr.toLowerCase();
        // An unknown word makes get return null, and unboxing that null throws
        // NullPointerException.
        return relationMap.get(ptcStr).byteValue();
    }

    /**
     * 十六进制字符串转对应的 key
     */
    public String getStringKey(String value) {

        if (isEmpty(value)) {
            throw new IllegalArgumentException("value值为空");
        }
        // Parses the hex text, so "0a" gives 10, then keeps only the low eight bits before
        // searching the map's values.
        int i = Integer.parseInt(value, 16);

        byte b = (byte) i;
        return getKey(relationMap, b);
    }


    /**
     * 根据value 获取 key
     */

    public String getKey(HashMap<String, Byte> map, byte value) {
        String key = null;
        // There is no break, so the last matching key in HashMap iteration order wins; null comes
        // back when nothing matches.
        for (String s : map.keySet()) {
            if (map.get(s).equals(value)) {
                key = s;
            }
        }
        return key;
    }


}
