/*
 * Click handler that closes the fragment's auto power off time picker.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonsettings

import android.view.View

/**
 * Dismiss the time picker dialog.
 */
internal class DismissPickerClickListener(
    private val fragment: LeloCommonDeviceSettingsFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Nothing happens while the picker reference is null.
        fragment.autoPowerOffTimePicker?.dismiss()
    }
}
