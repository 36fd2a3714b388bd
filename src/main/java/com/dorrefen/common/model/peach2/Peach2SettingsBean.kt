/*
 * Holds Peach2 settings read from keys that start with a capital and picks firmware-specific
 * values from them. Fan settings, fan enable and IPL speed each search their list for the first
 * entry whose fwVersion contains the given software version. When no entry matches, they fall back
 * to a legacy field or to the first entry. A speed mode's save command is picked by title key, or
 * else taken from the first mode.
 */
package com.dorrefen.common.model.peach2

import java.io.Serializable

data class Peach2SettingsBean(
    val BodyNTCThreshold: List<Int>?,
    val FlashVoltage: List<Int>?,
    val HeadNTCThreshold: List<Int>?,
    val TemperatureEnable: Int?,
    private val FanEnable: Int?,
    private val AutoFanSet: List<Any?>?,
    val AutoFanSet_New: List<Peach2SettingsAutoFanSetNewItem>?,
    val MotorEnable: Int?=null,
    val IPLSpeed: List<IPLSpeed>?
) : Serializable {
    // Prefers the entry matching the firmware version, then the legacy value, then the first entry.
    fun getAutoFanSet(softwareVersion: String) =
        AutoFanSet_New?.find {
            // This is a substring test, so version "1.2" also matches an entry listing "1.2.3". A
            // matching entry with null data still falls through to the legacy list.
            it.fwVersion?.contains(softwareVersion) == true
        }?.data
            ?: AutoFanSet
            ?: AutoFanSet_New?.firstOrNull()?.data

    fun getFanEnable(softwareVersion: String) =
        AutoFanSet_New?.find {
            it.fwVersion?.contains(softwareVersion) == true
        }?.fanEnable
            ?: FanEnable
            ?: AutoFanSet_New?.firstOrNull()?.fanEnable

    // The same values under the names the repository reads; the JSON keys start with a capital.
    @get:JvmName("bodyNTCThresholdValue")
    val bodyNTCThreshold: List<Int>? get() = BodyNTCThreshold
    @get:JvmName("flashVoltageValue")
    val flashVoltage: List<Int>? get() = FlashVoltage
    @get:JvmName("headNTCThresholdValue")
    val headNTCThreshold: List<Int>? get() = HeadNTCThreshold
    @get:JvmName("temperatureEnableValue")
    val temperatureEnable: Int? get() = TemperatureEnable
}

val Peach2SettingsBean?.showMotor: Boolean
    get() {
        // True for a null bean or a null MotorEnable; only an explicit 0 hides the motor.
        return this?.MotorEnable != 0
    }

fun Peach2SettingsBean?.findIPLSpeedOrFirst(softwareVersion: String) =
    this?.IPLSpeed?.find {
        it.fwVersion?.contains(softwareVersion) == true
    } ?: this?.IPLSpeed?.firstOrNull()

fun IPLSpeed?.findIPLSpeedModeSaveCommandOrFirst(titleKey: String? = null) =
    this?.speedMode?.find {
        // A null titleKey never matches, because title_key must be non-null, so the first mode's
        // save_cmd is used.
        it.title_key!=null&&it.title_key==titleKey
    }?.save_cmd
        ?: this?.speedMode?.firstOrNull()?.save_cmd
