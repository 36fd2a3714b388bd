package com.dorrefen.common.model

import com.dorrefen.common.model.common.SaveCommand
import java.io.Serializable

/**
 * The commands that make a device show itself (find my device).
 */
data class FindMyDeviceEntity(
    val commands: List<SaveCommand>? = null
) : Serializable
