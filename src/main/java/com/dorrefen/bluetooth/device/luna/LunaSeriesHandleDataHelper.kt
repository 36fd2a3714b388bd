/*
 * Converts between the Luna device protocol and app values: speed levels 1–16, temperatures, the
 * heat switch, motor level/time schedules, NTC settings, and EMS and LED/NIR parameters.
 * Implementers must supply formatSpeedLevelToCommand and
 * formatMotorLevelTimeAndHeatSwitchStateFromDevice. Many defaults return fixed placeholders ("00",
 * "", 0) that implementers can override. Parsers hex-encode the byte array with
 * joinToHexadecimalString, cut fixed character offsets that assume two characters per byte, and
 * convert each slice with Utils.hex2Decimal. Encoders build hex strings, sometimes left-padded to
 * a fixed width.
 */
package com.dorrefen.bluetooth.device.luna

import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.toHexString
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Implementations override the protocol-specific hooks. Shared conversions stay here as default
 * methods.
 */
interface LunaSeriesHandleDataHelper {

    /**
     * Holds the temperature-to-NTC table and a static copy of the 30–100 speed mapping, usable
     * without an implementing instance.
     */
    companion object {
//  发送的温度对应不同ntc值
        val temperatureMap = mapOf(
            0 to 682,1 to 714,2 to 746,3 to 780,4 to 814,5 to 849,6 to 885,7 to 922,8 to 959,9 to 996,
            10 to 1034,11 to 1073,12 to 1113,13 to 1153,14 to 1193,15 to 1234,16 to 1275,17 to 1316,
            18 to 1358,19 to 1400,20 to 1442,21 to 1483,22 to 1525,23 to 1567,24 to 1608,25 to 1650,
            26 to 1691,27 to 1732,28 to 1773,29 to 1813,30 to 1853,31 to 1893,32 to 1932,33 to 1970,
            34 to 2008,35 to 2045,36 to 2082,37 to 2118,38 to 2152,39 to 2186,40 to 2222,41 to 2255,
            42 to 2288,43 to 2319,44 to 2350,45 to 2380,46 to 2410,47 to 2439,48 to 2466,49 to 2494,
            50 to 2521,51 to 2548,52 to 2572,53 to 2596,54 to 2621,55 to 2642,56 to 2665,57 to 2687,
            58 to 2707,59 to 2727,60 to 2747
        )

        //  led nir 档位 0~10 对应的数据
        private val ledNirLevelToDataMap = mapOf(
            0 to 0,
            1 to 1,
            2 to 100,
            3 to 492,
            4 to 512,
            5 to 612,
            6 to 792,
            7 to 812,
            8 to 992,
            9 to 1012,
            10 to 1192
        )

        //  led nir 数据对应的档位 0~10
        private val ledNirDataToLeveMap = mapOf(
            0 to 0,
            1 to 1,
            100 to 2,
            492 to 3,
            512 to 4,
            612 to 5,
            792 to 6,
            812 to 7,
            992 to 8,
            1012 to 9,
            1192 to 10
        )

        /**
         * 设备数据 30 起 转 1 - 16 挡
         */
        fun speedLevelToMinMaxIntFromDevice(speedLeve: Int): Int {
            // Values 1–16 pass through unchanged. Anything else is scaled from 30–100 onto 1–16,
            // and out-of-range results fall back to 8. Example: 65 gives 35*15/70 = 7.5, which
            // rounds to 8, so the level is 9. Example: 20 gives -2.14, which rounds to -2, so the
            // result is 8.
            return if (speedLeve < 30 && speedLeve in 1..16) {
                speedLeve
            } else {
                val num = ((speedLeve - 30) * 15f / 70).roundToInt()
                return if (num in 0..15) {
                    num + 1
                } else {
                    8
                }
            }
        }
    }

    /**
     * 可根据算法公式格式化数据，最终只发送速度
     */
    fun formatSpeedLevelToCommand(speedLevel: Int): String

    /**
     * 可根据算法公式格式化数据，最终只发送 频率 脉宽
     */
    fun formatSpeedLevelWithPatternToSpeedCommand(
        highTime: Int,
        lowTime: Int,
        speedLevel: Int,
        interval: Int
    ): String {
        // The default ignores all arguments.
        return "00"
    }

    /**
     * 将调速指令通过算法计算至速度
     */
    fun formatMassageCommandToSpeedLevel(byteArray: ByteArray): Pair<List<Int>, String> {
        // The default yields an empty list and an empty string.
        return Pair(listOf(), "")
    }

