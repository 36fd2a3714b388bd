package com.dorrefen.kotlin.commonevent

import com.dorrefen.network.ApiManagerConfig

class ApiManagerHandlerImpl : ApiManagerConfig.ApiManagerHandler {
    override fun getApiUrlProvider() = null

    override fun getApiUIStringProvider(): ApiManagerConfig.ApiUIStringProvider? =
        object : ApiManagerConfig.ApiUIStringProvider {
            override fun getCurrentLanguageCode(): String = getLanguageCode()
        }

    /**
     * The language code given to the API layer is always "zh"; the device locale is never read.
     */
    private fun getLanguageCode() = "zh"
}
