package com.dorrefen.common.model

/**
 * A pattern as the pattern pick dialog shows it.
 */
data class PatternDialogBean(
    val id: Int?,
    val title: String?,
    val desc: String?,
    val icon: String?
)