    /**
     * 设备速度转挡位，超出 1 - 16 时返回 8
     */
    fun speedLevelToIntFromDevice(speedLeve: Int): Int {
        // Unlike the MinMax variants, this does no scaling.
        return if (speedLeve in 1..16) {
            speedLeve
        } else {
            8
        }
    }

    /**
     * 新调速协议   设备数据 40 起 转 1 - 16 挡
     */
    fun newSpeedLevelToMinMaxIntFromDevice(speedLeve: Int): Int {
        // Same scheme as the 30-based mapping but over 40–100. Example: 68 gives 28*15/60 = 7, so
        // the level is 8.
        return if (speedLeve < 40 && speedLeve in 1..16) {
            speedLeve
        } else {
            val num = ((speedLeve - 40) * 15f / 60).roundToInt()
            return if (num in 0..15) {
                num + 1
            } else {
                8
            }
        }
    }

    /**
     * 新调速协议   挡位 1 - 16 转 设备数据 40 - 100
     */
    fun newSpeedLevelToMinMaxToCommand(speedLevel: Int): Int {
        // Inverse of newSpeedLevelToMinMaxIntFromDevice. Example: level 8 gives 7*60/15 = 28, plus
        // 40 = 68, which maps back to 8.
        return ((speedLevel - 1) * 60 / 15f).roundToInt() + 40
    }

    /**
     * 将调速指令通过算法计算至速度
     */
    fun boosterSpeedDataToMinMaxIntFromDevice(speedData: Int): String {
        // Delegates to formatSpeedDataToLevel, so with the default this yields "0".
        return formatSpeedDataToLevel(speedData).toString()
    }

    fun formatSpeedDataToLevel(speedData: Int): Int {
        return 0
    }

    /**
     * 解析设备返回的加热开关状态和电机挡位时间数据
     */
    fun formatMotorLevelTimeAndHeatSwitchStateFromDevice(data: ByteArray): Pair<Boolean, List<Pair<Int, Int>>>

    /**
     * 获取温度
     */
    fun formatHeatValueFromDevice(data: ByteArray): Int {
        return 0
    }

    /**
     * 根据ntc值取最接近的温度
     */
    fun heatToIntFromDevice(temperatureValue: Int): Int {
        // Picks the temperature whose NTC value is closest. Example: 1000 is 4 from 996 and 34
        // from 1034, so it gives 9. On a tie, minByOrNull keeps the first entry, and mapOf keeps
        // insertion order, so the lower temperature wins.
        return temperatureMap.entries.minByOrNull { (_, v) -> abs(v - temperatureValue) }?.key
            ?: Int.MAX_VALUE
    }

    /**
     *
     * 速度设置指令可根据算法进行格式化重写，最终只发送 速度协议的 挡位
     * @param patternString
     */
    fun formatPatternStringToPatternCode(patternString: String): String {
        return "00"
    }


    /**
     * 设置电机 挡位 时间 及加热开关的数据格式化
     */
    fun formatSaveMotorLevelTimeAndHeatSwitchStateToCommand(data: Pair<Boolean, List<Pair<Int, Int>>>): String {

        // The heat switch command must come first, followed by one speed-plus-time segment per
        // schedule entry in list order. An empty list yields only the switch part.
        val command =
            StringBuilder(formatHeatSwitchStateToCommand(data.first))
        data.second.forEach {
            val speedLevel = formatSpeedLevelToCommand(it.first)
            val timeCommand = it.second.toHexString()
            command.append(speedLevel).append(timeCommand)
        }

        return command.toString()
    }

    /**
     * 设置温度 格式化
     */
    fun formatHeatValueToCommand(heatValue: Int): String {
        return ""
    }

    /**
     * 挡位 1 - 16 转 设备数据 30 - 100
     */
    fun speedLevelToMinMaxToCommand(speedLevel: Int): Int {
        // Maps level 1 to 30 and level 16 to 100. Example: level 8 gives 7*70/15 = 32.67, which
        // rounds to 33, plus 30 = 63; speedLevelToMinMaxIntFromDevice maps 63 back to 8.
        return ((speedLevel - 1) * 70 / 15f).roundToInt() + 30
    }

    /**
     * 加热开关重写
     */
    fun formatHeatSwitchStateToCommand(heatSwitchOn: Boolean): String {
        return ""
    }

