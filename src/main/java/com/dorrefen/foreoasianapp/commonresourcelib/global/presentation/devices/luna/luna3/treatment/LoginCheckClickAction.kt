/*
 * Click handler that runs the given block on each invoke.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment

class LoginCheckClickAction(
    private val clickBlock: () -> Unit
) : () -> Unit {

    override fun invoke() = clickBlock()
}
