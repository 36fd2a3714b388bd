package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * Process-wide store of the shared library's settings and sync times, kept apart from
 * DevicePreferencesUtil's file. init must run first; until then reads return the default and
 * writes are dropped without error.
 */
object CommonPreferencesUtil {

    private const val SHARED_PREF_FILE_NAME = "com.dorrefen.foreoasian.commonpreferences"

    private var prefs: SharedPreferences? = null

    fun init(application: Application) {
        prefs = application.getSharedPreferences(
            SHARED_PREF_FILE_NAME,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Only Int, String, Long, Float and Boolean defaults are accepted; any other type throws
     * IllegalArgumentException. The type of default picks the getter, so it must match what is
     * stored under key or SharedPreferences throws ClassCastException.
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

    fun getBoolean(key: String, default: Boolean = false): Boolean = (getValue(key, default) as Boolean?) ?: default

    /**
     * apply() writes to disk asynchronously. Only Long, Int, String, Float and Boolean values are
     * accepted.
     */
    fun saveValue(key: String, value: Any) {
        val editor = prefs?.edit()
        when (value) {
            is Long -> editor?.putLong(key, value)
            is Int -> editor?.putInt(key, value)
            is String -> editor?.putString(key, value)
            is Float -> editor?.putFloat(key, value)
            is Boolean -> editor?.putBoolean(key, value)
            else -> throw IllegalArgumentException("SharedPreferences Type error")
        }?.apply()
    }

    fun clear() {
        prefs?.edit()?.clear()?.apply()
    }

    fun remove(key: String) {
        prefs?.edit()?.remove(key)?.apply()
    }
}
