package com.dorrefen.bluetooth.luna3.luna3plus

import com.dorrefen.bluetooth.Speed
import com.dorrefen.common.model.luna3.Luan3menMessageBean
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.common.utils.toHexString

/**
 * Collection of [ByteArray] commands to communicate with the Luna 3 Plus.
 */
@Suppress("MagicNumber")
class Luna3PlusCommand {
    companion object {


        /**
         * Level 0 maps to 0x00. Levels 1 to 16 rise by 0x04 from 0x28, so level 3 gives 0x30 and
         * level 16 gives 0x64.
         */
        val speedLeveToDataMap = mapOf(
            0 to 0x00,
            1 to 0x28,
            2 to 0x2C,
            3 to 0x30,
            4 to 0x34,
            5 to 0x38,
            6 to 0x3C,
            7 to 0x40,
            8 to 0x44,
            9 to 0x48,
            10 to 0x4C,
            11 to 0x50,
            12 to 0x54,
            13 to 0x58,
            14 to 0x5C,
            15 to 0x60,
            16 to 0x64,
        )

        // 表示ems关闭
        val MODE_EMS_OFF_COMMAND_OF_NEWVERSION = "0500".hexStringToByteArray()

        /**
         * Builds the command to set the motor speed of the Luna 3 Plus.
         * @param emsValue the EMS value. (0: off)
         * @param speedValue the Motor Speed value.
         * @return The command to send to the device.
         */
        fun buildMotorCommandMotorSpeedOldVersion(
            emsValue: Int,
            speedValue: Int,
            massageLunaBean: Luan3menMessageBean?
        ): ByteArray = byteArrayOf(
            0x05.toByte(),
            if (emsValue <= 0) 0x00 else (massageLunaBean?.emsLevel?.get(emsValue - 1)
                ?: emsValue).toByte(),
            Speed.fromMinMax(speedValue.toByte()).value
        )

        /**
         * Builds the command to set the motor speed of the Luna 3 Plus.
         * @param speedValue the Motor Speed value.
         * @return The command to send to the device.
         */
        fun buildMotorCommandMotorSpeedNewVersion(
            speedValue: Int
        ): ByteArray =
            byteArrayOf(0x06.toByte(), Speed.fromMinMaxNewVersion(speedValue.toByte()).value)

        /**
         * Maps the motor speed level to the data value sent to the Luna 3 Plus.
         * @param speed the Motor Speed level. (0: off)
         * @return The data value, or 0 for an unknown level.
         */
        fun buildMotorCommandMotorSpeedSoftVersionType2(
            speed: Int
        ): Int =
            speedLeveToDataMap.get(speed) ?: 0


        /**
         * Builds the EMS command of the Luna 3 Plus.
         * @param emsValue the EMS value. (0: off)
         * @return The command to send to the device.
         */
        fun buildEmsCommandMotorSpeedNewVersion(
            emsValue: Int,
            massageLunaBean: Luan3menMessageBean
        ): ByteArray {
            // Zero or negative EMS returns the one shared off array, so callers must not modify
            // the returned bytes.
            if (emsValue <= 0) {
                return MODE_EMS_OFF_COMMAND_OF_NEWVERSION
            }
            // emsValue is 1-based into newEmslevel. A null table or entry also falls back to the
            // off command.
            val list = massageLunaBean.newEmslevel?.get(emsValue - 1)
            return if (list != null) {
                // The command is 0x05 followed by one byte per level. For example, levels [3, 10]
                // give 05 03 0A.
                ByteArray(list.size + 1).apply {
                    this[0] = 0x05.toByte()
                    for (i in list.indices) {
                        this[i + 1] = list[i].toByte()
                    }
                }
            } else {
                MODE_EMS_OFF_COMMAND_OF_NEWVERSION
            }
        }


        /**
         * Builds the EMS command of the Luna 3 Plus as a hex string.
         * @param emsValue the EMS value. (0: off)
         * @return The command to send to the device.
         */
        fun buildEmsCommandMotorSpeedSoftVersionType2(
            emsValue: Int,
            massageLunaBean: Luan3menMessageBean
        ): String {
            if (emsValue == 0) {
                return "00"
            }
            var str = "01"
            val list = massageLunaBean.newEmslevel?.get(emsValue - 1)
            // An entry with three or fewer levels is treated like a missing one, giving "00000000"
            // rather than "00".
            if (list == null || list.size <= 3) {
                return "00000000"
            }
            for (level in list) {
                level.toHexString().apply {
                    // Each level is padded to two characters. For example, levels [1, 2, 3, 4]
                    // give "0101020304".
                    str += if (length == 1) {
                        "0$this"
                    } else {
                        this
                    }
                }
            }
            return str
        }


    }
}
