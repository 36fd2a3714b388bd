/*
 * Dismisses a dialog fragment only while its dialog exists and is showing, and uses
 * dismissAllowingStateLoss so the call does not fail after state is saved.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

import androidx.fragment.app.DialogFragment

internal object DialogDismisser : (DialogFragment) -> Unit {
    override fun invoke(dialogFragment: DialogFragment) {
        if (dialogFragment.dialog?.isShowing == true) {
            dialogFragment.dismissAllowingStateLoss()
        }
    }
}
