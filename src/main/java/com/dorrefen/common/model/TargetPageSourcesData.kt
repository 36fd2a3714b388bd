package com.dorrefen.common.model

import java.io.Serializable

/**
 * The sources of a target page in one language.
 */
data class TargetPageSourcesData(
    val language: String? = null,
    val data: List<TargetPageSourcesItem>? = null
) : Serializable
