package com.dorrefen.common.model

/**
 * Whether the AI chat is enabled, and for which brand.
 */
data class AIChatConfig(
    val data: Data? = null
) {
    data class Data(
        val attributes: Attributes? = null
    )

    data class Attributes(
        val enabled_chat: String? = null
    )
}
