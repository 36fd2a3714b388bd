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
}
