package com.dorrefen.common.model

import java.io.Serializable

/**
 * Tip shown with a treatment step.
 */
data class StepsTips(
    val stepsTipsTitle: String? = null,
    val stepsTipsIcon: String? = null,
    val stepsTipsDesc: String? = null
) : Serializable
