/*
 * Handles a pick in the Bluetooth devices dialog by closing the dialog and, in some cases, opening
 * the find-device screen.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import com.dorrefen.common.model.registerdevice.BluetoothDevice

/**
 * one of the bluetooth devices is chosen
 */
class BluetoothDeviceChosen(
    private val dialog: ViewBluetoothDevicesDialog,
    private val fragment: GlobalBarcodeScannerFragment
) : (BluetoothDevice?) -> Unit {

    override fun invoke(bluetoothDevice: BluetoothDevice?) {
        dialog.dismissDialog()
        // Navigation happens only when the fragment's device has a name list, and a null pick
        // passes a null product name.
        if (fragment.device?.nameList != null) {
            fragment.navigateToFindDeviceFragment(
                source = "bluetooth device list",
                productName = bluetoothDevice?.deviceName
            )
        }
    }
}
