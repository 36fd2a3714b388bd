package com.dorrefen.common.utils

import java.io.File

/**
 * Firmware files of the FAQ devices; see [OtaUtils] for the naming of bundled images.
 */
object FaqOtaUtils {

    fun getOtaFileName(url: String?): String = OtaUtils.getOtaFileName(url)

    fun getFileMD5(file: File?): String? = OtaUtils.getFileMD5(file)

    fun byte2String(b: ByteArray?): String = OtaUtils.byte2String(b)

    /**
     * Raw resource name of the newest firmware bundled for the device name; "" when none is.
     */
    fun getRawOtaFileName(deviceName: String): String =
        OtaUtils.rawOtaFileNames(deviceName).lastOrNull() ?: ""

    /**
     * Version in a bundled firmware name, e.g. "1.0.7" for "faq101_ota_1_0_7".
     */
    fun getOtaVersionByFileName(fileName: String): String = OtaUtils.versionOfRawName(fileName)
}
