/*
 * Closes a dialog fragment only when its dialog exists and is on screen.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings

import android.app.Dialog

import androidx.fragment.app.DialogFragment

private object DismissShowingDialog : (DialogFragment) -> Unit {
    override fun invoke(dialogFragment: DialogFragment) {
        dialogFragment.dialog?.takeIf(Dialog::isShowing)?.let {
            // The state-loss variant allows dismissing even after the host's state has been saved.
            dialogFragment.dismissAllowingStateLoss()
        }
    }
}
