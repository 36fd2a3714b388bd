package com.dorrefen.common.model

/**
 * Settings of a LELO toy written into a usage log.
 */
data class LELOSeries(
    val modesAvailable: Any? = null,
    val powerLevel: Any? = null,
    val useTime: Any? = null
)
