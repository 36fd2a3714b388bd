package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.content.Context
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig

/**
 * Values kept in the SharedPreferences file called name (for instance a user id, so each user has
 * their own file). Without a context the library's application is used; with neither, reads give
 * default and writes are dropped. Only String, Int, Long, Float and Boolean are handled; the type
 * of default picks the getter.
 */
fun getSpValue(name: String?, context: Context? = null, key: String, default: Any): Any? {
    val prefs = (context ?: CommonLibConfig.staticApplication)
        ?.getSharedPreferences(name, Context.MODE_PRIVATE) ?: return default
    return when (default) {
        is String -> prefs.getString(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        else -> throw IllegalArgumentException("SharedPreferences Type error")
    }
}

fun putSpValue(name: String?, context: Context? = null, key: String, value: Any) {
    val editor = (context ?: CommonLibConfig.staticApplication)
        ?.getSharedPreferences(name, Context.MODE_PRIVATE)?.edit() ?: return
    when (value) {
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        is Boolean -> editor.putBoolean(key, value)
        else -> throw IllegalArgumentException("SharedPreferences Type error")
    }.apply()
}
