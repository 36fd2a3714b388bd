/*
 * A singleton no-argument callback whose invoke does nothing when called.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message

object AskToReturnDialogCallback : () -> Unit {
    override fun invoke() {
    }
}
