/*
 * Builds byte payloads for the EMS, RF, motor and RGB modes and wraps each one in a ModeControl.
 * Most builders start with the two-byte header FIRST_BYTE_PREFIX plus a mode byte. They then
 * append the entry for the requested level from one of the companion level tables, where the index
 * is level minus one. The version-D builders instead assemble the payload from a command prefix
 * and raw numeric fields, each cut to one byte. A ModeControl only holds the array, and callers
 * read it back through value, as hex through toString, or through contentEquals.
 */
package com.dorrefen.faq

import android.util.Log
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.common.utils.joinToHexadecimalString

/**
 * Holds one payload in value, which is a var and can be replaced after construction; the
 * constructor keeps the array by reference and does not copy it.
 */
class ModeControl(var value: ByteArray) {
    companion object {

        private fun logDebug(message: String) {
            Log.d("ModeControl", message)
        }

        //首个字节
        private val FIRST_BYTE_PREFIX: Byte = 0x04

        //第二个字节
        private val SECOND_BYTE_PREFIX_FOR_EMS: Byte = 0x01

        //第二个字节
        private val SECOND_BYTE_PREFIX_FOR_RF: Byte = 0x02

        //第二个字节
        private val SECOND_BYTE_PREFIX_FOR_MOTOR: Byte = 0x03

        //第二个字节
        private val SECOND_BYTE_PREFIX_FOR_RGB: Byte = 0x04

        //第二个字节
        private val SECOND_BYTE_PREFIX_FOR_NUll: Byte = 0x00


        //第三个字节
        private val THIRD_BYTE_PREFIX_FOR_EMS_CLOSE: Byte = 0x00

        //第三个字节
        private val THIRD_BYTE_PREFIX_FOR_RF_CLOSE: Byte = 0x00

        //第三个字节
        private val THIRD_BYTE_PREFIX_FOR_MOTOR_CLOSE: Byte = 0x00
        private val THIRD_BYTE_PREFIX_FOR_RGB_CLOSE_UN101: Byte = 0x08
        private val THIRD_BYTE_PREFIX_FOR_RGB_CLOSE_101: Byte = 0x03
        private val THIRD_BYTE_PREFIX_FOR_NULL_CLOSE: Byte = 0x00

        /**
         * RF entries used by buildRFData when isSoftVersionA is true; there are ten entries, and
         * entry i serves level i + 1.
         */
        val rfLevelDataset = arrayListOf(
            ("").hexStringToByteArray(),           //1级
            ("").hexStringToByteArray(),           //2级
            ("").hexStringToByteArray(),           //3级
            ("").hexStringToByteArray(),           //4级
            ("").hexStringToByteArray(),           //5级
            ("").hexStringToByteArray(),           //6级
            ("").hexStringToByteArray(),           //7级
            ("").hexStringToByteArray(),           //8级
            ("").hexStringToByteArray(),           //9级
            ("").hexStringToByteArray()            //10级
        )


        /**
         * RF entries used by buildRFData when isSoftVersionA is false, with the same ten-level
         * indexing as rfLevelDataset.
         */
        val rfLevelVersionBDataset = arrayListOf(
            ("").hexStringToByteArray(),           //1级
            ("").hexStringToByteArray(),           //2级
            ("").hexStringToByteArray(),           //3级
            ("").hexStringToByteArray(),           //4级

            ("").hexStringToByteArray(),           //5级
            ("").hexStringToByteArray(),           //6级
            ("").hexStringToByteArray(),           //7级
            ("").hexStringToByteArray(),           //8级
            ("").hexStringToByteArray(),           //9级
            ("").hexStringToByteArray()            //10级
        )

        /**
         * EMS entries read by buildEMSData and build100VersionDEMSData, indexed by level minus
         * one.
         */
        val emsLevelDataset = arrayListOf(
            ("").hexStringToByteArray(),           //1级
            ("").hexStringToByteArray(),           //2级
            ("").hexStringToByteArray(),           //3级
            ("").hexStringToByteArray(),           //4级
            ("").hexStringToByteArray(),           //5级

            ("").hexStringToByteArray(),           //6级
            ("").hexStringToByteArray(),           //7级
            ("").hexStringToByteArray(),           //8级
            ("").hexStringToByteArray(),           //9级
            ("").hexStringToByteArray()            //10级
        )


        /**
         * Has only five entries, so buildMotorData accepts levels 1 to 5 and nothing above.
         */
        val tsonicLevelDataset = arrayListOf(
            ("").hexStringToByteArray(),             //1级
            ("").hexStringToByteArray(),             //2级
            ("").hexStringToByteArray(),             //3级
            ("").hexStringToByteArray(),             //4级
            ("").hexStringToByteArray()              //5级
        )


        // Levels above the table size fall back to the highest level
        fun buildEMSData(level: Int): ModeControl {
            // Level must be at least 1, because zero or a negative level gives a negative index
            // and the list lookup throws. With the ten-entry table, level 3 reads index 2 and
            // level 10 reads index 9.
            if (level <= emsLevelDataset.size) {
                return ModeControl(
                    byteArrayOf(
                        FIRST_BYTE_PREFIX,
                        SECOND_BYTE_PREFIX_FOR_EMS
                    ) + emsLevelDataset[level - 1]
                )
            }
            // Reached for any level above the table size; for example, level 14 reads index 9, the
            // last entry.
            return ModeControl(
                byteArrayOf(
                    FIRST_BYTE_PREFIX,
                    SECOND_BYTE_PREFIX_FOR_EMS
                ) + emsLevelDataset[emsLevelDataset.size - 1]
            )
        }


        /**
         * Returns only the table entry for level, without the FIRST_BYTE_PREFIX header that
         * buildEMSData adds; level is used as level minus one, so it must also be 1 or more.
         */
        fun build100VersionDEMSData(
            frequency: Int,
            duty: Int,
            level: Int,
            disctime: Int,
            antiShockEnable: Int,
            antiShockSpeed: Int,
            emsTouchDetectDuty: Int,
            emsWorkCount: Int,
            emsTouchDetectCount: Int
        ): ModeControl {
            val byteArray1 = byteArrayOf() + emsLevelDataset[level - 1]

            return ModeControl(byteArray1)
        }


        /**
         * Picks the table by isSoftVersionA, then applies the same rule in either branch: levels
         * up to the table size read index level minus one, and larger levels take the last entry.
         * Every result starts with FIRST_BYTE_PREFIX followed by SECOND_BYTE_PREFIX_FOR_RF.
         */
        fun buildRFData(level: Int, isSoftVersionA: Boolean): ModeControl {
            if (isSoftVersionA) {
                return if (level <= rfLevelDataset.size) {
                    ModeControl(
                        byteArrayOf(
                            FIRST_BYTE_PREFIX,
                            SECOND_BYTE_PREFIX_FOR_RF
                        ) + rfLevelDataset[level - 1]
                    )
                } else {
                    ModeControl(
                        byteArrayOf(
                            FIRST_BYTE_PREFIX,
                            SECOND_BYTE_PREFIX_FOR_RF
                        ) + rfLevelDataset[rfLevelDataset.size - 1]
                    )
                }
            }

            // Only reached when isSoftVersionA is false, because both paths of the true branch
            // return.
            return if (level <= rfLevelVersionBDataset.size) {
                ModeControl(
                    byteArrayOf(
                        FIRST_BYTE_PREFIX,
                        SECOND_BYTE_PREFIX_FOR_RF
                    ) + rfLevelVersionBDataset[level - 1]
                )
            } else {
                ModeControl(
                    byteArrayOf(
                        FIRST_BYTE_PREFIX,
                        SECOND_BYTE_PREFIX_FOR_RF
                    ) + rfLevelVersionBDataset[rfLevelVersionBDataset.size - 1]
                )
            }
        }


        /**
         * Produces exactly five bytes: two command bytes, then onOff, frequency and duty. Each of
         * the last three is narrowed by toByte to its low eight bits, so a frequency of 300 is
         * sent as 44 (300 − 256).
         */
        fun build100VersionDRFData(
            startCMD: String,
            onOff: Int,
            frequency: Int,
            duty: Int
        ): ModeControl {

            // Only a four-character startCMD is parsed; any other length, including an empty
            // string, falls back to the fixed pair 0x0A 0x71. Either way, the code reads cmd[0]
            // and cmd[1] below.
            val cmd = if (startCMD.length == 4) {
                startCMD.hexStringToByteArray()
            } else {
                byteArrayOf(0x0A.toByte(), 0x71.toByte())
            }

            return ModeControl(
                byteArrayOf(
                    cmd[0], cmd[1], onOff.toByte(),
                    frequency.toByte(),
                    duty.toByte()
                )
            )
        }


        /**
         * Unlike the EMS and RF builders, this one does not clamp out-of-range levels. Any level
         * outside 1 to the table size, such as 0, a negative value or 6, returns a ModeControl
         * with an empty array.
         */
        fun buildMotorData(level: Int): ModeControl {
            val moterLevel = level
            if (moterLevel in 1..tsonicLevelDataset.size) {
                return ModeControl(
                    byteArrayOf(
                        FIRST_BYTE_PREFIX,
                        SECOND_BYTE_PREFIX_FOR_MOTOR
                    ) + tsonicLevelDataset[moterLevel - 1]
                )
            }
            return ModeControl(byteArrayOf())
        }


        fun buildRGBData(level: Int): ModeControl {
            // Three bytes: 0x04, 0x04 and the level cut to one byte. There is no range check, so
            // level 260 is sent as 4.
            return ModeControl(byteArrayOf(0x04, 0x04)+ level.toByte())
        }

        /**
         * Produces seven bytes: three from startCMD, three from colorHexString, then
         * ledBlinkingFrequency cut to one byte.
         */
        fun build100VersionDRGBData(
            startCMD: String,
            colorHexString: String,
            ledBlinkingFrequency: Int
        ): ModeControl {

            // Both strings must be exactly six characters to be parsed; any other length leaves an
            // empty array, which triggers the early return below.
            val cmd = if (startCMD.length == 6) {
                startCMD.hexStringToByteArray()
            } else {
                byteArrayOf()
            }

            val color = if (colorHexString.length == 6) {
                colorHexString.hexStringToByteArray()
            } else {
                byteArrayOf()
            }
            // An empty ModeControl is returned when either input had the wrong length, rather than
            // indexing past the end of a short array.
            if (cmd.isEmpty() || color.isEmpty()) return ModeControl(byteArrayOf())
            return ModeControl(
                byteArrayOf(
                    cmd[0],
                    cmd[1],
                    cmd[2],
                    color[0],
                    color[1],
                    color[2],
                    ledBlinkingFrequency.toByte()
                )
            )
        }

        fun buildCloseEMSData(): ModeControl {
            return ModeControl(byteArrayOf())
        }


        fun buildCloseRFData(isSoftVersionA: Boolean): ModeControl {
            return if (isSoftVersionA) {
                ModeControl(("").hexStringToByteArray())
            } else {
                ModeControl(("").hexStringToByteArray())
            }
        }

        fun buildCloseMotorData(): ModeControl {
            return ModeControl(byteArrayOf())
        }

        fun buildCloseRGBDataUn101(): ModeControl {
            return ModeControl(byteArrayOf())
        }


        fun buildCloseRGBData101(): ModeControl {
            return ModeControl(byteArrayOf())
        }


        fun buildInitStatusData(): ModeControl {
            return ModeControl(
                byteArrayOf()
            )
        }


        /**
         * Wraps levelBytes with no header. The array is not copied, so later writes to levelBytes
         * also change the result's value.
         */
        fun buildChangeColor(levelBytes: ByteArray): ModeControl {
            return ModeControl(levelBytes)
        }
    }


    override fun toString(): String {
        // Gives the whole payload as hex with no separator between bytes.
        return value.joinToHexadecimalString(separator = "")
    }

    /**
     * Compares the stored bytes element by element. Plain == on two ModeControl objects compares
     * references, because the class does not override equals.
     */
    fun contentEquals(bytes: ByteArray): Boolean {
        return value.contentEquals(bytes)
    }

}