    /**
     * 设备数据 30 起 转 1 - 16 挡
     */
    fun speedLevelToMinMaxIntFromDevice(speedLeve: Int): Int {
        // Same mapping as the companion's speedLevelToMinMaxIntFromDevice, but callable on an
        // instance so implementations can override it.
        return if (speedLeve < 30 && speedLeve in 1..16) {
            speedLeve
        } else {
            val num = ((speedLeve - 30) * 15f / 70).roundToInt()
            return if (num in 0..15) {
                num + 1
            } else {
                8
            }
        }
    }

    /**
     * ntc 温度采样 间隔重写
     */
    fun formatNtcSampleIntervalToInt(byteArray: ByteArray): Int {
        return if (byteArray.size >= 2) {
            // Reads the first two bytes as one value with the first byte high. Example: 0x01, 0x2C
            // gives "012C", which is 300. Shorter input returns -1.
            Utils.hex2Decimal(byteArray.joinToHexadecimalString().substring(0, 4))
        } else -1
    }

    /**
     * ntc 占空比重写
     */
    fun formatNtcDutyToInt(byteArray: ByteArray): Int {
        return if (byteArray.size >= 2) {
            // Only the first byte is used, even though two are required.
            Utils.hex2Decimal(byteArray.joinToHexadecimalString().substring(0, 2))
        } else -1

    }


    /**
     * ems
     */
    fun formatEmsCommandData(byteArray: ByteArray): List<Int> {
        // Needs at least four bytes. Each of the first four bytes becomes one list entry, and any
        // extra bytes are ignored. Shorter input gives an empty list.
        return if (byteArray.size > 3) {
            val list = mutableListOf<Int>()
            val commandResult = byteArray.joinToHexadecimalString()
            list.add(Utils.hex2Decimal(commandResult.substring(0, 2)))
            list.add(Utils.hex2Decimal(commandResult.substring(2, 4)))
            list.add(Utils.hex2Decimal(commandResult.substring(4, 6)))
            list.add(Utils.hex2Decimal(commandResult.substring(6, 8)))
            list
        } else {
            listOf()
        }
    }

    fun formatEmsDataToCommand(emsParams: List<Int>): String {
        var command = ""
        //  每个数字补齐两个字符，不够前加0
        if (emsParams.size > 3) {
            emsParams.forEach {
                var hex = it.toHexString()
                if (hex.length == 1) {
                    hex = "0$hex"
                }
                command += hex
            }
        } else {
            command = "00000000"
        }

        return command
    }


    /**
     * led nir
     */

    fun formatLedNirCommandToLevel(byteArray: ByteArray): List<Int> {
        // Needs at least nine bytes. The first byte, characters 0–1, is skipped, and the next
        // eight bytes are read as four two-byte values.
        return if (byteArray.size >= 9) {
            val commandResult = byteArray.joinToHexadecimalString()
            return listOf(
                Utils.hex2Decimal(commandResult.substring(2, 6)),
                Utils.hex2Decimal(commandResult.substring(6, 10)),
                Utils.hex2Decimal(commandResult.substring(10, 14)),
                Utils.hex2Decimal(commandResult.substring(14, 18))
            )
        } else {
            listOf()
        }
    }

    fun formatLedNirLevelToCommand(ledNirParams: List<Int>): String {
        var command = ""
        //  组织数据，4个数字，每个数字补齐四个字符，不够前加0
        if (ledNirParams.isNotEmpty() && ledNirParams.size == 4) {
            ledNirParams.forEach {
                command += formatLedNirData(it.toHexString())
            }
        } else {
            command = "0000000000000000"
        }

        return command

    }


    /**
     * Sends only the first and third parameters, eight characters in total. A list that is not
     * exactly four entries long gives "00000000".
     */
    fun formatLedNirLevelToControlCommand(ledNirParams: List<Int>): String {
        return if (ledNirParams.isNotEmpty() && ledNirParams.size == 4) {
            var command = ""
            command += formatLedNirData(ledNirParams[0].toHexString())
            command += formatLedNirData(ledNirParams[2].toHexString())
            return command
        } else {
            "00000000"
        }
    }


    private fun formatLedNirData(dataStr: String): String {
        // Left-pads to four hex characters. Strings of four or more characters, and empty strings,
        // pass through unchanged.
        return when (dataStr.length) {
            1 -> {
                "000$dataStr"
            }
            2 -> {
                "00$dataStr"
            }
            3 -> {
                "0$dataStr"
            }
            else -> {
                dataStr
            }
        }
    }

}
