package com.dorrefen.bluetooth.utils

import java.util.Locale
import java.util.UUID

/**
 * The devices' characteristics and services are 16-bit values on the Bluetooth base UUID.
 */
object UUIDUtils {

    private const val BASE_UUID_PREFIX = "0000"
    private const val BASE_UUID_SUFFIX = "-0000-1000-8000-00805f9b34fb"

    /**
     * Expands a 16-bit id to the full UUID, e.g. "fff1" gives 0000fff1-0000-1000-8000-00805f9b34fb.
     * Case is ignored; the UUID always prints in lowercase.
     */
    fun characteristicUuid(shortUuid: String): UUID =
        UUID.fromString(BASE_UUID_PREFIX + shortUuid.lowercase(Locale.ENGLISH) + BASE_UUID_SUFFIX)
}
