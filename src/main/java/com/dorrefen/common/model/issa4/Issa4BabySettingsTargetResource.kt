package com.dorrefen.common.model.issa4

import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Motor
import com.dorrefen.common.model.common.ResetCommand
import java.io.Serializable

/**
 * Settings of an ISSA baby toothbrush: T-Sonic and brushing time, and the commands that reset
 * them, for the firmware versions in fwVersion.
 */
data class Issa4BabySettingsTargetResource(
    val fwVersion: List<String>? = null,
    val setting_desc: String? = null,
    val motor: Motor? = null,
    val duration: Duration? = null,
    val reset: List<ResetCommand>? = null
) : Serializable
