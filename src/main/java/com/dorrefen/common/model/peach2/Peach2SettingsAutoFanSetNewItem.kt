package com.dorrefen.common.model.peach2

import java.io.Serializable

/**
 * Fan settings of a PEACH 2 for the firmware versions in fwVersion.
 */
data class Peach2SettingsAutoFanSetNewItem(
    val fwVersion: List<String>? = null,
    val fanEnable: Int? = null,
    val data: List<Any?>? = null
) : Serializable
