package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import android.content.Context
import android.content.SharedPreferences

/**
 * Settings of the global device screens that are kept on the phone: the last BEAR treatment
 * settings and whether a device is used for the first time.
 */
class SharedPreferencesManager(context: Context) {
    companion object {
        private const val SHARED_PREF_FILE_NAME = "com.dorrefen.foreoasianapp.global.preferences"
        private const val BEAR_MOTOR_STATE = "bear.motor.state"
        private const val BEAR_EMS_LEVEL = "bear.ems.level"
        private const val BEAR_FIRST_TIME_USING_DEVICE = "bear.first.time.using.device."
        private const val BEAR_SERIES_MOTOR_LEVEL = "bear.series.motor.level."
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE)

    fun saveBearMotorStateAndEMSLevel(motorState: Boolean, emsLevel: Int) {
        sharedPreferences.edit()
            .putBoolean(BEAR_MOTOR_STATE, motorState)
            .putInt(BEAR_EMS_LEVEL, emsLevel)
            .apply()
    }

    /**
     * The motor state first, then the EMS level; each falls back to its default until saved.
     */
    fun getBearMotorStateAndEMSLevel(defaultEmsLevel: Int, defaultMotorLevel: Boolean): Pair<Boolean, Int> {
        return Pair(
            sharedPreferences.getBoolean(BEAR_MOTOR_STATE, defaultMotorLevel),
            sharedPreferences.getInt(BEAR_EMS_LEVEL, defaultEmsLevel)
        )
    }

    fun saveBearIsFirstTimeUsingDevice(deviceKey: String?, isFirstTime: Boolean) {
        sharedPreferences.edit().putBoolean(BEAR_FIRST_TIME_USING_DEVICE + deviceKey, isFirstTime).apply()
    }

    /**
     * A device never saved counts as used for the first time.
     */
    fun getBearIsFirstTimeUsingDevice(deviceKey: String?): Boolean {
        return sharedPreferences.getBoolean(BEAR_FIRST_TIME_USING_DEVICE + deviceKey, true)
    }

    /**
     * True once a motor level has been saved for the device with this MAC.
     */
    fun hasBearSeriesMotorLevelKey(mac: String?): Boolean {
        return sharedPreferences.contains(BEAR_SERIES_MOTOR_LEVEL + mac)
    }
}
