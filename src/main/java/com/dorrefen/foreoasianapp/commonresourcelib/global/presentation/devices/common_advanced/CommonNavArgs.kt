package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

import com.dorrefen.common.model.Device

import java.io.Serializable

/**
 * Navigation arguments of the common advanced (treatment list) screens. targetIndex is the page
 * index of the function opened; specialMark the flag of a treatment to open at once. Every field
 * has a default, so each route sets only what it needs.
 */
data class CommonNavArgs(
    val targetIndex: String? = null,
    val fromPush: Boolean = false,
    val treatmentTitleKey: String? = null,
    val functionNameKey: String? = null,
    val devicesList: MutableList<Device>? = null,
    val productType: String? = null,
    val specialMark: String? = null,
    var source: String? = null,
    var isPremiumMode: Boolean = false,
) : Serializable
