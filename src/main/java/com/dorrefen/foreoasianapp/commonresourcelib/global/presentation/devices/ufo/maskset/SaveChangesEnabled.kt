/*
 * Maps any Boolean input to true.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

internal object SaveChangesEnabled : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean = true
}
