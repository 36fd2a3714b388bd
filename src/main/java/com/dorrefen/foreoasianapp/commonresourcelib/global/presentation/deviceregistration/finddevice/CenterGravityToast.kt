/*
 * Sets a toast configuration's gravity to the center of the screen whenever it is invoked as a
 * function.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.finddevice

import android.view.Gravity
import com.logan.ktoast.config.KToastConfig

internal object CenterGravityToast : (KToastConfig) -> Unit {

    override fun invoke(toast: KToastConfig) {
        toast.setGravity(Gravity.CENTER)
    }
}
