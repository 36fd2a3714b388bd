/*
 * Wraps the fragment's showFullScreenLoading call as a no-argument callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

class ShowLoadingAction(
    private val fragment: GlobalUfoMaskSetFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.showFullScreenLoading()
    }
}
