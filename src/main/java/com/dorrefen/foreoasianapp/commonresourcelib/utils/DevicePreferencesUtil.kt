/*
 * Stores and reads device-level settings in one private SharedPreferences file that init must open
 * first; until then every read returns the given default, every write is skipped and the write
 * methods return null. Typed getters all go through getValue, which picks the platform getter from
 * the runtime type of the default. Writes go through saveValue (asynchronous apply) or commitValue
 * (synchronous commit with its result), and string lists are kept as one JSON string.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.dorrefen.common.utils.GsonUtil

object DevicePreferencesUtil {

    private const val SHARED_PREF_FILE_NAME = "com.dorrefen.foreoasian.devicepreferences"

    private var prefs: SharedPreferences? = null

    fun init(application: Application) {
        prefs = application.getSharedPreferences(
            SHARED_PREF_FILE_NAME,
            Context.MODE_PRIVATE
        )
    }

    /**
     * The default fixes the type: getValue("k", 5) calls getInt, so a key stored as another type
     * makes the platform getter throw ClassCastException, and a default of any other type, such as
     * Double, throws IllegalArgumentException. The trailing elvis returns the default when prefs
     * is still null.
     */
    fun getValue(key: String, default: Any): Any {
        return when (default) {
            is Int -> prefs?.getInt(key, default)
            is String -> prefs?.getString(key, default)
            is Long -> prefs?.getLong(key, default)
            is Float -> prefs?.getFloat(key, default)
            is Boolean -> prefs?.getBoolean(key, default)
            else -> throw IllegalArgumentException("SharedPreferences Type error")
        } ?: default
    }

    fun getString(key: String, default: String = ""): String = (getValue(key, default) as String?) ?: default

    fun getInt(key: String, default: Int = 0): Int = (getValue(key, default) as Int?) ?: default

    fun getLong(key: String, default: Long = 0): Long = (getValue(key, default) as Long?) ?: default

    fun getBoolean(key: String, default: Boolean = false): Boolean = (getValue(key, default) as Boolean?) ?: default

    fun getFloat(key: String, default: Float = 0F): Float = (getValue(key, default) as Float?) ?: default

    /**
     * A null or empty list is ignored, so it does not clear a list saved earlier; a non-empty one
     * overwrites it with a blocking commit.
     */
    fun putDataList(listTag: String?, datalist: List<String>?) {
        if (datalist != null && datalist.size > 0) {
            val strJson: String = GsonUtil.toJsonString(datalist)
            prefs?.edit()?.putString(listTag, strJson)?.commit()
        }
    }

    fun getDataList(tag: String?): List<String>? {
        // Returns null both before init and when the tag was never saved.
        val strJson: String = prefs?.getString(tag, null) ?: return null
        return GsonUtil.jsonToList(strJson, String::class.java)
    }

    fun saveValue(key: String, value: Any): Unit? {
        val editor = prefs?.edit()
        return when (value) {
            is Long -> editor?.putLong(key, value)
            is Int -> editor?.putInt(key, value)
            is String -> editor?.putString(key, value)
            is Float -> editor?.putFloat(key, value)
            is Boolean -> editor?.putBoolean(key, value)
            else -> throw IllegalArgumentException("SharedPreferences 类型错误")
        }?.apply()
    }

    /**
     * Returns commit's success flag, or null before init.
     */
    fun commitValue(key: String, value: Any): Boolean? {
        val editor = prefs?.edit()
        return when (value) {
            is Long -> editor?.putLong(key, value)
            is Int -> editor?.putInt(key, value)
            is String -> editor?.putString(key, value)
            is Float -> editor?.putFloat(key, value)
            is Boolean -> editor?.putBoolean(key, value)
            else -> throw IllegalArgumentException("SharedPreferences 类型错误")
        }?.commit()
    }

    fun clear() {
        prefs?.edit()?.clear()?.apply()
    }

    fun remove(key: String) {
        prefs?.edit()?.remove(key)?.apply()
    }
}
