package com.dorrefen.common.model.issa4

import com.dorrefen.common.model.common.Cleaning
import com.dorrefen.common.model.common.ResetCommand
import java.io.Serializable

/**
 * Settings of an ISSA 4: its three brushing modes and the commands that reset them, for the
 * firmware versions in fwVersion.
 */
data class Issa4SettingsTargetResource(
    val fwVersion: List<String>? = null,
    val deep_cleaning: Cleaning? = null,
    val sensitive_care: Cleaning? = null,
    val whitening: Cleaning? = null,
    val reset: List<ResetCommand>? = null
) : Serializable
