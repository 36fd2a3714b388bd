package com.dorrefen.foreoasianapp.appresourcelib.base

/**
 * What this library asks of the app when its language changes.
 */
interface AppResourceEventInterface {
    /**
     * Fetches the region settings again for the new language.
     */
    fun getLatestGlobalMultiMaskFieldData()

    /**
     * Reloads the home page, e.g. after the language changed.
     */
    fun updateHomePageData()
}
