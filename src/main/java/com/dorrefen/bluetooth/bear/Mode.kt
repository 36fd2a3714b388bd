/*
 * Builds and parses three-byte mode commands whose first byte picks the kind. 0x05 carries an EMS
 * level and a motor state, 0x06 carries an EMS frequency and 0x07 carries a discharge time, with
 * the last two after a fixed second byte. from turns a received array back into one of these and
 * falls back to Empty.
 */
package com.dorrefen.bluetooth.bear

internal sealed class Mode {
    abstract val command: ByteArray

    /**
     * A single 0x00 byte, also returned by from for input it cannot parse.
     */
    object Empty : Mode() {
        override val command: ByteArray
            get() = byteArrayOf(0x00)
    }

    /**
     * The layout is [0x05, emsLevel, motorState.value]; for example, level 3 with the motor On
     * gives 05 03 01.
     */
    class EmsLevels(emsLevel: Byte, motorState: MotorState) : Mode() {
        override val command =
            byteArrayOf(
                emsLevelsByte,
                emsLevel,
                motorState.value
            )
    }

    class EmsFrequencyMode(emsFrequency: Byte) : Mode() {
        /**
         * A fixed marker between the type byte and the frequency; from does not check it when
         * parsing.
         */
        private val secondByte = 0xAF.toByte()

        override val command =
            byteArrayOf(
                emsFrequencyByte,
                secondByte,
                emsFrequency
            )
    }

    class DischargeTimeMode(dischargeTime: Byte) : Mode() {
        private val secondByte = 0xBF.toByte()

        override val command =
            byteArrayOf(
                dischargeTimeByte,
                secondByte,
                dischargeTime
            )
    }

    companion object {
        private const val emsLevelsByte = 0x05.toByte()
        private const val emsFrequencyByte = 0x06.toByte()
        private const val dischargeTimeByte = 0x07.toByte()

        fun from(bytes: ByteArray?): Mode =
            when {
                // Any array that is not exactly three bytes long is rejected before indexing, so
                // the reads of bytes 0 to 2 below stay in range.
                bytes == null || bytes.size != 3 -> Empty
                bytes[0] == emsLevelsByte -> EmsLevels(
                    emsLevel = bytes[1],
                    motorState = MotorState.from(bytes[2])
                )
                // Only byte 2 is read here and in the discharge branch, so with type 0x06 or 0x07
                // any second byte is accepted.
                bytes[0] == emsFrequencyByte -> EmsFrequencyMode(
                    emsFrequency = bytes[2]
                )
                bytes[0] == dischargeTimeByte -> DischargeTimeMode(
                    dischargeTime = bytes[2]
                )
                else -> Empty
            }
    }
}
