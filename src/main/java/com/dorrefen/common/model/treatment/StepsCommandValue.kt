package com.dorrefen.common.model.treatment

import com.dorrefen.common.model.Execute

/**
 * The values of one treatment step the user changed, kept per user and device.
 */
data class StepsCommandValue(
    val motorExecute: Execute? = null,
    val emsRedLEDExecute: Execute? = null,
    val rfExecute: Execute? = null,
    val faq500LedExecute: Execute? = null,
    val fullSpectrumPulsedLightExecute: Execute? = null
)
