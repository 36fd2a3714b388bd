package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatmentvideo

/**
 * ignore view state.
 */
internal object IgnoreViewState : (VideoTreatmentViewState) -> Unit {
    /**
     * No-op singleton: every view state passed in is dropped.
     */
    override fun invoke(it: VideoTreatmentViewState) {
        // View state updates need no handling here.
    }
}
