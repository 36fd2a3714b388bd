/*
 * Sets the fragment's found flag, then renders the connection state captured at construction, in
 * that order.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState

internal class MarkFoundAndRender(private val fragment: FindMyDeviceFragment, private val state: ConnectionViewState) : Function0<Unit> {
    override fun invoke() {
        fragment.isFound = true
        fragment.render(state)
    }
}
