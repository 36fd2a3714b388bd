package com.dorrefen.common.constants;

/**
 * Entry points reported with analytics events: where the user came from (top entry) and which
 * part of that screen (second entry).
 */
public class GlobalEventValue {

    public static String topentry;

    public static String secondentry;

    public static void setTopentry(String topentry) {
        GlobalEventValue.topentry = topentry;
    }

    public static void setSecondentry(String secondentry) {
        GlobalEventValue.secondentry = secondentry;
    }
}
