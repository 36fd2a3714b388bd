package com.dorrefen.bluetooth.device.bear

import com.dorrefen.bluetooth.device.DeviceCommand

/**
 * Commands of the third BEAR protocol (Bear F.REV.H, BearMini F.REV.I), laid out as the second
 * one's; the EMS settings go through register 0x20 of the custom mode characteristic.
 */
enum class BearSeriesThirdCommand : DeviceCommand {
    BEAR,
    BEAR_MINI;

    override var softVersion: String = ""

    override fun isOldSoftVersion(): Boolean = false

    val motorPrefixMode = "0A10"

    val emsPrefixMode = "0A20"

    val remoteControlPrefixMode = "0A"

    val findDeviceMode = "64"

    val stopFindMode = "00"

    val motorModeGetCommandCustom = "0B40"

    /** The reply holds the level byte, the pattern at byte 1 and the speed at byte 6. */
    val motorLevelGetCommandCustom = "0B41"

    val motorShowLevel = listOf(1, 2, 3, 4, 5)

    val motorLevelDataCustom = listOf("2D", "3A", "46", "52", "5F")
}
