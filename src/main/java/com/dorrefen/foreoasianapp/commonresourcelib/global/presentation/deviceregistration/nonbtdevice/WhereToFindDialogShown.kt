/*
 * Runs when the where-to-find serial number dialog appears. The fragment keeps the dialog until
 * the dismiss callback clears it, submitted input goes to the serial number check, and scanning
 * pauses.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

/**
 * dialog is displayed
 */
class WhereToFindDialogShown(
    private val fragment: GlobalBarcodeScannerFragment
) : (WhereToFindSerialNumberDialog) -> Unit {

    override fun invoke(whereToFindSerialNumberDialog: WhereToFindSerialNumberDialog) {
        fragment.whereToFindSerialNumberDialog = whereToFindSerialNumberDialog
        whereToFindSerialNumberDialog.onInputSubmitClickListener = (
            SerialNumberEnteredListener(fragment)
        )
        fragment.remoteView?.pauseContinuouslyScan()
    }
}
