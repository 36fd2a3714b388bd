/*
 * A callback that, on true, shows the fragment's saved-success dialog naming the device; false
 * does nothing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

import com.dorrefen.foreoasianapp.commonresourcelib.R

class SavedMessageAction(private val fragment: Faq411SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(saved:Boolean) {
        if (saved) {
            val title = fragment.getString(R.string.bear_saved_success_title)
            val msg =
                fragment.getString(R.string.bear_saved_device_success_new, fragment.device.showName)
            // The OK handler dismisses only while the dialog is showing, and allows state loss so
            // dismissal still works after state is saved.
            fragment.showMessage(title, msg, okClick = { dialog ->
                if (dialog.dialog?.isShowing == true)
                    dialog.dismissAllowingStateLoss()
            })
        }
    }
}
