/*
 * Keeps two level tables, one for the bear device and one for the mini, parsed from bundled JSON
 * files into companion state shared by every caller, along with the lists that turn a UI level
 * into a motor value. Each table getter loads its file on first use and returns the first entry
 * whose mode matches. The EMS mode and motor level are saved in shared preferences under keys that
 * end with the device mac, so each device keeps its own values.
 */
package com.dorrefen.foreoasianapp.utils

import com.dorrefen.foreoasianapp.app.DorrefenApp
import com.dorrefen.foreoasianapp.bean.BearEmsDataBean
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil

class BearDataParseUtils private constructor() {

    companion object {

        /**
         * Parsed tables are cached for the life of the process; while a field stays null, each
         * init call reads and parses its file again.
         */
        private var bearEmsData: BearEmsDataBean? = null
        private var bearMiniEmsData: BearEmsDataBean? = null

        // 对新熊模式的定义
        const val MODEL_LOW = 1// 低等模式
        const val MODEL_MIDDLE = 2// 中等模式
        const val MODEL_HIGH = 3// 快速模式

        val instance: BearDataParseUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BearDataParseUtils()
        }

        // 界面等级区间 0-5，按下标对应下方发送给设备的马达值
        val BEAR_UI_MOTOR_LEVEL_LIST = mutableListOf(
            0, 1, 2, 3, 4, 5
        )
        val BEAR_MOTOR_LEVEL_LIST = mutableListOf(
            0, 40, 50, 60, 70, 80
        )

        // 界面等级区间 0-5，按下标对应下方发送给设备的马达值
        val BEAR_MINI_UI_MOTOR_LEVEL_LIST = mutableListOf(
            0, 1, 2, 3, 4, 5
        )
        val BEAR_MINI_MOTOR_LEVEL_LIST = mutableListOf(
            0, 40, 50, 60, 70, 80
        )

        // 关闭震动马达的cmd
        val NEW_BEAR_MOTOR_OFF_CMD = byteArrayOf(0x0A, 0x01, 0x00)

        // 开启震动马达的cmd
        val NEW_BEAR_MOTOR_ON_CMD = byteArrayOf(0x0A, 0x01, 0x01)
    }

    // 获取等级数据
    fun initBearLevelData() {
        if (bearEmsData == null) {
            val codeMapStr = FileUtil.getJson(DorrefenApp.get(), "NewBearEmsLevelData.json")
            bearEmsData = GsonUtil.GsonToBean(codeMapStr, BearEmsDataBean::class.java)
        }
    }

    // 获取等级数据
    fun initBearMiniLevelData() {
        if (bearMiniEmsData == null) {
            val codeMapStr = FileUtil.getJson(DorrefenApp.get(), "NewBearMiniEmsLevelData.json")
            bearMiniEmsData = GsonUtil.GsonToBean(codeMapStr, BearEmsDataBean::class.java)
        }
    }

    fun getBearLevelDataByMode(mode: Int): MutableList<MutableList<String>>? {
        initBearLevelData()
        // The return inside the loop leaves the whole method with the first matching entry's
        // levelData; the trailing null is the result only when no entry matches, and a missing
        // bean or initialData list also gives null.
        return bearEmsData?.initialData?.let {
            for (data in it) {
                if (data != null && data.mode == mode) {
                    return data.levelData
                }
            }
            null
        }
    }

    /**
     * Same lookup as getBearLevelDataByMode, run against the mini table.
     */
    fun getBearMiniLevelDataByMode(mode: Int): MutableList<MutableList<String>>? {
        initBearMiniLevelData()
        return bearMiniEmsData?.initialData?.let {
            for (data in it) {
                if (data != null && data.mode == mode) {
                    return data.levelData
                }
            }
            null
        }
    }

    fun getBearEmsDataBean(): BearEmsDataBean? {
        if (bearEmsData == null) {
            initBearLevelData()
        }
        return bearEmsData
    }

    fun getBearMiniEmsDataBean(): BearEmsDataBean? {
        if (bearMiniEmsData == null) {
            initBearMiniLevelData()
        }
        return bearMiniEmsData
    }

    /**
     * Maps a UI level to a motor value by position: level 3 is found at index 3 and gives 60,
     * while an unknown level such as 9 gives index -1, is clamped to 0 and returns 0. The upper
     * clamp matters only if the UI list grows longer than the motor list.
     */
    fun getNewBearMotorLevelDataByLevel(level: Int): Int {
        var index = BEAR_UI_MOTOR_LEVEL_LIST.indexOf(level)
        if (index < 0) index = 0
        if (index > BEAR_MOTOR_LEVEL_LIST.size - 1) index = BEAR_MOTOR_LEVEL_LIST.size - 1
        return BEAR_MOTOR_LEVEL_LIST[index]
    }

    fun getNewBearMiniMotorLevelDataByLevel(level: Int): Int {
        var index = BEAR_MINI_UI_MOTOR_LEVEL_LIST.indexOf(level)
        if (index < 0) index = 0
        if (index > BEAR_MINI_MOTOR_LEVEL_LIST.size - 1) index =
            BEAR_MINI_MOTOR_LEVEL_LIST.size - 1
        return BEAR_MINI_MOTOR_LEVEL_LIST[index]
    }

    /**
     * The key is the fixed prefix followed directly by mac, so a mode saved for one device is not
     * read back for another.
     */
    fun saveBearEmsMode(saveModeIndex : Int, mac : String) {
        SPrefUtil.putInt("sp_new_bear_ems_mode$mac", saveModeIndex)
    }

    /**
     * Returns -1 when nothing has been saved for this mac.
     */
    fun getBearEmsMode(mac : String) : Int {
        return SPrefUtil.getInt("sp_new_bear_ems_mode$mac", -1)
    }

    fun saveBearMotorLevel(level : Int, mac : String) {
        SPrefUtil.putInt("sp_t_sonic_level$mac", level)
    }

    /**
     * Defaults to level 1 when nothing has been saved; its key prefix differs from the EMS mode
     * key, so the two values never overwrite each other.
     */
    fun getBearMotorLevel(mac : String) : Int {
        return SPrefUtil.getInt("sp_t_sonic_level$mac", 1)
    }


}
