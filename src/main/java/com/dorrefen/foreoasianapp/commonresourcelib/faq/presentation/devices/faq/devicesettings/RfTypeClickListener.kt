/*
 * Click handler that ignores the clicked view; while not unlocked it re-checks rb_rf_type_1 and
 * stores showProModeDialog's result in the fragment's proModeDialog, and otherwise does nothing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings

import android.view.View
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.radioButton.FaqLockRadioButton

internal class RfTypeClickListener(
    private val isUnLock: Boolean,
    private val fragment: FAQSettingsControlFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (!isUnLock) {
            fragment.requireView().findViewById<FaqLockRadioButton>(R.id.rb_rf_type_1).setChecked(true)
            fragment.proModeDialog = fragment.showProModeDialog()
        }
    }
}
