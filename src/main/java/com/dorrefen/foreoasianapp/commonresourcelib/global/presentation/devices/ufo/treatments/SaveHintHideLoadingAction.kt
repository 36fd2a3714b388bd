/*
 * A function object that, when invoked, hides the given fragment's full-screen loading indicator.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

private class SaveHintHideLoadingAction(private val fragment: GlobalUFOTreatmentsFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideFullScreenLoading()
    }
}
