package com.dorrefen.bluetooth.device.bear

import com.dorrefen.bluetooth.device.DeviceCommand

/**
 * Commands of the first BEAR protocol (BEAR REV A to D, BEAR_MINI REV A to E), as hex text.
 * The mode characteristic (0a0a) takes [0x05, EMS level, motor on/off]; the custom mode
 * characteristic (fff2) takes 0xAF frames: 0xFA EMS levels, 0xFC save motor mode, 0xFD set motor
 * mode (see bear.Mode and bear.CustomMode).
 */
enum class BearSeriesFirstCommand(
    /** The EMS levels of the basic setting, after emsSavePrefixCustom. */
    val basicCustom: String,
    /** The EMS levels of the advanced (pro) setting, after emsSavePrefixCustom. */
    val proCustom: String
) : DeviceCommand {
    BEAR(basicCustom = "03070C1116", proCustom = "070C11161B"),
    BEAR_MINI(basicCustom = "01050A0000", proCustom = "060B100000");

    override var softVersion: String = ""

    override fun isOldSoftVersion(): Boolean = true

    /** Mode frame header, followed by the EMS level byte and the motor byte. */
    val mode = "05"

    /** Motor on with no EMS, so the device vibrates until stopped. */
    val findDeviceMode = "0001"

    val stopFindMode = "0000"

    val emsSavePrefixCustom = "AFFA"

    val motorSavePrefixCustom = "AFFC"

    val motorSetPrefixCustom = "AFFD"

    /** The motor levels offered to the user. */
    val motorShowLevel = listOf(1, 2, 3, 4, 5)

    /** The speed byte sent for each entry of motorShowLevel. */
    val motorLevelDataCustom = listOf("2D", "3A", "46", "52", "5F")
}
