package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.constants

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.device.AllVersionDeviceUUIDAndCommand
import java.util.Locale

/**
 * What the firmware upgrade screens need to know about a device in OTA (OAD) mode: the fixed MAC
 * a model advertises under while in that mode, and the characteristics read and written during
 * the upgrade.
 */
object OTADeviceConstant {

    private const val LUNA3_OTA_MAC = "01:D0:AD:0A:D0:AD"
    private const val LUNA3_PLUS_OTA_MAC = "02:D0:AD:0A:D0:AD"
    private const val LUNA_MINI3_OTA_MAC = "03:D0:AD:0A:D0:AD"
    private const val BEAR_OTA_MAC = "06:D0:AD:0A:D0:AD"
    private const val BEAR_MINI_OTA_MAC = "07:D0:AD:0A:D0:AD"

    /**
     * The OTA-mode MACs of each model, by the Bluetooth names the model is known under.
     */
    val otaMACListMap: Map<String, List<String>> = mapOf(
        "LUNA 3" to listOf(LUNA3_OTA_MAC),
        "LUNA3 PLUS" to listOf(LUNA3_PLUS_OTA_MAC),
        "LUNA 3 PLUS" to listOf(LUNA3_PLUS_OTA_MAC),
        "LUNA MINI3" to listOf(LUNA_MINI3_OTA_MAC),
        "LUNA MINI 3" to listOf(LUNA_MINI3_OTA_MAC),
        "LUNA 3 MINI" to listOf(LUNA_MINI3_OTA_MAC),
        "BEAR" to listOf(BEAR_OTA_MAC),
        "BEAR MINI" to listOf(BEAR_MINI_OTA_MAC),
        "BEAR_MINI" to listOf(BEAR_MINI_OTA_MAC)
    )

    private const val FIRMWARE_REVISION_UUID = "00002a26-0000-1000-8000-00805f9b34fb"
    private const val SOFTWARE_REVISION_UUID = "00002a28-0000-1000-8000-00805f9b34fb"
    private const val BATTERY_LEVEL_UUID = "00002a19-0000-1000-8000-00805f9b34fb"
    private const val LED_CONTROL_UUID = "00000a0c-0000-1000-8000-00805f9b34fb"

    /**
     * The characteristic that switches the device between its A and B firmware banks.
     */
    private const val CHANGE_AB_UUID = "00000a08-0000-1000-8000-00805f9b34fb"

    /**
     * The switch characteristic of the Telink firmware generations; its command carries the MAC.
     */
    private const val TELINK_CHANGE_AB_UUID = "00000A50-0000-1000-8000-00805f9b34fb"

    /**
     * The Telink generations switch banks on their own characteristic; every other firmware, and
     * an unknown one, uses the common one.
     */
    fun getChangeABCharacteristicsUUID(softwareRevision: String?): String {
        val revision = softwareRevision?.let { normalize(it) } ?: return CHANGE_AB_UUID
        val telinkGenerations = listOf(
            AllVersionDeviceUUIDAndCommand.LUNA_SERIES_SECOND,
            AllVersionDeviceUUIDAndCommand.BEAR_SERIES_THIRD
        )
        return if (telinkGenerations.any { generation -> generation.versionList.any { normalize(it) == revision } }) {
            TELINK_CHANGE_AB_UUID
        } else {
            CHANGE_AB_UUID
        }
    }

    fun getServiceUUID(bleDevice: BleDevice?, characteristicsUUID: String?): String? =
        BaseDevice.getServiceUUID(bleDevice, characteristicsUUID)

    fun readFirmwareRevision(bleDevice: BleDevice, callback: BleReadCallback) {
        read(bleDevice, FIRMWARE_REVISION_UUID, callback)
    }

    fun readSoftwareRevision(bleDevice: BleDevice, callback: BleReadCallback) {
        read(bleDevice, SOFTWARE_REVISION_UUID, callback)
    }

    fun readBatteryPercentage(bleDevice: BleDevice, callback: BleReadCallback) {
        read(bleDevice, BATTERY_LEVEL_UUID, callback)
    }

    fun readLedControlState(bleDevice: BleDevice, callback: BleReadCallback) {
        read(bleDevice, LED_CONTROL_UUID, callback)
    }

    fun notifyBatteryPercentage(bleDevice: BleDevice, callback: BleNotifyCallback) {
        BleManager.getInstance().notify(
            bleDevice,
            getServiceUUID(bleDevice, BATTERY_LEVEL_UUID),
            BATTERY_LEVEL_UUID,
            callback
        )
    }

    fun removeNotifyCallback(bleDevice: BleDevice, characteristicsUUID: String) {
        BleManager.getInstance().removeNotifyCallback(bleDevice, characteristicsUUID)
    }

    private fun read(bleDevice: BleDevice, characteristicsUUID: String, callback: BleReadCallback) {
        BleManager.getInstance().read(
            bleDevice,
            getServiceUUID(bleDevice, characteristicsUUID),
            characteristicsUUID,
            callback
        )
    }

    private fun normalize(version: String) = version.replace(" ", "").lowercase(Locale.ENGLISH)
}
