package com.dorrefen.common.model

import java.io.Serializable

/**
 * Reply of the subscription-list request: one entry per device serial number.
 */
data class GetRecurlyListEntity(
    val success: Boolean = false,
    val data: List<GetRecurlyListEntityData>? = null
) : Serializable
