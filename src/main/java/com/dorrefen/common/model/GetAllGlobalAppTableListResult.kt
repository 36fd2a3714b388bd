package com.dorrefen.common.model

/**
 * Reply of the app-tab request: the tabs of the app's bottom navigation, kept as the server sends
 * them.
 */
data class GetAllGlobalAppTableListResult(
    val success: Boolean? = null,
    val data: List<Any>? = null
)
