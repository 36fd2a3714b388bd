/*
 * Immutable holder of two integer thresholds and a rate value.
 */
package com.dorrefen.common.model

data class PeachCalibrationBean(val maxTouchThreshold: Int, val minRemovedThreshold: Int, val rate: Int)
