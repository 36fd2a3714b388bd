/*
 * Runs when the Bluetooth devices dialog closes, resuming continuous barcode scanning if the
 * fragment's scan view exists.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

/**
 * dialog is dismissed
 */
class BluetoothDialogDismissed(private val fragment: GlobalBarcodeScannerFragment) : () -> Unit {

    override fun invoke() {
        fragment.remoteView?.resumeContinuouslyScan()
    }
}
