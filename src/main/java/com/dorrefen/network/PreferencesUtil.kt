package com.dorrefen.network

import android.content.Context
import android.content.SharedPreferences

/**
 * Settings of the shared libraries kept in their own SharedPreferences file.
 */
object PreferencesUtil {

    private const val PREFERENCES_NAME = "dorrefen_network_preferences"

    private var preferences: SharedPreferences? = null

    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    fun getString(key: String, defaultValue: String = ""): String =
        preferences?.getString(key, defaultValue) ?: defaultValue

    fun saveString(key: String, value: String?) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun getInt(key: String, defaultValue: Int = 0): Int =
        preferences?.getInt(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        preferences?.getBoolean(key, defaultValue) ?: defaultValue

    /**
     * Stores a String, Int, Long, Float or Boolean under the key; any other type throws
     * IllegalArgumentException. Dropped before init.
     */
    fun saveValue(key: String, value: Any) {
        val editor = preferences?.edit() ?: return
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalArgumentException("SharedPreferences type error")
        }.apply()
    }
}
