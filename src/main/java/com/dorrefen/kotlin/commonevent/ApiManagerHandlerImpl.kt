package com.dorrefen.kotlin.commonevent

import com.dorrefen.network.ApiManagerConfig

class ApiManagerHandlerImpl : ApiManagerConfig.ApiManagerHandler {
    override val apiUrlProvider: ApiManagerConfig.ApiUrlProvider? = null

    override val apiUIStringProvider: ApiManagerConfig.ApiUIStringProvider? =
        object : ApiManagerConfig.ApiUIStringProvider {
            override val currentLanguageCode: String get() = getLanguageCode()
        }

    /**
     * The language code given to the API layer is always "zh"; the device locale is never read.
     */
    private fun getLanguageCode() = "zh"
}
