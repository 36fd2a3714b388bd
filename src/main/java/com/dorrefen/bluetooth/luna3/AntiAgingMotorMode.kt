package com.dorrefen.bluetooth.luna3

/**
 * Enum class to represent the anti-aging motor modes
 */
enum class AntiAgingMotorMode(val value: Byte) {
    MOTOR_RUN(0x01),
    MOTOR_PAUSE(0x02),
    MOTOR_WAVE(0x03),
    MOTOR_HALF_WAVE_UPGRADE(0x04),
    MOTOR_HALF_WAVE_DOWNGRADE(0x05),
    MOTOR_HIGH_TO_LOW(0x06),
    UNKNOWN(0x7F);

    companion object {
        /**
         * Factory method to create an anti-aging motor mode instance from a byte value
         */
        fun fromValue(value: Byte): AntiAgingMotorMode {
            // Any byte with no matching entry, 0x00 included, falls back to UNKNOWN. values()
            // builds a new array on every call.
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
