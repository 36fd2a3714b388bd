/*
 * A callback that takes a dialog fragment and a tag and does nothing with them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import androidx.fragment.app.DialogFragment

private object PopUpFragmentCallback : (DialogFragment, String) -> Unit {
    override fun invoke(dialogFragment: DialogFragment, tag: String) {}
}
