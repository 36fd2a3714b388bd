package com.dorrefen.network

/**
 * Base URLs of the admin backend. Requests made through [ApiManager] go to another host when
 * [ApiManagerConfig.ApiUrlProvider.replaceHostMap] maps this one there.
 */
object DomainConfig {

    const val API_ADMIN_DOMAIN = "https://api-admin.example/"

    const val APP_ADMIN_DOMAIN = "https://app-admin.example/"

    // Placeholder hosts: the code names no base URL for the app resource API and its 3.7 web API.
    const val API_HOST_DOMAIN = "https://api-host.example/"

    const val API_VUE_3D7_DOMAIN = "https://api-host.example/api-vue/v3.7/"

    /**
     * Base URL of the admin API (firmware, product registration, logs, masks).
     */
    fun getApiAdminDomain(): String = ApiManager.replaceHost(API_ADMIN_DOMAIN)

    /**
     * Base URL of the app resource API (currency list, user and shop API).
     */
    fun getApiHostDomain(): String = ApiManager.replaceHost(API_HOST_DOMAIN)

    /**
     * Base URL of the 3.7 web API (chat configuration).
     */
    fun getApiVue3D7Domain(): String = ApiManager.replaceHost(API_VUE_3D7_DOMAIN)

    /**
     * Base URL of the admin web pages (payment pages shown in a WebView).
     */
    fun getAppAdminDomain(): String = ApiManager.replaceHost(APP_ADMIN_DOMAIN)
}
