package com.dorrefen.common.model

/**
 * Settings of a BEAR written into a usage log.
 */
data class BearSeries(
    val mode: Any?
)
