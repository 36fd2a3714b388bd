package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota

import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.ota.OTAHelper
import com.dorrefen.common.bluetooth.OADListener
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import java.io.File

/**
 * Firmware update of a TI-platform device, through the OAD transfer of [OTAHelper]. The image comes
 * from a file or from a raw resource of the app; with otaFailureFlag (an earlier update failed) the
 * blocks are sent more slowly.
 */
class TiOTAHelper(otaFailureFlag: Boolean) {

    private val otaHelper = OTAHelper(otaFailureFlag)

    fun osFile(file: File, bleDevice: BleDevice, listener: OADListener) {
        otaHelper.osFile(file, bleDevice, listener)
    }

    /**
     * The raw resource is copied to the app's cache first, since the transfer reads a file.
     */
    fun osFile(rawId: Int, bleDevice: BleDevice, listener: OADListener) {
        val context = CommonLibConfig.staticApplication ?: return listener.runOADFail(true)
        val file = File(context.cacheDir, "ota_raw_$rawId.bin")
        context.resources.openRawResource(rawId).use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        osFile(file, bleDevice, listener)
    }
}
