/*
 * Models Custom Mode command payloads as sealed variants, each building its own byte array, and
 * parses bytes read from the device back into a variant. The companion's from picks the variant by
 * the selector at index 1. miniFrom reuses from and adds the Mini EMS options variant only when
 * from yields Empty. Null input or any size other than seven gives Empty.
 */
package com.dorrefen.bluetooth.bear

import com.dorrefen.common.utils.hexStringToByteArray

internal sealed class CustomMode {
    abstract val command: ByteArray

    /**
     * Empty encodes as a single byte, so parsing its command returns Empty through the size check
     * rather than the selector.
     */
    object Empty : CustomMode() {
        override val command: ByteArray
            get() = byteArrayOf(0)
    }

    /**
     * Layout: marker byte, selector byte, then the five level bytes in order, seven bytes in
     * total.
     */
    class EmsLevels(emsLevel1: Byte, emsLevel2: Byte, emsLevel3: Byte, emsLevel4: Byte, emsLevel5: Byte) : CustomMode() {
        override val command = byteArrayOf(
            firstByte, emsLevelsByte, emsLevel1, emsLevel2, emsLevel3, emsLevel4, emsLevel5
        )
    }

    class SaveMotorMode(
        motorMode: MotorMode,
        cycleDuration: ByteArray,
        motorStartSpeed: Byte,
        motorLastSpeed: Byte
    ) : CustomMode() {
        /**
         * Length is five plus the size of cycleDuration; from passes two bytes, giving seven.
         */
        override val command = byteArrayOf(
            firstByte, saveMotorModeByte, motorMode.value,
            *cycleDuration,
            motorStartSpeed,
            motorLastSpeed
        )
    }

    class SetMotorMode(
        motorMode: MotorMode,
        cycleDuration: ByteArray,
        motorStartSpeed: Byte,
        motorLastSpeed: Byte
    ) : CustomMode() {
        override val command = byteArrayOf(
            firstByte, setMotorModeByte, motorMode.value,
            *cycleDuration,
            motorStartSpeed,
            motorLastSpeed
        )
    }

    /** only for Bear Mini models */
    class BearMiniEmsOptions(emsOptions: Byte) : CustomMode() {
        /**
         * The selector comes first, then the decoded fill, and the options byte is appended after
         * them in command.
         */
        private val emsOptionsCommandFill = byteArrayOf(bearMiniEmsOptionsByte, *"00000000".hexStringToByteArray())
        override val command = byteArrayOf(firstByte, *emsOptionsCommandFill, emsOptions)
    }

    companion object {
        private const val firstByte = 0xAF.toByte()
        private const val emsLevelsByte: Byte = 0xFA.toByte()
        private const val saveMotorModeByte: Byte = 0xFC.toByte()
        private const val setMotorModeByte: Byte = 0xFD.toByte()
        private const val bearMiniEmsOptionsByte: Byte = 0xFB.toByte()

        fun from(bytes: ByteArray?): CustomMode {
            return if (bytes == null || bytes.size != 7) Empty
            else {
                // Byte 0 is never checked, and any unknown selector falls through to Empty.
                when (bytes[1]) {
                    emsLevelsByte -> EmsLevels(bytes[2], bytes[3], bytes[4], bytes[5], bytes[6])
                    saveMotorModeByte -> SaveMotorMode(
                        MotorMode.from(bytes[2]),
                        byteArrayOf(bytes[3], bytes[4]),
                        bytes[5],
                        bytes[6]
                    )
                    setMotorModeByte -> SetMotorMode(
                        MotorMode.from(bytes[2]),
                        byteArrayOf(bytes[3], bytes[4]),
                        bytes[5],
                        bytes[6]
                    )
                    else -> Empty
                }
            }
        }

        fun miniFrom(bytes: ByteArray?): CustomMode {
            return if (bytes == null || bytes.size != 7) Empty
            else {
                val customMode = from(bytes)
                // from returns Empty for the Mini selector, so the Mini case is handled only here;
                // only byte 6 is kept.
                if (customMode is Empty) {
                    when (bytes[1]) {
                        bearMiniEmsOptionsByte -> BearMiniEmsOptions(bytes[6])
                        else -> customMode
                    }
                } else {
                    customMode
                }
            }
        }
    }
}
