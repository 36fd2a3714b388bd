package com.dorrefen.bluetooth.device.luna

import com.dorrefen.bluetooth.device.DeviceCommand
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.bluetooth.utils.toLength2Command
import com.dorrefen.bluetooth.utils.toLength4Command
import com.dorrefen.common.utils.joinToHexadecimalString

/**
 * Commands of the LUNA protocol used by the first LUNA 3 revisions and by the LUNA 4 family, as hex
 * text: 0x0A writes a register and 0x0B asks for it, the answer being read back from the custom
 * mode characteristic. Running commands (motor, EMS, LED, NIR) go to the mode characteristic.
 */
enum class LunaSeriesFirstCommand(
    /** Written before the serial number's ASCII hex to activate the device. */
    val activatePrefix: String,
    /** LUNA 4 devices take motor speeds from 40 to 100, older ones from 30 to 100. */
    private val newSpeedProtocol: Boolean
) : DeviceCommand, LunaSeriesHandleDataHelper {
    LUNA3(activatePrefix = "01", newSpeedProtocol = false),
    LUNA3_PLUS(activatePrefix = "0101", newSpeedProtocol = false),
    LUNA_MINI3(activatePrefix = "0101", newSpeedProtocol = false),
    LUNA4(activatePrefix = "0101", newSpeedProtocol = true),
    LUNA4_PLUS(activatePrefix = "0101", newSpeedProtocol = true),
    LUNA_MINI4(activatePrefix = "0101", newSpeedProtocol = true);

    override var softVersion: String = ""

    override fun isOldSoftVersion(): Boolean = !newSpeedProtocol

    /** Motor speed, followed by one speed byte ("00" stops). */
    val remoteControlMotorPrefix = "0A10"

    /** Motor with a pattern, followed by the pattern code and the speed command ("00" stops). */
    val remoteControlMotorWithPatternPrefix = "0A11"

    /** EMS, followed by on/off and the EMS parameters. */
    val writeEmsLevelPrefix = "0A20"
    val readEmsLevelPrefix = "0B20"

    val startCustomModeMode = "0A3001"
    val stopCustomModeMode = "0A3000"

    /** Heat switch and speed/time per zone of each cleansing mode. */
    val writeRegularMotorLevelTime = "0A40"
    val writeGentleMotorLevelTime = "0A41"
    val writeDeepMotorLevelTime = "0A42"
    val readRegularMotorLevelTime = "0B40"
    val readGentleMotorLevelTime = "0B41"
    val readDeepMotorLevelTime = "0B42"

    /** Motor pattern and speed of each massage mode. */
    val writeMassageModeRegularMotorAndPattern = "0A50"
    val writeMassageModeGentleMotorAndPattern = "0A51"
    val writeMassageModeDeepMotorAndPattern = "0A52"
    val readMassageModeRegularMotorAndPattern = "0B50"
    val readMassageModeGentleMotorAndPattern = "0B51"
    val readMassageModeDeepMotorAndPattern = "0B52"

    /** LED and NIR running commands, followed by their levels; alone they switch them off. */
    val controlLedPrefix = "0A70"
    val controlNirPrefix = "0A80"

    /** Stored LED and NIR heating levels. */
    val writeLedHeatingSetPrefix = "0A71"
    val readLedHeatingSetPrefix = "0B71"
    val writeNirHeatingSetPrefix = "0A81"
    val readNirHeatingSetPrefix = "0B81"

    /** Heat temperature, as the NTC value of the temperature. */
    val writeTemperatureSetPrefix = "0A90"
    val readTemperatureSetPrefix = "0B90"

    /** Seconds until the device switches off, four hex digits. */
    val writeAutoOfTimePrefix = "0AD0"
    val readAutoOfTimePrefix = "0BD0"

    val writeNtcSampleInterval = "0AE0"
    val readNtcSampleInterval = "0BE0"
    val writeNtcDuty = "0AE1"
    val readNtcDuty = "0BE1"

    /** (lowest, highest speed level) and (shortest, longest zone time in seconds) per mode. */
    val regularMotorLevelAndTimeRange = listOf(6 to 10, 10 to 60)
    val gentleMotorLevelAndTimeRange = listOf(1 to 5, 10 to 60)
    val deepMotorLevelAndTimeRange = listOf(11 to 16, 10 to 60)

    /**
     * Level 0 stops the motor; levels 1 to 16 are sent as the device speed.
     */
    override fun formatSpeedLevelToCommand(speedLevel: Int): String =
        if (speedLevel <= 0) "00"
        else toLength2Command(
            if (newSpeedProtocol) newSpeedLevelToMinMaxToCommand(speedLevel)
            else speedLevelToMinMaxToCommand(speedLevel)
        )

    override fun formatHeatSwitchStateToCommand(heatSwitchOn: Boolean): String =
        if (heatSwitchOn) "01" else "00"

    /**
     * Placeholder, to be checked against a device (the code names a massage mode's parts, not their
     * layout): a massage mode (0A50 to 0A52, and the running 0A11) is its pattern's code, then the
     * speed byte, the high and low pulse times (ms, two bytes each) and the interval (one byte).
     */
    override fun formatPatternStringToPatternCode(patternString: String): String =
        toLength2Command(massagePatternCodes[patternString] ?: 0)

    override fun formatSpeedLevelWithPatternToSpeedCommand(highTime: Int, lowTime: Int, speedLevel: Int, interval: Int): String =
        formatSpeedLevelToCommand(speedLevel) + highTime.toLength4Command() + lowTime.toLength4Command() + toLength2Command(interval)

    /**
     * A massage mode read back in the placeholder's layout: ([high time, low time, level], pattern);
     * a shorter reply gives ([], "").
     */
    override fun formatMassageCommandToSpeedLevel(byteArray: ByteArray): Pair<List<Int>, String> {
        if (byteArray.size < 6) return listOf<Int>() to ""
        val data = byteArray.map { it.toInt() and 0xFF }
        val level = if (data[1] == 0) 0
        else if (newSpeedProtocol) newSpeedLevelToMinMaxIntFromDevice(data[1])
        else speedLevelToMinMaxIntFromDevice(data[1])
        val pattern = massagePatternCodes.entries.firstOrNull { it.value == data[0] }?.key ?: ""
        return listOf(data[2] * 256 + data[3], data[4] * 256 + data[5], level) to pattern
    }

    /** The pattern codes the LUNA 4 settings' pattern list names (Luna4SettingsDataParseUtils). */
    private val massagePatternCodes =
        mapOf("LYMPHATIC_DRAINAGE" to 1, "DEEP_TISSUE" to 2, "TRIGGER_POINT" to 4, "SHIATSU" to 6, "REFLEXOLOGY" to 7)

    /**
     * The heat switch byte (01 on), then a speed and a time byte per zone, as written by
     * formatSaveMotorLevelTimeAndHeatSwitchStateToCommand: speed 00 is level 0 (a zone the
     * gentle and deep modes leave unused). An empty reply gives (false, []).
     */
    override fun formatMotorLevelTimeAndHeatSwitchStateFromDevice(data: ByteArray): Pair<Boolean, List<Pair<Int, Int>>> {
        if (data.isEmpty()) return false to listOf()
        val heatOn = data[0].toInt() == 1
        val zones = (1 until data.size - 1 step 2).map { index ->
            val speed = data[index].toInt() and 0xFF
            val level = if (speed == 0) 0
            else if (newSpeedProtocol) newSpeedLevelToMinMaxIntFromDevice(speed)
            else speedLevelToMinMaxIntFromDevice(speed)
            level to (data[index + 1].toInt() and 0xFF)
        }
        return heatOn to zones
    }

    /**
     * The first two reply bytes are the NTC value; the nearest temperature is returned.
     */
    override fun formatHeatValueFromDevice(data: ByteArray): Int {
        if (data.size < 2) return 0
        return heatToIntFromDevice(Utils.hex2Decimal(data.joinToHexadecimalString().substring(0, 4)))
    }

    /**
     * The NTC value of the temperature, four hex digits; an unknown temperature sends "0000".
     */
    override fun formatHeatValueToCommand(heatValue: Int): String =
        (LunaSeriesHandleDataHelper.temperatureMap[heatValue] ?: 0).toLength4Command()
}
