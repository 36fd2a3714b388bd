package com.dorrefen.network

/**
 * Base URLs of the admin backend. Requests made through [ApiManager] go to another host when
 * [ApiManagerConfig.ApiUrlProvider.replaceHostMap] maps this one there.
 */
object DomainConfig {

    const val API_ADMIN_DOMAIN = "https://api-admin.example/"

    const val APP_ADMIN_DOMAIN = "https://app-admin.example/"

    /**
     * Base URL of the admin API (firmware, product registration, logs, masks).
     */
    fun getApiAdminDomain(): String = ApiManager.replaceHost(API_ADMIN_DOMAIN)

    /**
     * Base URL of the admin web pages (payment pages shown in a WebView).
     */
    fun getAppAdminDomain(): String = ApiManager.replaceHost(APP_ADMIN_DOMAIN)
}
