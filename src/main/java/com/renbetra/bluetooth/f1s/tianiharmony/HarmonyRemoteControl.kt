/*
 * Models the byte commands for the remote control as a sealed hierarchy. Fixed commands are
 * singleton objects whose value comes from hex constants in the companion, and Value builds a
 * three-byte command from two motor speeds. The companion also maps speed levels 1 to 10 to byte
 * payloads for two motors. The V1 lookups read fixed tables, while the V2 lookups read the shared
 * MODES_AND_LEVELS_ENTITY, which must be assigned before they can return anything but null.
 * toString and contentEquals let callers log and match any command by its bytes.
 */
package com.renbetra.bluetooth.f1s.tianiharmony

import android.util.Log
import com.dorrefen.bluetooth.utils.toLength2Command
import com.dorrefen.bluetooth.utils.toLength4Command
import com.dorrefen.common.model.ModeMotorEntity
import com.dorrefen.common.model.ModesAndLevelsEntity
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.common.utils.joinToHexadecimalString

sealed class HarmonyRemoteControl {
    /**
     * Raw bytes of the command, supplied by each subtype; toString and contentEquals read only
     * this property.
     */
    abstract val value: ByteArray

    object Empty : HarmonyRemoteControl() {
        /**
         * Zero-length command, so contentEquals is true for it only when given an empty array.
         */
        override val value: ByteArray = ByteArray(0)
    }

    object AllFunctionsOFF : HarmonyRemoteControl() {
        /**
         * The getter hands back the companion constant itself rather than a copy, as do the
         * getters of the other fixed-command objects.
         */
        override val value: ByteArray
            get() = REMOTECONTROL_DEFAULT_STATUS_COMMAND
    }

    object DeviceShutdown : HarmonyRemoteControl() {
        override val value: ByteArray
            get() = REMOTECONTROL_DEVICE_SHUTDOWN_COMMAND
    }

    /**
     * Both speeds pass through unchanged, so any byte value is accepted; for example, Value(5, 10)
     * yields the bytes 01 05 0A.
     */
    class Value(speedMainMotor: Byte, speedVibratorMotor: Byte) :
        HarmonyRemoteControl() {
        /**
         * Unlike the objects' getters, this array is built once, when the instance is created, and
         * stored.
         */
        override val value: ByteArray = byteArrayOf(
            FIRST_BYTE_PREFIX, speedMainMotor, speedVibratorMotor
        )
    }

    object OPEN_REMOTECONTROL : HarmonyRemoteControl() {
        override val value: ByteArray
            get() = REMOTECONTROL_OPEN_REMOTECONTROL_COMMAND
    }

    object CLOSE_REMOTECONTROL : HarmonyRemoteControl() {
        override val value: ByteArray
            get() = REMOTECONTROL_CLOSE_REMOTECONTROL_COMMAND
    }

    object OPEN_OFFLINE_MODE : HarmonyRemoteControl() {
        override val value: ByteArray
            get() = REMOTECONTROL_OPEN_OFFLINE_MODE_COMMAND
    }

    object CLOSE_OFFLINE_MODE : HarmonyRemoteControl() {
        override val value: ByteArray
            get() = REMOTECONTROL_CLOSE_OFFLINE_MODE_COMMAND
    }


    /**
     * Convert a byte array to a hexadecimal string.
     */
    override fun toString(): String {
        return value.joinToHexadecimalString()
    }

    //Compares the current value with the given value.
    //Returns True if both array are identical, False otherwise.
    fun contentEquals(bytes: ByteArray): Boolean {
        // Compares element by element, so an array built separately with equal bytes still
        // matches; for example, Value(1, 2) matches byteArrayOf(1, 1, 2).
        return this.value.contentEquals(bytes)
    }

