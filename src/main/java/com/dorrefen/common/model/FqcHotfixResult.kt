package com.dorrefen.common.model

/**
 * Reply of the factory-check verification: data tells whether the device passed.
 */
data class FqcHotfixResult(
    val success: Boolean = false,
    val data: Boolean = false
)
