package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.content.Context
import android.content.SharedPreferences
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig

/**
 * The app's own key-value settings (login token, order counters, message times, flags). The file
 * is opened through the application kept by CommonLibConfig; before that is set, reads return the
 * default and writes are dropped.
 */
object SPrefUtil {

    private const val SHARED_PREF_FILE_NAME = "com.dorrefen.foreoasian.sprefutil"

    private val prefs: SharedPreferences?
        get() = CommonLibConfig.staticApplication?.getSharedPreferences(SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, default: String = ""): String = prefs?.getString(key, default) ?: default

    /**
     * A null value removes the key.
     */
    @JvmStatic
    fun putString(key: String, value: String?) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun getInt(key: String, default: Int): Int = prefs?.getInt(key, default) ?: default

    @JvmStatic
    fun putInt(key: String, value: Int) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    @JvmStatic
    fun getLong(key: String, default: Long): Long = prefs?.getLong(key, default) ?: default

    @JvmStatic
    fun putLong(key: String, value: Long) {
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = prefs?.getBoolean(key, default) ?: default

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    /**
     * Stores the list as JSON under key.
     */
    @JvmStatic
    fun <T> setDataList(key: String, list: List<T>?) {
        putString(key, GsonUtil.toJsonString(list))
    }

    /**
     * The list stored with setDataList, read back as beans of clazz; empty when nothing is stored.
     */
    @JvmStatic
    fun <T> jsonToBeanList(key: String, clazz: Class<T>): List<T> = GsonUtil.jsonToList(getString(key), clazz)
}
