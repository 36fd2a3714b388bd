/*
 * Holds static lookup tables and conversions for device EMS gear commands and temperature
 * readings, all in one companion object. A gear index selects a hex command string. A temperature
 * maps to a voltage through a 61-entry table, and a measured voltage maps back to the nearest
 * temperature by a linear scan over that same table. Temperatures also map to gears 0 to 6 by
 * fixed ranges. The table is a mutable var shared by every lookup, and no call order is required.
 */
package com.dorrefen.kotlin.utils

/**
 * LUNA 3PLUS设备命令参数解析类
 */
class Luna3PDataParseUtils {

    companion object {
        //新版本单片机Luna3P蓝牙的EMS档位命令数组
        val newVersionEmsCommandArray = arrayOf("0500", "0564170180", "05641d0180", "0564230180", "0564290180",
            "05641e0280", "0564230280", "0564290280", "05642d0280", "0564300280", "0564330280",
            "0564370280", "05643d0280", "0564420280", "0564470280", "05644d0280")

        //老版本单片机Luna3P蓝牙协议下发的EMS档位数据
        val oldVersionEmsDataArray = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15")

        //温度值与电压值的对应表
        var temperatureMap: HashMap<Int, Int> = HashMap<Int, Int>().apply {
            // Voltages rise with every step in temperature, so each voltage has at most two
            // nearest entries, one on each side.
            put(0, 682);
            put(1, 714);
            put(2, 746);
            put(3, 780);
            put(4, 814);
            put(5, 849);
            put(6, 885);
            put(7, 922);
            put(8, 959);
            put(9, 996);
            put(10, 1034);
            put(11, 1073);
            put(12, 1113);
            put(13, 1153);
            put(14, 1193);
            put(15, 1234);
            put(16, 1275);
            put(17, 1316);
            put(18, 1358);
            put(19, 1400);
            put(20, 1442);
            put(21, 1483);
            put(22, 1525);
            put(23, 1567);
            put(24, 1608);
            put(25, 1650);
            put(26, 1691);
            put(27, 1732);
            put(28, 1773);
            put(29, 1813);
            put(30, 1853);
            put(31, 1893);
            put(32, 1932);
            put(33, 1970);
            put(34, 2008);
            put(35, 2045);
            put(36, 2082);
            put(37, 2118);
            put(38, 2152);
            put(39, 2186);
            put(40, 2222);
            put(41, 2255);
            put(42, 2288);
            put(43, 2319);
            put(44, 2350);
            put(45, 2380);
            put(46, 2410);
            put(47, 2439);
            put(48, 2466);
            put(49, 2494);
            put(50, 2521);
            put(51, 2548);
            put(52, 2572);
            put(53, 2596);
            put(54, 2621);
            put(55, 2642);
            put(56, 2665);
            put(57, 2687);
            put(58, 2707);
            put(59, 2727);
            put(60, 2747);
        }

        /**
         * 当前实例
         */
        val instance: Luna3PDataParseUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The class holds no state of its own, so this lazily created, synchronized single
            // instance is only a handle; every member lives in the companion.
            Luna3PDataParseUtils()
        }

        /**
         * 根据温度获取对应的电压值，表中没有时返回2222
         *
         * @param temperature 温度值
         */
        fun getVoltageByTemperature(temperature: Int) = temperatureMap[temperature] ?: 2222

        /**
         * 在temperatureMap中找出value与传入值最接近的一组，并把这组的key和差值打印出来
         *
         * @param temperatureValue  数据点的值
         * @return          返回temperatureMap中value与传入值最相近的一组的key
         */
        fun getTemperatureByMap(temperatureValue: Int): Int {
            // Starting at Integer.MAX_VALUE lets the first entry always win. If the map is empty,
            // Integer.MAX_VALUE is returned as the key.
            var currentMinIntervalValue = Integer.MAX_VALUE //当前最小差值
            var currentKey = Integer.MAX_VALUE //当前最小差值所对应的key
            //遍历temperatureMap中所有的条目，找到最接近
            for (entry in temperatureMap.entries) {
                val temperature: Int? = entry.key //当前map的键
                val voltage: Int? = entry.value //当前map的值
                // For an input of 2000, key 33 gives |1970-2000| = 30 and key 34 gives 8, so the
                // result is 34.
                val min = voltage?.let { Math.abs(it - temperatureValue) } //获取value值与传入值的差值的绝对值
                // With a strict less-than, a tie keeps whichever entry the HashMap iterates first.
                // For example, 698 is 16 away from both 682 and 714.
                if (min != null && min < currentMinIntervalValue) {
                    currentMinIntervalValue = min
                    if (temperature != null) {
                        currentKey = temperature
                    }
                }
            }

            // This prints to standard output on every call.
            println("最小值currentKey：" + currentKey + "最小值currentMinIntervalValue：" + currentMinIntervalValue)
            return currentKey
        }

        /**
         * 根据档位获取最新版本单片机Luna3p的EMS下发的命令
         */
        fun getNewLuna3PEmsCommand(gear: Int) = newVersionEmsCommandArray[gear]

        /**
         * 根据温度值获取档位
         */
        fun getGearByTemperature(temperature: Int) =
            if (temperature == 0) {
                // Only exactly 0 gives gear 0; negative values fall through to gear 1, because
                // they are at most 25.
                0
            } else if (temperature <= 25) {
                1
            } else if (26 <= temperature && temperature < 31) {
                // This range covers 26 to 30, so 30 gives gear 2 and 31 gives gear 3.
                2
            } else if (31 <= temperature && temperature < 36) {
                3
            } else if (36 <= temperature && temperature < 41) {
                4
            } else if (41 <= temperature && temperature < 46) {
                5
            } else {
                // Any value of 46 or more gives gear 6.
                6
            }
    }
}
