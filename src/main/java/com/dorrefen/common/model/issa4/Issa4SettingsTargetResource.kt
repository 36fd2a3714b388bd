package com.dorrefen.common.model.issa4

import com.dorrefen.common.model.common.Cleaning
import java.io.Serializable

/**
 * Settings of an ISSA 4: its three brushing modes.
 */
data class Issa4SettingsTargetResource(
    val deep_cleaning: Cleaning? = null,
    val sensitive_care: Cleaning? = null,
    val whitening: Cleaning? = null
) : Serializable
