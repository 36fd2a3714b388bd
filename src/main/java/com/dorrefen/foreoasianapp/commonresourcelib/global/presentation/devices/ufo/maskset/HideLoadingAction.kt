/*
 * Wraps the fragment's hideFullScreenLoading call as a no-argument function that can be passed as
 * a callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

class HideLoadingAction(
    private val fragment: GlobalUfoMaskSetFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.hideFullScreenLoading()
    }
}
