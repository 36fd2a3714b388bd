/*
 * A single shared configuration block that sets a toast's gravity so the toast appears in the
 * center of the screen.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import android.view.Gravity

import com.logan.ktoast.config.KToastConfig

/**
 * center the toast
 */
object ToastCenterGravity : (KToastConfig) -> Unit {

    override fun invoke(kToastConfig: KToastConfig) {
        kToastConfig.gravity = Gravity.CENTER
    }
}
