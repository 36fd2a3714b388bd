/*
 * Another no-argument callback that hides the fragment's full-screen loading overlay when invoked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

class HideLoadingAfterResetAction(
    private val fragment: GlobalUfoMaskSetFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.hideFullScreenLoading()
    }
}
