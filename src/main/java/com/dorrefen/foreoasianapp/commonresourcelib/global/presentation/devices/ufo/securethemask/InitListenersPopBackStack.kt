/*
 * Returns to the previous screen by calling popBackStack on the given fragment when invoked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.securethemask

class InitListenersPopBackStack(private val fragment: GlobalSecureTheMaskFragment) : Function0<Unit> {
    override fun invoke() { fragment.popBackStack() }
}
