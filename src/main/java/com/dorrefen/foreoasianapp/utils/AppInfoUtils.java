/*
 * Compares a versionCode string from the server with BuildConfig.VERSION_CODE after trimming. For
 * example, " 120 " against 118 gives true.
 */
package com.dorrefen.foreoasianapp.utils;

import com.dorrefen.foreoasianapp.BuildConfig;

/**
 * @Description 当前app版本信息
 */
public class AppInfoUtils {

    /**
     * 服务端的versionCode大于当前app的versionCode时有新版本；不是数字时视为没有
     */
    public static boolean hasNewVersion(String versionCode) {
        try {
            return Integer.parseInt(versionCode.trim()) > BuildConfig.VERSION_CODE;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
