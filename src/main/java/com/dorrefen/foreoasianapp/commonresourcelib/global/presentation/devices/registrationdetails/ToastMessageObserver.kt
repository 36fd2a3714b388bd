/*
 * Shows each non-empty string as a toast centred on screen; an empty string is ignored, so no
 * blank toast appears.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.view.Gravity
import com.logan.ktoast.toast

internal object ToastMessageObserver : Function1<String, Unit> {
    override fun invoke(it: String) {
        if (it.isNotEmpty()) {
            it.toast {
                setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            }
        }
    }
}
