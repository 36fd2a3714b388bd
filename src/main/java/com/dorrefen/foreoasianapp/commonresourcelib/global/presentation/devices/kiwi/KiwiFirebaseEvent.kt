package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.kiwi

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

/**
 * Logs a KIWI remote-control event under the function's name with the preset, the brightness and
 * intensity levels and whether the mirror is on.
 */
internal fun logFirebaseEvent(
    functionName: String,
    viewModel: GlobalKiwiFamilySmartControlViewModel,
    presetNo: String,
    brightness: Int,
    intensity: Int,
    isMirror: Boolean,
) {
    Firebase.analytics.logEvent(functionName) {
        param("presetNo", presetNo)
        param("brightness", brightness.toLong())
        param("intensity", intensity.toLong())
        param("mirror", isMirror.toString())
    }
}
