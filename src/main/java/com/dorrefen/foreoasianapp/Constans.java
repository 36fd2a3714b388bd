package com.dorrefen.foreoasianapp;

import android.widget.TextView;

import com.dorrefen.kotlin.ExtensionsKt;

/**
 * App-wide request codes, preference keys and flags.
 */
public class Constans {

    /**
     * How the serial number of the product being registered was entered: "SCAN" or "INPUT".
     */
    public static String ProductSNRegisterWay = "";

    /**
     * Request code of the firmware upgrade screen, and its result code when the upgrade ended;
     * the result carries the boolean extra "result".
     */
    public static final int OTA_CODE_REQUEST = 1000;
    public static final int OTA_CODE_RESULT = 1001;

    /**
     * Preference key prefix, followed by the device's MAC: set while an upgraded device has not
     * yet been given its upgrade points.
     */
    public static final String OTA_FLAG_MAC = "ota_flag_mac_";

    /**
     * True when the web page opened over a device screen should close itself instead of removing
     * the screens under it.
     */
    public static boolean x5webViewFinish = false;

    /**
     * Shows the text in the handwriting font.
     */
    public static void setSignPainterFonts(TextView textView) {
        textView.setTypeface(ExtensionsKt.setSignPainterFonts(textView));
    }
}
