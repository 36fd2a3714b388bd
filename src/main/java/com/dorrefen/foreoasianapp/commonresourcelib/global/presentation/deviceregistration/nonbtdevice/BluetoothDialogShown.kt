/*
 * Runs when the Bluetooth devices dialog appears: it attaches the item-click handler that closes
 * the dialog, then pauses continuous scanning until the dismiss callback resumes it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

/**
 * dialog is displayed
 */
class BluetoothDialogShown(
    private val fragment: GlobalBarcodeScannerFragment
) : (ViewBluetoothDevicesDialog) -> Unit {

    override fun invoke(viewBluetoothDevicesDialog: ViewBluetoothDevicesDialog) {
        viewBluetoothDevicesDialog.onItemClickListener = (
            BluetoothDeviceChosen(viewBluetoothDevicesDialog, fragment)
        )
        fragment.remoteView?.pauseContinuouslyScan()
    }
}