    companion object {

        /**
         * Leading byte of every Value command, followed by the main speed and then the vibrator
         * speed.
         */
        private const val FIRST_BYTE_PREFIX: Byte = 0x01

        private val REMOTECONTROL_DEFAULT_STATUS_COMMAND = "0a01".hexStringToByteArray()

        private val REMOTECONTROL_DEVICE_SHUTDOWN_COMMAND = "0a00".hexStringToByteArray()
        private val REMOTECONTROL_OPEN_REMOTECONTROL_COMMAND = "0af001".hexStringToByteArray()
        private val REMOTECONTROL_CLOSE_REMOTECONTROL_COMMAND = "0af000".hexStringToByteArray()

        private val REMOTECONTROL_OPEN_OFFLINE_MODE_COMMAND = "0a6001".hexStringToByteArray()
        private val REMOTECONTROL_CLOSE_OFFLINE_MODE_COMMAND = "0a6000".hexStringToByteArray()

        /**
         * Shared, mutable configuration read by both V2 lookups; while it is null they return null
         * without reading their arguments.
         */
        var MODES_AND_LEVELS_ENTITY:ModesAndLevelsEntity? = null

        //V1
        val PATTERN_1_MAIN_MOTOR_LEVEL_SPEED_MAP = mutableMapOf<Int, ByteArray>(
            1 to "000000001e00".hexStringToByteArray(),
            2 to "000000002500".hexStringToByteArray(),
            3 to "000000002d00".hexStringToByteArray(),
            4 to "000000003400".hexStringToByteArray(),
            5 to "000000003c00".hexStringToByteArray(),
            6 to "000000004400".hexStringToByteArray(),
            7 to "000000004c00".hexStringToByteArray(),
            8 to "000000005400".hexStringToByteArray(),
            9 to "000000005c00".hexStringToByteArray(),
            10 to "000000006400".hexStringToByteArray(),
        )

        /**
         * Holds the same ten entries as the main-motor V1 table but is a separate mutable map, so
         * changing one leaves the other as it is.
         */
        val PATTERN_1_SMALL_SMOTOR_LEVEL_SPEED_MAP = mutableMapOf<Int, ByteArray>(
            1 to "000000001e00".hexStringToByteArray(),
            2 to "000000002500".hexStringToByteArray(),
            3 to "000000002d00".hexStringToByteArray(),
            4 to "000000003400".hexStringToByteArray(),
            5 to "000000003c00".hexStringToByteArray(),
            6 to "000000004400".hexStringToByteArray(),
            7 to "000000004c00".hexStringToByteArray(),
            8 to "000000005400".hexStringToByteArray(),
            9 to "000000005c00".hexStringToByteArray(),
            10 to "000000006400".hexStringToByteArray(),
        )

        /**
         * Each entry is six bytes, and the first four are identical at every level. Only the last
         * two vary, and both rise with the level.
         */
        val MAIN_MOTOR_LEVEL_MODE_AND_SPEED_MAP = mutableMapOf<Int, ByteArray>(
            1 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x37, 0x1e),
            2 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x3c, 0x23),
            3 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x41, 0x28),
            4 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x46, 0x2D),
            5 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x4b, 0x32),
            6 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x50, 0x37),
            7 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x55, 0x3c),
            8 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x5a, 0x41),
            9 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x5f, 0x46),
            10 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x64, 0x4b),
        )

        /**
         * Same layout as the main-motor table, but the fifth byte is lower at each level; for
         * example, level 1 has 0x28 here and 0x37 there.
         */
        val SMALL_MOTOR_LEVEL_MODE_AND_SPEED_MAP = mutableMapOf<Int, ByteArray>(
            1 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x28, 0x1e),
            2 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x2d, 0x23),
            3 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x32, 0x28),
            4 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x37, 0x2d),
            5 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x3c, 0x32),
            6 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x41, 0x37),
            7 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x46, 0x3c),
            8 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x4b, 0x41),
            9 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x50, 0x46),
            10 to byteArrayOf(0x03, 0xe8.toByte(), 0x03, 0xe8.toByte(), 0x55, 0x4b),
        )

        /**
         * Plain map lookup, so a level outside 1 to 10 returns null rather than throwing.
         */
        fun getMainMotorSpeedValueV1(level: Int): ByteArray? {
            return PATTERN_1_MAIN_MOTOR_LEVEL_SPEED_MAP[level]
        }

        fun getSmallMotorSpeedValueV1(level: Int): ByteArray? {
            return PATTERN_1_SMALL_SMOTOR_LEVEL_SPEED_MAP[level]
        }

        /**
         * Follows the same rule as the other V1 lookups: an unknown level gives null.
         */
        fun getMainMotorModeAndSpeedV1(level: Int): ByteArray? {
            return MAIN_MOTOR_LEVEL_MODE_AND_SPEED_MAP[level]
        }

        fun getSmallMotorModeAndSpeedV1(level: Int): ByteArray? {
            return SMALL_MOTOR_LEVEL_MODE_AND_SPEED_MAP[level]
        }

        /**
         * Builds the payload as a hex string from t1 and t2 of modeMotorEntity, then pMax and pMin
         * of motor1 from the level whose no equals levelIndex, and converts that string to bytes.
         */
        fun getMainMotorSpeedValueV2(modeMotorEntity: ModeMotorEntity, levelIndex: Int): ByteArray? {
            return MODES_AND_LEVELS_ENTITY?.let {
                val t1Hex = modeMotorEntity.t1.toLength4Command()
                val t2Hex = modeMotorEntity.t2.toLength4Command()
                // This `?: return null` leaves the whole function, not just the let block, when
                // levels is null, when no level matches levelIndex, or when that level has no
                // motor1.
                val motorEntity = it.levels
                    ?.find { it.no ==  levelIndex }?.motor1 ?: return null

                // The concatenation order fixes the byte order of the result: t1, then t2, then
                // pMax, then pMin.
                val tHex = t1Hex + t2Hex + motorEntity?.pMax?.toLength2Command() + motorEntity?.pMin?.toLength2Command()
                tHex.hexStringToByteArray()
            }
        }

        /**
         * Mirrors getMainMotorSpeedValueV2, including its null cases, but reads motor2 of the
         * matching level.
         */
        fun getSmallMotorSpeedValueV2(modeMotorEntity: ModeMotorEntity, levelIndex: Int): ByteArray? {
            return MODES_AND_LEVELS_ENTITY?.let {
                val t1Hex = modeMotorEntity.t1.toLength4Command()
                val t2Hex = modeMotorEntity.t2.toLength4Command()
                val motorEntity = it.levels
                    ?.find { it.no ==  levelIndex }?.motor2 ?: return null

                val tHex = t1Hex + t2Hex + motorEntity?.pMax?.toLength2Command() + motorEntity?.pMin?.toLength2Command()
                tHex.hexStringToByteArray()
            }
        }

        private fun logDebug(msg: String) {
            Log.d("HarmonyRemoteControl", msg)
        }
    }

}
