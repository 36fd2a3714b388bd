package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment

import com.dorrefen.common.model.Device

import java.io.Serializable

/**
 * Navigation arguments of the Luna treatment screens. Every field has a default, so each route
 * sets only what it needs; being Serializable lets it go in a Bundle.
 */
data class LunaNavArgs(
    val targetResourceKey: String? = null,
    val fromPush: Boolean = false,
    val treatmentId: String? = null,
    val treatmentTitleKey: String? = null,
    val functionNameKey: String? = null,
    val devicesList: MutableList<Device>? = null,
    val productType: String? = null,
    var pageId: String? = null,
    var source: String? = null,
    val softwareVersion: String? = null,
    val specialMark: String? = null,
) : Serializable {

    /**
     * The target resource value (the action data) the screen was opened with.
     */
    var targetResourceValue: String? = null
        private set

    /**
     * The page index the screen was opened with is kept as pageId.
     */
    fun setTargetIndex(targetIndex: String?) {
        pageId = targetIndex
    }

    fun setTargetResourceValue(targetResourceValue: String?) {
        this.targetResourceValue = targetResourceValue
    }
}
