package com.dorrefen.bluetooth.device.luna

import com.dorrefen.bluetooth.device.DeviceCommand
import com.dorrefen.bluetooth.utils.toLength2Command

/**
 * Commands of the second LUNA 3 protocol (LunaMini3F.Rev.E, Luna3F.Rev.I, LUNA MINI 3 F.REV.F,
 * LUNA 3 F.REV.J), as hex text.
 */
enum class LunaSeriesSecondCommand : DeviceCommand, LunaSeriesHandleDataHelper {
    LUNA3_PLUS,
    LUNA_MINI3,
    LUNA3;

    override var softVersion: String = ""

    override fun isOldSoftVersion(): Boolean = false

    /** Written before the serial number's ASCII hex to activate the device. */
    val activatePrefix = "0101"

    /**
     * Level 0 stops the motor; levels 1 to 16 are sent as device speeds from 30 to 100.
     */
    override fun formatSpeedLevelToCommand(speedLevel: Int): String =
        if (speedLevel <= 0) "00" else toLength2Command(speedLevelToMinMaxToCommand(speedLevel))

    /**
     * A speed and a time byte per zone, with no heat switch byte.
     */
    override fun formatMotorLevelTimeAndHeatSwitchStateFromDevice(data: ByteArray): Pair<Boolean, List<Pair<Int, Int>>> {
        val zones = (0 until data.size - 1 step 2).map { index ->
            speedLevelToMinMaxIntFromDevice(data[index].toInt() and 0xFF) to (data[index + 1].toInt() and 0xFF)
        }
        return false to zones
    }
}
