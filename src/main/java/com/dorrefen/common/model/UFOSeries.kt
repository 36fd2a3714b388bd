package com.dorrefen.common.model

/**
 * The setting metadata of a UFO logged with its usage: the masks stored on the device.
 */
data class UFOSeries(
    val masks: List<Mask>
)

/**
 * A mask stored on the device, by key and slot.
 */
data class Mask(
    val key: String?,
    val slot: Int
)
