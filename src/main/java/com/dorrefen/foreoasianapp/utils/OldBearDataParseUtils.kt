/*
 * Converts UI gear levels 1–5 into hardware levels for two device variants, and loads per-mode
 * gear tables from bundled JSON assets. The parsed beans live in companion fields, so every
 * instance shares them and each file is parsed at most once while its result is non-null. The
 * getters and the mode lookups each call the matching init method first, so callers need no set-up
 * step.
 */
package com.dorrefen.foreoasianapp.utils

import com.dorrefen.foreoasianapp.app.DorrefenApp
import com.dorrefen.foreoasianapp.bean.BearMiniPreferenceReturnBean
import com.dorrefen.foreoasianapp.bean.BearPreferenceReturnBean
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil

class OldBearDataParseUtils {
    companion object {
        /**
         * The constructor is public, so this shared instance is a convenience and not the only
         * possible object. All state sits in the companion anyway.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { OldBearDataParseUtils() }
        private var bearEmsData: BearPreferenceReturnBean.ReturnDataBean.BearPreferenceBean.BearPreferenceDtoBean? =
            null
        private var bearMiniEmsData: BearMiniPreferenceReturnBean.ReturnDataBean.BearMiniPreferenceBean.BearMiniPreferenceDtoBean? =
            null
        /**
         * This list pairs with the next one by index: the UI level at index i maps to the hardware
         * level at the same index.
         */
        val OLD_BEAR_UI_MOTOR_LEVEL_LIST: List<Int> = mutableListOf<Int>(1, 2, 3, 4, 5)// 小雪熊给界面的档位
        val OLD_BEAR_MOTOR_LEVEL_LIST: List<Int> =
            mutableListOf<Int>(30, 40, 50, 60, 70)// 小雪熊给硬件的档位
        val OLD_BEAR_MINI_UI_MOTOR_LEVEL_LIST: List<Int> =
            mutableListOf<Int>(1, 2, 3, 4, 5)// 迷你小雪熊给界面的档位

        val OLD_BEAR_MINI_MOTOR_LEVEL_LIST: List<Int> =
            mutableListOf<Int>(30, 40, 50, 60, 70)// 迷你小雪熊给硬件的档位

    }

    fun initBearLevelData() {
        // The read and parse run only while the field is null. If parsing leaves it null, the next
        // call reads the file again.
        if (null == bearEmsData) {
            val json =
                FileUtil.getJson(DorrefenApp.get(), "BearEmsLevelData.json") //Bear数据json
            bearEmsData = GsonUtil.GsonToBean(
                json,
                BearPreferenceReturnBean.ReturnDataBean.BearPreferenceBean.BearPreferenceDtoBean::class.java
            )
        }
    }

    fun initBearMiniLevelData() {
        if (null == bearMiniEmsData) {
            val json =
                FileUtil.getJson(DorrefenApp.get(), "BearMiniEmsLevelData.json") //Bear Mini数据json
            bearMiniEmsData = GsonUtil.GsonToBean(
                json,
                BearMiniPreferenceReturnBean.ReturnDataBean.BearMiniPreferenceBean.BearMiniPreferenceDtoBean::class.java
            )
        }
    }

    /**
     * 通过ui档位获取硬件档位
     * @param preLevel :Ui档位
     * @return: 硬件档位
     */
    fun getOldBearMotorLevelDataByLevel(preLevel: Int): Int {
        // indexOf finds the UI level's position, and out-of-range results are clamped. For
        // example, 3 gives index 2 and returns 50, while 9 gives -1, is clamped to 0, and returns
        // 30.
        var preIndex =OLD_BEAR_UI_MOTOR_LEVEL_LIST.indexOf(preLevel)
        preIndex = if (preIndex < 0) 0 else if (preIndex > OLD_BEAR_MOTOR_LEVEL_LIST.size - 1) OLD_BEAR_MOTOR_LEVEL_LIST.size - 1 else preIndex
        return OLD_BEAR_MOTOR_LEVEL_LIST[preIndex]
    }

    /**
     * 通过ui档位获取硬件档位
     * @param preLevel :Ui档位
     * @return: 硬件档位
     */
    fun getOldBearMiniMotorLevelDataByLevel(preLevel: Int): Int {
        // Works the same way as the standard variant with the mini lists. These lists currently
        // hold the same values, so both variants give the same results.
        var preIndex =OLD_BEAR_MINI_UI_MOTOR_LEVEL_LIST.indexOf(preLevel)
        preIndex = if (preIndex < 0) 0 else if (preIndex > OLD_BEAR_MINI_MOTOR_LEVEL_LIST.size - 1) OLD_BEAR_MINI_MOTOR_LEVEL_LIST.size - 1 else preIndex
        return OLD_BEAR_MINI_MOTOR_LEVEL_LIST[preIndex]
    }

    fun getBearEmsDataBean(): BearPreferenceReturnBean.ReturnDataBean.BearPreferenceBean.BearPreferenceDtoBean? {
        if (null == bearEmsData) initBearLevelData()
        return bearEmsData
    }

    fun getBearMiniEmsDataBean(): BearMiniPreferenceReturnBean.ReturnDataBean.BearMiniPreferenceBean.BearMiniPreferenceDtoBean? {
        if (null == bearMiniEmsData) initBearMiniLevelData()
        return bearMiniEmsData
    }

    /**
     * Returns the gearValue list of the first entry whose modeValue, converted to Int, equals
     * mode. It returns null when the data or initialData is missing or when no entry matches.
     */
    fun getBearLevelDataByMode(mode: Int): List<String>? {
        initBearLevelData()
        if (bearEmsData?.initialData != null) {
            for (bean in bearEmsData!!.initialData) {
                if (bean.modeValue.toInt() == mode) {
                    return bean.gearValue
                }
            }
        }
        return null
    }

    /**
     * Does the same lookup over the mini data, with the same null results for missing data or an
     * unmatched mode.
     */
    fun getBearMiniLevelDataByMode(mode: Int): List<String>? {
        initBearMiniLevelData()
        if (bearMiniEmsData?.initialData != null) {
            for (bean in bearMiniEmsData!!.initialData) {
                if (bean.modeValue.toInt() == mode) {
                    return bean.gearValue
                }
            }
        }
        return null
    }
}
