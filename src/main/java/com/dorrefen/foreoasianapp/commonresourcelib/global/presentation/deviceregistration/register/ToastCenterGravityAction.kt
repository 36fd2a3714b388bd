/*
 * A toast configuration callback that centres the toast on screen via Gravity.CENTER.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register

import android.view.Gravity

import com.logan.ktoast.config.KToastConfig

private object ToastCenterGravityAction : (KToastConfig)->Unit{
    override fun invoke(toast: KToastConfig) {
        toast.setGravity(Gravity.CENTER)
    }
}
