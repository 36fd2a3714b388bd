package com.dorrefen.kotlin.commonevent

import com.dorrefen.foreoasianapp.base.httpreq.OkHttpConfigurer
import com.dorrefen.network.ApiManagerConfig
import com.dorrefen.network.DomainConfig

class ApiManagerHandlerImpl : ApiManagerConfig.ApiManagerHandler {
    /**
     * While the app.backend.url setting is set (see OkHttpConfigurer), the admin hosts of
     * DomainConfig go to that backend, each path kept; unset, every url stays as it is.
     */
    override val apiUrlProvider: ApiManagerConfig.ApiUrlProvider? =
        object : ApiManagerConfig.ApiUrlProvider {
            override fun replaceHostMap(): Map<String, String> {
                val backend = OkHttpConfigurer.backendUrl()?.trimEnd('/')?.plus("/") ?: return emptyMap()
                return mapOf(DomainConfig.API_ADMIN_DOMAIN to backend, DomainConfig.APP_ADMIN_DOMAIN to backend)
            }

            override fun excludePathList(): List<String> = emptyList()

            override fun replaceBasicAuth(url: String): String = url
        }

    override val apiUIStringProvider: ApiManagerConfig.ApiUIStringProvider? =
        object : ApiManagerConfig.ApiUIStringProvider {
            override val currentLanguageCode: String get() = getLanguageCode()
        }

    /**
     * The language code given to the API layer is always "zh"; the device locale is never read.
     */
    private fun getLanguageCode() = "zh"
}
