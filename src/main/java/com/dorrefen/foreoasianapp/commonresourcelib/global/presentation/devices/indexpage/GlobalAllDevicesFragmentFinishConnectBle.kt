/*
 * Ends the connecting flow by clearing the dialog and loading screen before navigating.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

internal fun GlobalAllDevicesFragment.finishConnectBle() {
    dismissConnectingDialog()
    hideFullScreenLoading()
    navigateToTargetIndex()
}
