package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

/**
 * after an invalid serial number, clears a scanned barcode and resumes scanning
 */
class InvalidSerialNumberAction(
    private val snFrom: SnFrom,
    private val fragment: GlobalBarcodeScannerFragment
) : () -> Unit {

    override fun invoke() {
        // Popup-entered numbers leave the barcode value untouched; scanning resumes in either
        // case.
        if (snFrom == SnFrom.Scan) {
            //reset the scanned barcode
            fragment.mViewModelGlobal.barcode.postValue(null)
        }
        fragment.remoteView?.resumeContinuouslyScan()
    }
}
