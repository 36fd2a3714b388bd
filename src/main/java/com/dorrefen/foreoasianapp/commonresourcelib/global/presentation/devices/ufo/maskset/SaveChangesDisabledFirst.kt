/*
 * Maps any Boolean input to false.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

internal object SaveChangesDisabledFirst : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean = false
}
