/*
 * Function object that passes a dialog and the given name string, unchanged, on to the fragment's
 * onDialog1ButtonClick.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import androidx.fragment.app.DialogFragment

internal class ErrorDialog1ButtonHandler(
    private val fragment: GlobalAllDevicesFragment
) : (DialogFragment, String) -> Unit {
    override fun invoke(fragment1: DialogFragment, name: String) {
        fragment.onDialog1ButtonClick(fragment1, name)
    }
}
