package com.dorrefen.common.model

/**
 * One LED colour of an FAQ usage log and whether the device has it switched off.
 */
data class Dot(
    var disabled: Boolean,
    val color: String
)
