package com.dorrefen.foreoasianapp.appresourcelib.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * String settings of this library kept on the phone, such as the splash page picked for the next
 * start.
 */
class SharedPreferencesManager(context: Context) {
    companion object {
        private const val SHARED_PREF_FILE_NAME = "com.dorrefen.foreoasianapp.appresource.preferences"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE)

    fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * Null when nothing was stored under the key.
     */
    fun getString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }
}
