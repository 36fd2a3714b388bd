/*
 * Reports device facts read from Build constants and the secure settings store. Several methods
 * are aliases that return the same value. getDeviceId takes its ContentResolver from
 * DorrefenApp.getInstance(), so it depends on that application object being available.
 */
package com.dorrefen.foreoasianapp.utils;

import android.os.Build;
import android.provider.Settings;

import com.dorrefen.foreoasianapp.app.DorrefenApp;

import java.net.SocketException;

/**
 * @Description 手机本身的信息：品牌、型号、系统版本、设备标识
 */
public class DeviceInfoUtils {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备标识：系统的ANDROID_ID
     */
    public static String getDeviceId() {
        // getDeviceCode returns exactly this value.
        return Settings.Secure.getString(DorrefenApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceCode() {
        return getDeviceId();
    }

    /**
     * wifi的mac地址，取不到时为null
     */
    public static String getMacId() {
        try {
            // The call declares a checked SocketException, which becomes null here, so callers
            // must check the result for null.
            return DeviceInfoUtils2.getWifiMacAddress();
        } catch (SocketException e) {
            return null;
        }
    }

    /**
     * 品牌 型号 Android版本，如"Xiaomi MI 9 Android 10"
     */
    public static String getDeviceInfo() {
        // Joins the same three Build fields that getBrand, getModel and getSysVersion return, with
        // single spaces between them.
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
