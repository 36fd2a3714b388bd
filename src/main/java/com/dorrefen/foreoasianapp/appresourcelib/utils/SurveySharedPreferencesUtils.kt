package com.dorrefen.foreoasianapp.appresourcelib.utils

import android.content.Context
import android.content.SharedPreferences
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig

/**
 * The beauty quiz's own store: the last survey and the answers and page reached so far. Clearing
 * it drops a survey in progress. It opens its file through AppResourceConfig's application, so
 * before that is set reads give the default and writes are dropped.
 */
object SurveySharedPreferencesUtils {

    private const val SHARED_PREF_FILE_NAME = "com.dorrefen.foreoasianapp.appresource.survey"

    private val prefs: SharedPreferences?
        get() = AppResourceConfig.staticApplication?.getSharedPreferences(SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * The type of defaultValue picks the getter: Int, Long, Float, Boolean or String. Any other
     * type throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, defaultValue: T): T {
        val prefs = prefs ?: return defaultValue
        return when (defaultValue) {
            is Int -> prefs.getInt(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is String -> prefs.getString(key, defaultValue)
            else -> throw IllegalArgumentException("SharedPreferences type error")
        } as T
    }

    /**
     * Int, Long, Float, Boolean and String values are stored; any other type throws
     * IllegalArgumentException.
     */
    fun <T> putValue(key: String, value: T) {
        val editor = prefs?.edit() ?: return
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("SharedPreferences type error")
        }.apply()
    }

    fun clear() {
        prefs?.edit()?.clear()?.apply()
    }
}
