package com.dorrefen.bluetooth.device.bear

import com.dorrefen.bluetooth.device.DeviceCommand

/**
 * Commands of the second BEAR protocol (BEAR F.REV.F/G/I, BEAR_MINI F.REV.G/H/J), as hex text:
 * 0x0A writes a register and 0x0B asks for it, the answer being read back from the same
 * characteristic. Running commands go to the mode characteristic (fff2), settings to the custom
 * mode characteristic (fff1).
 */
enum class BearSeriesSecondCommand(
    /**
     * The EMS parameter groups of the basic setting: group index, frequency, duty, level,
     * discharge time, one byte each.
     */
    val basicCustom: List<String>,
    /** The EMS parameter groups of the advanced (pro) setting, laid out as basicCustom. */
    val proCustom: List<String>
) : DeviceCommand {
    BEAR(
        basicCustom = listOf("0064170180", "0164290180", "0264170280", "03642D0280", "0464370280"),
        proCustom = listOf("0064170280", "0164290280", "0264170380", "03642D0380", "0464370380")
    ),
    BEAR_MINI(
        basicCustom = listOf("0064170180", "0164290180", "0264170280"),
        proCustom = listOf("0064170280", "0164290280", "0264170380")
    );

    override var softVersion: String = ""

    override fun isOldSoftVersion(): Boolean = true

    /** Motor speed, followed by the speed byte ("00" stops). */
    val motorPrefixMode = "0A10"

    /** EMS, followed by on/off and the level bytes. */
    val emsPrefixMode = "0A20"

    /** Remote control, followed by "F001" (open) or "01" (closed). */
    val remoteControlPrefixMode = "0A"

    /** Full speed, after motorPrefixMode. */
    val findDeviceMode = "64"

    val stopFindMode = "00"

    val motorModeSetPrefixCustom = "0A40"

    val motorModeGetCommandCustom = "0B40"

    val motorLevelSetPrefixCustom = "0A41"

    val motorLevelGetCommandCustom = "0B41"

    /** Seconds until the device switches off, four hex digits. */
    val autoCloseDeviceTimeSetPrefixCustom = "0AD0"

    val autoCloseDeviceTimeGetCommandCustom = "0BD0"

    val emsParameterSetPrefixCustom = "0A20"

    val emsParameterGetPrefixCustom = "0B20"

    val motorShowLevel = listOf(1, 2, 3, 4, 5)

    val motorLevelDataCustom = listOf("2D", "3A", "46", "52", "5F")
}
