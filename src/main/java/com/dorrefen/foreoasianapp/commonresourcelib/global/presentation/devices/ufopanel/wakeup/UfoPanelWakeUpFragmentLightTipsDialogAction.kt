/*
 * Dismisses the light-tips dialog and stores true under the "ufopanel_wakeup_light_tips"
 * preference key, as one stateless function object.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup

import androidx.fragment.app.DialogFragment

import com.dorrefen.network.PreferencesUtil

internal object UfoPanelWakeUpFragmentLightTipsDialogAction : (DialogFragment) -> Unit {
    override fun invoke(alertDialog: DialogFragment) {
        // Dismissing this way avoids an exception when the dialog's state was already saved.
        alertDialog.dismissAllowingStateLoss()
        PreferencesUtil.saveValue("ufopanel_wakeup_light_tips", true)
    }
}
