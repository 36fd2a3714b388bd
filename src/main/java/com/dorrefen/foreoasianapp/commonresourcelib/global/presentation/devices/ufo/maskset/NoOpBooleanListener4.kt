/*
 * Boolean callback object whose invoke discards the value and does nothing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

object NoOpBooleanListener4 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // no-op
    }
}
