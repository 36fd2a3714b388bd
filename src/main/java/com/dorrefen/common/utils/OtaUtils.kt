package com.dorrefen.common.utils

import com.dorrefen.common.model.Device
import java.io.File
import java.security.MessageDigest
import java.util.AbstractMap

/**
 * Firmware files of the devices: names of downloaded files, checksums, and the firmware images
 * bundled with the app as raw resources named "<device name>_ota_<version with _ for .>", e.g.
 * "luna4_ota_1_0_7" for version 1.0.7 of a LUNA 4.
 */
object OtaUtils {

    private const val RAW_CLASS = "com.dorrefen.foreoasianapp.R\$raw"

    /**
     * Last path segment of the download URL, without any query.
     */
    fun getOtaFileName(url: String?): String = url.orEmpty().substringBefore('?').substringAfterLast('/')

    /**
     * MD5 of the file as 32 lowercase hex digits; null for a missing file.
     */
    fun getFileMD5(file: File?): String? {
        if (file == null || !file.isFile) return null
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { String.format("%02x", it) }
    }

    /**
     * Two uppercase hex digits per byte; null or empty gives "".
     */
    fun byte2String(b: ByteArray?): String {
        if (b == null || b.isEmpty()) return ""
        return b.joinToString("") { String.format("%02X", it) }
    }

    /**
     * The bundled firmware of this device that is newer than the firmware it runs, as raw resource
     * name to version; null when none is bundled or the device is up to date.
     */
    fun getRawOtaFileName(device: Device, firmware: String?, mac: String?): Map.Entry<String, String>? {
        val rawName = rawOtaFileNames(device.name.orEmpty()).lastOrNull() ?: return null
        val version = versionOfRawName(rawName)
        if (!firmware.isNullOrBlank() && compareVersion(version, firmware) <= 0) return null
        return AbstractMap.SimpleEntry(rawName, version)
    }

    internal fun rawOtaFileNames(deviceName: String): List<String> {
        val prefix = deviceName.replace(" ", "").lowercase() + "_ota_"
        if (prefix == "_ota_") return emptyList()
        val fields = try {
            Class.forName(RAW_CLASS).fields
        } catch (e: ClassNotFoundException) {
            return emptyList()
        }
        return fields.map { it.name }.filter { it.startsWith(prefix) }
            .sortedWith { a, b -> compareVersion(versionOfRawName(a), versionOfRawName(b)) }
    }

    internal fun versionOfRawName(rawName: String): String =
        rawName.substringAfter("_ota_").replace('_', '.')

    /**
     * Compares dotted versions part by part as numbers, e.g. "1.0.10" is newer than "1.0.9".
     */
    internal fun compareVersion(a: String, b: String): Int {
        val x = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
