/*
 * Click handler for the confirm action of the fragment's auto power off time picker.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonsettings

import android.view.View

/**
 * Return the data from picker and dismiss it.
 */
internal class ConfirmPickerClickListener(
    private val fragment: LeloCommonDeviceSettingsFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // returnData runs before dismiss, and both safe calls make the click a no-op while the
        // fragment's picker is null.
        fragment.autoPowerOffTimePicker?.returnData()
        fragment.autoPowerOffTimePicker?.dismiss()
    }
}
