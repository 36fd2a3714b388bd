/*
 * Suspends while the view model builds the Bluetooth device list for the fragment's brand and
 * group. It then shows the list in a dialog whose show and dismiss callbacks pause and resume
 * scanning.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

/**
 * loads the bluetooth devices and shows them in a dialog
 */
internal suspend fun showBluetoothDevicesDialog(
    fragment: GlobalBarcodeScannerFragment
) {
    val viewBluetoothDevicesList = fragment.mViewModelGlobal.getViewBluetoothDevicesList(
        fragment.context,
        fragment.registerInfo?.brandName,
        fragment.registerInfo?.groupName
    )

    ViewBluetoothDevicesDialog(
        viewBluetoothDevicesList,
        BluetoothDialogShown(fragment),
        BluetoothDialogDismissed(fragment)
    ).showDialog(fragment.childFragmentManager)
}
