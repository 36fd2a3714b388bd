/*
 * Works out a BLE device's charging status and battery level from its advertisement scan record,
 * using the field layout given by a firmware-version bean. parseBatteryInfo turns the record into
 * a string, finds the DS, BV and BP entries of advertisementFormat, and writes status and
 * batteryPercent. When data is missing or parsing throws, it falls back to NO_BATTERY_INFO and 0.
 * hashCode covers only those two values, so isChanged tells whether a parse altered them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.model.ProductFirmwareVersionListBean
import java.util.Objects

data class DeviceBatteryInfo(val bleDevice: BleDevice) {
    /**
     * Keys compared against the key of each advertisementFormat entry; DS, BV and BP pick the
     * charging-state, voltage and percentage fields.
     */
    companion object {
        const val KEY_MAC: String = "MAC"
        const val KEY_AS: String = "AS"
        const val KEY_BV: String = "BV"
        const val KEY_BP: String = "BP"
        const val KEY_DS: String = "DS"
    }

    // Reads charging status and battery level from the scan record; returns whether a value could be read.
    fun parseBatteryInfo(productFirmwareVersionListBean: ProductFirmwareVersionListBean?): Boolean {
        // Snapshot taken before any mutation; it is compared with the new hash in the apply block
        // to set isChanged.
        val originHashCode = this.hashCode()
        val bValue = productFirmwareVersionListBean?.let { bean ->
            try {
                // The startIndex and length of each config are applied to this string, so a field
                // that runs past its end counts as missing.
                val rawData = Utils.byte2String(bleDevice.scanRecord)
                val bvConfig = bean.advertisementFormat?.firstOrNull { distValue ->
                    distValue.key == KEY_BV
                }

                val bpConfig = bean.advertisementFormat?.firstOrNull { bpValue ->
                    bpValue.key == KEY_BP
                }

                val dsConfig = bean.advertisementFormat?.firstOrNull { dsValue ->
                    dsValue.key == KEY_DS
                }

                var parsed = false
                // When chargingAwareness is not 1, the record is not read for charging state and
                // parsed is not set here.
                if (bean.chargingAwareness == 1) {
                    if (dsConfig == null || dsConfig.startIndex + dsConfig.length > rawData.length) {
                        status = "NO_BATTERY_INFO"
                    } else {
                        // Charging only when the slice is exactly "2".
                        val isCharging = rawData.substring(
                            dsConfig.startIndex,
                            dsConfig.startIndex + dsConfig.length
                        ) == "2"
                        status = when (isCharging) {
                            true -> "CHARGING"
                            false -> "NOT_CHARGING"
                        }
                        parsed = true
                    }
                } else {
                    status = "NOT_CHARGING"
                }

                when (bean.batteryAwareness) {
                    1 -> {
                        when {
                            // BV wins over BP when both exist; a BV field out of range gives 0 and
                            // does not fall back to BP.
                            null != bvConfig -> {
                                if (bvConfig.startIndex + bvConfig.length > rawData.length) {
                                    batteryPercent = 0
                                } else {
                                    // Voltage in mV mapped to a percentage and clamped to 0..100
                                    batteryPercent =
                                        ((Utils.hex2Decimal(
                                            rawData.substring(
                                                bvConfig.startIndex,
                                                bvConfig.startIndex + bvConfig.length
                                            )
                                        ) - 3300) / 9)
                                            .coerceIn(0, 100)
                                    parsed = true
                                }
                            }
                            null != bpConfig && bpConfig.startIndex + bpConfig.length <= rawData.length -> {
                                val percent = Utils.hex2Decimal(
                                    rawData.substring(
                                        bpConfig.startIndex,
                                        bpConfig.startIndex + bpConfig.length
                                    )
                                )
                                // A value above 100 marks the info as unusable but is still
                                // stored, and parsed is still true.
                                if (percent > 100) {
                                    status = "NO_BATTERY_INFO"
                                }
                                batteryPercent = percent
                                parsed = true
                            }
                            else -> {
                                batteryPercent = 0
                            }
                        }
                    }
                    else -> {
                        status = "NO_BATTERY_INFO"
                        batteryPercent = 0
                    }
                }
                parsed
            } catch (exp: Exception) {
                status = "NO_BATTERY_INFO"
                batteryPercent = 0
                false
            }.apply {
                isChanged = originHashCode != this@DeviceBatteryInfo.hashCode()
            }
        }

        // A null bean skips parsing, leaves isChanged untouched and resets to defaults.
        if (bValue == null) {
            status = "NO_BATTERY_INFO"
            batteryPercent = 0
        }

        return bValue ?: false
    }

    /**
     * Limited to status and batteryPercent so isChanged ignores the device itself.
     */
    override fun hashCode(): Int {
        return Objects.hash(status, batteryPercent)
    }

    /**
     * Declared after the methods but initialized at construction, before any parse.
     */
    var isChanged = false
    var status = "NO_BATTERY_INFO"
    var batteryPercent = 0
}
