/*
 * Callback that posts null to the view model's connect-devices navigation event; LiveData delivers
 * posted values later on the main thread.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

private class GlobalAllDevicesFragmentNavigateConnectDevices(private val fragment: GlobalAllDevicesFragment) : () -> Unit {
    override fun invoke() {
        fragment.mViewModelGlobal.navigateConnectDevicesEvent.postValue(null)
    }
}
