package com.dorrefen.foreoasianapp.utils;

/**
 * @Description 整理设备读出的固件版本号
 */
public class FirmwareVersionFormatter {

    /**
     * 去掉蓝牙读出时补在末尾的\0和首尾空白；null返回空串
     */
    public static String format(String version) {
        if (version == null) {
            return "";
        }
        return version.replace("\u0000", "").trim();
    }
}
