package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach

/**
 * Setting commands of the Peach devices: "0B" + register reads a setting, "0A" + register + value
 * writes it (as the temperature, flash-voltage and NTC settings in DefaultPeachRepository do).
 * The registers below are not given anywhere in the app's code: they are placeholders (C1–C6) to
 * be checked against a device.
 */
object PeachCommandConstants {
    private const val REGISTER_MOTOR_LEVEL = "C1"
    private const val REGISTER_FAN_LEVEL = "C2"
    private const val REGISTER_FAN_NEWVERSION_LEVEL = "C3"
    private const val REGISTER_FLASH_MODE = "C4"
    private const val REGISTER_PEACH2_MODE = "C5"
    private const val REGISTER_AUTO_FAN = "C6"

    const val CMD_READ_MOTOR_LEVEL = "0B$REGISTER_MOTOR_LEVEL"
    const val CMD_READ_FAN_LEVEL = "0B$REGISTER_FAN_LEVEL"
    const val CMD_READ_FAN_NEWVERSION_LEVEL = "0B$REGISTER_FAN_NEWVERSION_LEVEL"
    const val CMD_READ_FLASH_MODE = "0B$REGISTER_FLASH_MODE"
    const val CMD_READ_PEACH2_MODE = "0B$REGISTER_PEACH2_MODE"

    const val CMD_PREFIX_WRITE_MOTOR_LEVEL = "0A$REGISTER_MOTOR_LEVEL"
    const val CMD_PREFIX_WRITE_FAN_LEVEL = "0A$REGISTER_FAN_LEVEL"
    const val CMD_PREFIX_WRITE_FAN_NEWVERSION_LEVEL = "0A$REGISTER_FAN_NEWVERSION_LEVEL"

    // Mode values as GlobalPeachOfflineSettingsViewModel reads them back: on the DUO 1 is face,
    // 3 pro and anything else basic; on the others 6 or more is pro.
    const val CMD_WRITE_FLASH_MODE_BASIC = "0A${REGISTER_FLASH_MODE}00"
    const val CMD_WRITE_FLASH_MODE_PRO = "0A${REGISTER_FLASH_MODE}03"
    const val CMD_WRITE_FLASH_MODE_FACE = "0A${REGISTER_FLASH_MODE}01"
    const val CMD_WRITE_PEACH2_MODE_BASIC = "0A${REGISTER_PEACH2_MODE}00"
    const val CMD_WRITE_PEACH2_MODE_PRO = "0A${REGISTER_PEACH2_MODE}06"

    // Turns the automatic cooling back on.
    const val CMD_WRITE_AUTO_FAN = "0A${REGISTER_AUTO_FAN}01"

    fun getCMD(prefix: String, value: String): String = prefix + value
}
