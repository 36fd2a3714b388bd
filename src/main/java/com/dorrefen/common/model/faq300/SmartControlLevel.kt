package com.dorrefen.common.model.faq300

import java.io.Serializable

/**
 * One level of a smart control.
 */
data class SmartControlLevel(
    val level: Int?,
    val show_level: String?,
    val value: String?
) : Serializable
