/*
 * Wraps a device-mode confirm callback as a function object and passes the mode, which may be
 * null, straight through.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

internal class ConfirmCallbackAdapter(private val confirmCallback: (Int?) -> Unit) :
    (Int?) -> Unit {
    override fun invoke(deviceMode: Int?) {
        confirmCallback.invoke(deviceMode)
    }
}
