package com.dorrefen.common.model

/**
 * One LED colour of an FAQ usage log and whether it was used.
 */
data class Dot(
    val selected: Boolean,
    val color: String
)
