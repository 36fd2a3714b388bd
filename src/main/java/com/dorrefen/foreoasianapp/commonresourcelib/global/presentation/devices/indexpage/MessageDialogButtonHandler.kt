/*
 * Forwards a message dialog's button clicks, as the dialog plus button text, to the fragment's
 * onDialogButtonClick, just as DisconnectedMessageDialogHandler does.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import androidx.fragment.app.DialogFragment

internal class MessageDialogButtonHandler(
    private val fragment: GlobalAllDevicesFragment
) : (DialogFragment, String) -> Unit {
    override fun invoke(fragment1: DialogFragment, buttonText: String) {
        fragment.onDialogButtonClick(fragment1, buttonText)
    }
}
