/*
 * Sends a serial number submitted in the where-to-find popup to the fragment's check, tagged as
 * entered from the popup.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

class SerialNumberEnteredListener(
    private val fragment: GlobalBarcodeScannerFragment
) : (String) -> Unit {

    override fun invoke(serialNumber: String) {
        fragment.checkSerialNumber(
            serialNumber,
            SnFrom.PopupEnter
        )
    }
}
