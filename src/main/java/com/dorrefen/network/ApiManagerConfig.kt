/*
 * Holds a process-wide handler that supplies the UI string and URL providers. setApiManagerHandler
 * must run before either provider is first read, or the lateinit handle throws. Because each
 * provider is lazy, its first value stays cached even if a new handler is set later.
 */
package com.dorrefen.network

object ApiManagerConfig {
    lateinit var handle: ApiManagerHandler

    val uiStringProvider: ApiUIStringProvider? by lazy { handle.apiUIStringProvider }

    val urlProvider: ApiUrlProvider? by lazy { handle.apiUrlProvider }

    fun setApiManagerHandler(handle: ApiManagerHandler) {
        this.handle = handle
    }

    interface ApiManagerHandler {
        val apiUIStringProvider: ApiUIStringProvider?
        val apiUrlProvider: ApiUrlProvider?
    }

    interface ApiUIStringProvider {
        val currentLanguageCode: String
    }

    interface ApiUrlProvider {

        fun replaceHostMap(): Map<String, String>

        fun excludePathList(): List<String>

        fun replaceBasicAuth(url: String): String
    }
}
