/*
 * Runs when the where-to-find dialog closes: it clears the fragment's reference to the dialog,
 * then resumes continuous scanning.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

/**
 * dialog is dismissed
 */
class WhereToFindDialogDismissed(private val fragment: GlobalBarcodeScannerFragment) : () -> Unit {

    override fun invoke() {
        fragment.whereToFindSerialNumberDialog = null
        fragment.remoteView?.resumeContinuouslyScan()
    }
}
