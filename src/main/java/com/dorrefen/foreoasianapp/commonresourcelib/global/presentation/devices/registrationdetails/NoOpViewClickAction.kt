/*
 * Provides a shared View click handler whose invoke ignores the view and does nothing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.view.View

internal object NoOpViewClickAction : Function1<View, Unit> {
    override fun invoke(view: View) {
        // 什么都不会做
    }
}
