/*
 * Callback that navigates from the devices screen to the connection devices screen through the
 * fragment's action.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

internal class GlobalAllDevicesFragmentObserveConnectBleToConnection(private val fragment: GlobalAllDevicesFragment) : () -> Unit {
    override fun invoke() {
        fragment.actionDevicesFragmentToConnectionDevicesFragment()
    }
}
