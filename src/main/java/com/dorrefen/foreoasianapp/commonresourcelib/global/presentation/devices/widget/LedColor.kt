package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget

import com.dorrefen.common.model.common.Pattern
import java.io.Serializable

/**
 * The state of one LED colour slot as read from the device: the colour's pattern, whether it is
 * off, the index of its level and whether its near-infrared light is on.
 *
 * Some screens switch it with the Java setter name setOff(...); that is a member here as well,
 * and the JVM name of the property setter differs.
 */
data class LedColor(
    val pattern: Pattern,
    @set:JvmName("isOffValue")
    var isOff: Boolean,
    var levelIndex: Int,
    var nirOpen: Boolean
) : Serializable {
    fun setOff(isOff: Boolean) {
        this.isOff = isOff
    }
}
