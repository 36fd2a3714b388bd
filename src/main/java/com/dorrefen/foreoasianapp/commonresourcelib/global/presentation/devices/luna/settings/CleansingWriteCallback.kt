/*
 * Wraps a BLE write from the cleansing-mode settings screen. On success, it posts the chosen
 * cleansing and glow treatments into the view model's view state. On either outcome, it hides the
 * parent settings fragment's full-screen loading, then passes the result on to the optional inner
 * callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.luna3.GlowTreatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

/**
 * The type Cleansing write callback is for handling write callback from CleansingModeFragment
 */
class CleansingWriteCallback(private val fragment: GlobalLunaFamilySettingsCleansingModeFragment, private val callback: BleWriteCallback?, private val cleansingTreatment: CleansingTreatment, private val glowTreatment: GlowTreatment) : BleWriteCallback() {
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
        // The view state changes only after the write succeeds, so a failed write leaves the
        // earlier treatments in place.
        fragment.mViewModelGlobal.cleansingViewStateEvent.mutatePost {
            copy(cleansingTreatment = cleansingTreatment, glowTreatment = glowTreatment)
        }
        (fragment.parentFragment as? GlobalLunaFamilySettingsFragment)?.hideFullScreenLoading()
        callback?.onWriteSuccess(current, total, justWrite)
    }

    override fun onWriteFailure(exception: BleException?) {
        (fragment.parentFragment as? GlobalLunaFamilySettingsFragment)?.hideFullScreenLoading()
        callback?.onWriteFailure(exception)
    }
}
