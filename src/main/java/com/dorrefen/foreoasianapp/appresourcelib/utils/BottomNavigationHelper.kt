package com.dorrefen.foreoasianapp.appresourcelib.utils

import android.content.Context
import com.dorrefen.common.utils.GsonUtil

/**
 * Keeps the bottom navigation tabs fetched from the backend, as JSON, so they are there at the
 * next start.
 */
class BottomNavigationHelper(context: Context) {
    companion object {
        private const val SHARED_PREF_FILE_NAME = "com.dorrefen.foreoasianapp.appresource.bottomnavigation"
        private const val TAB_INFOS_KEY = "tab_infos"
    }

    private val sharedPreferences =
        context.getSharedPreferences(SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Replaces the saved tabs with these.
     */
    fun saveTabInfos(tabInfos: List<Any>) {
        sharedPreferences.edit().putString(TAB_INFOS_KEY, GsonUtil.toJsonString(tabInfos)).apply()
    }
}
