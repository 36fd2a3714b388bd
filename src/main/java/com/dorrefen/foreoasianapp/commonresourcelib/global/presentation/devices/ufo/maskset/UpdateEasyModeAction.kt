/*
 * Rebuilds the view model's easy-mode JSON string, then hides the full-screen loading overlay, in
 * that order.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

class UpdateEasyModeAction(
    private val fragment: GlobalUfoMaskSetFragment,
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            mViewModelGlobal.updateUfo3EasyModeJsonString()
            hideFullScreenLoading()
        }
    }
}
