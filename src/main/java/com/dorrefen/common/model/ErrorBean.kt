package com.dorrefen.common.model

/**
 * An error reply: its errors with their titles and statuses.
 */
data class ErrorBean(
    val errors: List<Item>? = null
) {
    data class Item(
        val title: String? = null,
        val status: String? = null
    )
}
