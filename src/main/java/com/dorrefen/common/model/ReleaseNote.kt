package com.dorrefen.common.model

import java.io.Serializable

/**
 * One note of a firmware release in a language.
 */
data class ReleaseNote(
    val language: String? = null,
    val content: String? = null
) : Serializable
