package com.dorrefen.bluetooth.luna3

import com.dorrefen.bluetooth.utils.toLength2Command
import com.dorrefen.common.model.EmsPatternX
import com.dorrefen.common.model.MotorPatternX
import com.dorrefen.common.model.StepX
import com.dorrefen.common.utils.EMPTY

abstract class Mode(
    val value: Byte
) {

    open val valueBytes: ByteArray = byteArrayOf(value)

    class Stopped : Mode(value = STOPPED_BYTE) {
        override fun toString(): String = "Stopped Mode"
    }

    class DefaultClean : Mode(value = DEFAULT_CLEAN_BYTE) {
        override fun toString(): String = "Default Clean Mode"
    }

    class CustomClean : Mode(value = CUSTOM_CLEAN_BYTE) {
        override fun toString(): String = "Custom Clean Mode"
    }

    class DefaultAntiAging : Mode(value = DEFAULT_ANTI_AGING_BYTE) {
        override fun toString(): String = "Default Anti-Aging"
    }

    class CustomAntiAging : Mode(value = CUSTOM_ANTI_AGING_BYTE) {
        override fun toString(): String = "Custom Anti-Aging"
    }

    /**
     * Stopped mode for Luna3Plus: the mode byte followed by two zero bytes.
     */
    object Luna3PlusStopped : Mode(value = STOPPED_BYTE) {
        /**
         * Three bytes are sent instead of the single byte from the base valueBytes.
         */
        override val valueBytes: ByteArray = byteArrayOf(value, 0, 0)

        override fun toString(): String = "Luna3Plus Stopped"
    }

    /**
     * Custom Anti-Aging mode for Luna3Plus: the mode byte followed by two zero bytes.
     */
    object Luna3PlusCustomAntiAging : Mode(value = CUSTOM_ANTI_AGING_BYTE) {
        override val valueBytes: ByteArray = byteArrayOf(value, 0, 0)

        override fun toString(): String = "Luna3Plus Custom Anti-Aging"
    }

    object Unknown : Mode(value = Byte.EMPTY) {
        override fun toString(): String = "Unknown Mode"
    }

    companion object {

        /**
         * Only the first byte decides the mode; any trailing bytes are ignored.
         */
        fun from(bytes: ByteArray?): Mode = if (bytes == null || bytes.isEmpty()) {
            Unknown
        } else {
            from(bytes[0])
        }

        /**
         * A new instance is built per call for the five class modes; the Luna3Plus objects are
         * never returned here, so a stopped byte yields Stopped. A null or unmatched byte yields
         * Unknown.
         */
        fun from(byte: Byte?): Mode = when (byte) {
            STOPPED_BYTE -> Stopped()
            DEFAULT_CLEAN_BYTE -> DefaultClean()
            CUSTOM_CLEAN_BYTE -> CustomClean()
            DEFAULT_ANTI_AGING_BYTE -> DefaultAntiAging()
            CUSTOM_ANTI_AGING_BYTE -> CustomAntiAging()
            else -> Unknown
        }

        /**
         *  STOPPED_BYTE   00000000
         *  DEFAULT_CLEAN_BYTE  00000001
         *  CUSTOM_CLEAN_BYTE   00000010
         *  DEFAULT_ANTI_AGING_BYTE  00000011
         *  CUSTOM_ANTI_AGING_BYTE   00000100
         */
        private const val STOPPED_BYTE: Byte = 0b00000000.toByte()
        private const val DEFAULT_CLEAN_BYTE: Byte = 0b00000001.toByte()
        private const val CUSTOM_CLEAN_BYTE: Byte = 0b00000010.toByte()
        private const val DEFAULT_ANTI_AGING_BYTE: Byte = 0b00000011.toByte()
        private const val CUSTOM_ANTI_AGING_BYTE: Byte = 0b00000100.toByte()
    }

    /**
     * Formats the Luna 3 treatment data with the old version.
     *
     * @param step The treatment step.
     * @param motorPair The pair of motor level and motor pattern.
     * @param emsPair The pair of EMS mode and EMS pattern.
     * @return The formatted Luna 3 treatment data.
     */
    fun formatLuna3TreatmentDataOldVersion(
        step: StepX,
        motorPair: Pair<Int, MotorPatternX?>,
        emsPair: Pair<String, EmsPatternX>
    ): String {

        val motorLevel = motorPair.first
        val motorPattern = motorPair.second
        // Without a motor pattern all pattern fields are sent as zero
        var motorPr = if (motorPattern != null) motorPattern.value ?: 1 else 0
        // Delta is level minus interval, e.g. level 5 with interval 2 gives 3; an interval above
        // the level gives a negative delta.
        var motorDelta = if (motorPattern != null) motorLevel - (motorPattern.interval ?: 0) else 0
        var motorT1 = if (motorPattern != null) motorPattern.t1 ?: 0 else 0
        var motorT2 = if (motorPattern != null) motorPattern.t2 ?: 0 else 0

        val emsMode = emsPair.first

        // Fields are appended in wire order, each numeric one encoded by toLength2Command;
        // reordering appends changes the command.
        return StringBuilder().apply {
            append(
                // 1 step
                toLength2Command(4)
            )
            append(
                // repeat
                toLength2Command(1)
            )
            append(
                // pr
                toLength2Command(motorPr)
            )
            append(
                // duration
                toLength2Command(step.time ?: 0)
            )
            append(
                // motorLevel
                toLength2Command(motorLevel)
            )
            append(
                // deltaLevel
                toLength2Command(motorDelta)
            )
            append(
                // t1
                toLength2Command(motorT1)
            )
            append(
                // t2
                toLength2Command(motorT2)
            )
            // The EMS mode string is appended as given, without toLength2Command, so callers must
            // pass it already encoded.
            append(
                // emsMode
                emsMode
            )
        }.toString()
    }

    /**
     * Formats the Luna 3 treatment data with the new version.
     *
     * @param step The treatment step.
     * @param motorLevelValue The motor level.
     * @param motorPatternX The motor pattern.
     * @return The formatted Luna 3 treatment data.
     */
    fun formatLuna3TreatmentDataNewVersion(
        step: StepX,
        motorLevelValue: Int,
        motorPatternX: MotorPatternX?
    ): String {
        // Without a motor pattern all pattern fields are sent as zero
        var motorPr = if (motorPatternX != null) motorPatternX.value ?: 0 else 0
        var motorDelta = if (motorPatternX != null) motorLevelValue - (motorPatternX.interval ?: 0) else 0
        // t1 and t2 fall back to 0 both when the pattern is null and when the field itself is
        // null.
        var motorT1 = motorPatternX?.t1 ?: 0
        var motorT2 = motorPatternX?.t2 ?: 0

        // Same field sequence as the old version but without the trailing EMS mode.
        return StringBuilder().apply {
            append(
                // 1 step
                toLength2Command(4)
            )
            append(
                // repeat
                toLength2Command(1)
            )
            append(
                // pr
                toLength2Command(motorPr)
            )
            append(
                // duration
                toLength2Command(step.time ?: 0)
            )
            append(
                // motorLevel
                toLength2Command(motorLevelValue)
            )
            append(
                // deltaLevel
                toLength2Command(motorDelta)
            )
            append(
                // t1
                toLength2Command(motorT1)
            )
            append(
                // t2
                toLength2Command(motorT2)
            )
        }.toString()
    }
}
