/*
 * A no-argument function object that runs the stored clickBlock each time it is invoked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

private class LoginCheckClickAction(private val clickBlock: () -> Unit) : () -> Unit {
    override fun invoke() {
        clickBlock()
    }
}
