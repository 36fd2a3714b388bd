/*
 * Another no-argument callback that shows the fragment's full-screen loading overlay.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

class ShowLoadingAfterResetAction(
    private val fragment: GlobalUfoMaskSetFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.showFullScreenLoading()
    }
}
